/*
 * Holds a vertical RecyclerView of match odds whose whole contents setTeamList swaps in after
 * onCreateView has run.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.OddsModels;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.MatchOddsAdapter;

/**
 * Lists match odds in recyclerTeamA. setTeamList needs teamRecycler, which is only set in
 * onCreateView; calling it earlier throws a NullPointerException.
 */
public class TeamFragment extends BaseFragment {

    private RecyclerView teamRecycler;
    private MatchOddsAdapter teamAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating against container without attaching lets the layout's size attributes apply
        // while the fragment manager adds the view itself.
        View view = inflater.inflate(R.layout.fragment_team, container, false);
        teamRecycler = view.findViewById(R.id.recyclerTeamA);
        teamRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamRecycler.setItemAnimator(new DefaultItemAnimator());



        return view;
    }

    public void setTeamList(ArrayList<OddsModels.MatchOdds> teamList) {
        // A fresh adapter is built around teamList on every call and set in place of the previous
        // one; setting an adapter triggers a new layout, so no notify call is needed.
        teamAdapter = new MatchOddsAdapter(getActivity(), teamList);
        teamRecycler.setAdapter(teamAdapter);
    }

}
