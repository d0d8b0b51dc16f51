/*
 * Shows the second team's players in a vertical list. MatchSummaryFragment creates it as the
 * second pager page and passes it the team B list after each successful load. It inflates the same
 * layout and looks up the same view id as TeamAFragment.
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

public class TeamBFragment extends BaseFragment {

    private TeamPlayerAdapter teamAdapter;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_team, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerTeamA);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return rootView;
    }

    public void showPlayers(ArrayList<PlayingXiMatch> players) {
        // Needs the recyclerView set in onCreateView. Every call swaps in a new adapter built from
        // the given list and the image base URL resource.
        teamAdapter = new TeamPlayerAdapter(getActivity(), players, getResources().getString(R.string.imageURL));
        recyclerView.setAdapter(teamAdapter);
    }

}
