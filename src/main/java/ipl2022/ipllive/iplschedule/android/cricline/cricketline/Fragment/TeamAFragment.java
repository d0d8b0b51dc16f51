/*
 * Shows one team's players in a vertical list. MatchSummaryFragment creates it as the first pager
 * page and calls showPlayers with the team A list after each successful load. onCreateView must
 * have run first, because showPlayers sets an adapter on the RecyclerView found there.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchScheduleResponse.PlayingXiMatch;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.TeamPlayerAdapter;

import java.util.ArrayList;

public class TeamAFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private TeamPlayerAdapter teamAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_team, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerTeamA);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return rootView;
    }

    public void showPlayers(ArrayList<PlayingXiMatch> players) {
        // Each call builds a new adapter over the given list and the image base URL resource,
        // replacing the previous adapter rather than updating it.
        teamAdapter = new TeamPlayerAdapter(getActivity(), players, getResources().getString(R.string.imageURL));
        recyclerView.setAdapter(teamAdapter);
    }
}
