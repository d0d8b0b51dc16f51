/*
 * Fetches the odds of the match in HomeActivity.matchId and hands the list to the inherited
 * setTeamList. onCreateView lets TeamFragment build the view first and then starts the request.
 * With no network, or when the call fails, the only result is a toast and the list is left as it
 * was.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.OddsModels;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * HomeActivity's odds tab: loads the odds of HomeActivity.matchId and lists them through
 * TeamFragment's setTeamList.
 */
public class MatchOddsFragment extends TeamFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Runs after super.onCreateView, which sets the list that setTeamList fills.
        loadOdds();

        return view;
    }

    public void loadOdds() {
        // Connectivity is checked before the request is built, so with no network no call is
        // queued and only the no_internet toast appears.
        if (isNetworkAvailable()) {
            HashMap<String, String> data = new HashMap<>();
            // The id is sent as text under "MatchId"; the concatenation turns a match id of 512
            // into "512".
            data.put("MatchId", "" + HomeActivity.matchId);
            // enqueue runs the call in the background and Retrofit reports back later through
            // onResponse or onFailure, so loadOdds returns before any odds arrive.
            createService(getResources().getString(R.string.baseURL)).getMatchOdds(data).enqueue(new Callback<OddsModels>() {
                @Override
                public void onResponse(Call<OddsModels> call, Response<OddsModels> response) {
                    try {
                        // Any exception here, such as one from a missing body or odds list, is
                        // caught and dropped, and the list keeps its old rows.
                        setTeamList(response.body().getOdds());
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<OddsModels> call, Throwable t) {
                    // Reached only when the request itself fails, for example when the server
                    // cannot be reached; HTTP error replies go to onResponse instead.
                    showToast(getActivity(), getString(R.string.inter_conn_weak));
                }
            });
        } else {
            showToast(getActivity(), getString(R.string.no_internet));
        }
    }
}
