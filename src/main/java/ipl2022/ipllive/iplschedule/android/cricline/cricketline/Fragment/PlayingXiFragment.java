/*
 * Shows the playing eleven of the match selected in HomeActivity as an expandable list, fetched
 * from the server when the view is built and again on every swipe-to-refresh. onCreateView
 * inflates the layout and calls initViews, which wires the refresh listener and starts the first
 * load. loadPlayingXi posts the match id and, on a successful reply, rebuilds the whole list: Team
 * A and Team B records are sorted into four team-and-innings lists, and every record goes into a
 * map holding one record per team-innings key. Each map entry then yields one section of views.
 * The lists and the map are fields replaced on each successful reply.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.PrefConstants;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchScheduleResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.PlayingXiHeaderView;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.PlayingXiMatchView;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.PlayingXiPlayerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayingXiFragment extends BaseFragment {
    public Context context;
    private SharedPreferences prefs;

    public ExpandablePlaceHolderView expandableView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * All five lists are created anew on every successful reply, so nothing from an earlier load
     * stays in them; allMatches takes every record whether or not its team matched.
     */
    public ArrayList<MatchScheduleResponse.PlayingXiMatch> allMatches, teamAFirstInnings, teamASecondInnings, teamBFirstInnings, teamBSecondInnings;
    /**
     * When several records share a key, the later one in the reply replaces the earlier, and that
     * survivor is the record passed to the section's PlayingXiMatchView.
     */
    public HashMap<String, MatchScheduleResponse.PlayingXiMatch> matchMap;

    private void initViews(View view) {
        // Assigned before the first load because the toasts in loadPlayingXi pass this context.
        context = getActivity();
        expandableView = view.findViewById(R.id.expandableView);
        // swipeRefresh must be set before loadPlayingXi runs, since that method starts and stops
        // this indicator.
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPlayingXi();
            }
        });

        // The first load runs here, once per view creation, on top of any refreshes the user
        // triggers.
        loadPlayingXi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.test_playing_xi, container, false);

        prefs = getActivity().getSharedPreferences(PrefConstants.PREF_NAME, Context.MODE_PRIVATE);

        initViews(view);

        return view;
    }

    /**
     * Called once when the view is built and again on every swipe refresh. Returns at once if
     * getActivity() is null, and any exception thrown while starting the request is swallowed.
     */
    public void loadPlayingXi() {
        try {
            if (getActivity() == null) {
                return;
            }

            if (isNetworkAvailable()) {
                startRefresh(swipeRefresh);

                HashMap<String, String> params = new HashMap<>();
                // Concatenating with an empty string turns the match id into a String so it fits
                // the String-to-String parameter map.
                params.put("MatchId", "" + HomeActivity.matchId);
                Call<MatchScheduleResponse> call = createService(getResources().getString(R.string.baseURL)).getAllPlayers(params);
                call.enqueue(new Callback<MatchScheduleResponse>() {
                    @Override
                    public void onFailure(Call<MatchScheduleResponse> call, Throwable t) {
                        // On failure the indicator is hidden and a message shown, and the list keeps
                        // whatever it held before.
                        stopRefresh(swipeRefresh);
                        showToast(context, getString(R.string.inter_conn_weak));
                    }

                    @Override
                    public void onResponse(Call<MatchScheduleResponse> call, Response<MatchScheduleResponse> response) {
                        try {
                            if (response.body().isSuccess()) {
                                // Old rows are removed only once a successful reply arrives, so a
                                // failed or rejected request leaves them showing.
                                expandableView.removeAllViews();

                                allMatches = new ArrayList<>();
                                matchMap = new HashMap<>();
                                teamAFirstInnings = new ArrayList<>();
                                teamASecondInnings = new ArrayList<>();
                                teamBFirstInnings = new ArrayList<>();
                                teamBSecondInnings = new ArrayList<>();

                                // With an empty match list the view stays cleared, and only the
                                // indicator is stopped.
                                if (response.body().getMatches().size() > 0) {
                                    for (int i = 0; i < response.body().getMatches().size(); i++) {
                                        allMatches.add(response.body().getMatches().get(i));

                                        if ("Team A".equalsIgnoreCase(response.body().getMatches().get(i).getTeam())) {
                                            // Any innings value other than 1 counts as a second
                                            // innings: a Team A record with innings 3 lands in
                                            // teamASecondInnings, though its own map key later
                                            // matches no branch.
                                            if (response.body().getMatches().get(i).getInnings() == 1) {
                                                teamAFirstInnings.add(response.body().getMatches().get(i));
                                            } else {
                                                teamASecondInnings.add(response.body().getMatches().get(i));
                                            }
                                        } else {
                                            // A record whose team is neither Team A nor Team B,
                                            // ignoring case, joins no list but still gets a map
                                            // entry, and so gets a match view and a header with no
                                            // player rows.
                                            if ("Team B".equalsIgnoreCase(response.body().getMatches().get(i).getTeam())) {
                                                if (response.body().getMatches().get(i).getInnings() == 1) {
                                                    teamBFirstInnings.add(response.body().getMatches().get(i));
                                                } else {
                                                    teamBSecondInnings.add(response.body().getMatches().get(i));
                                                }
                                            }
                                        }
                                        // Keyed as "<team>-<innings>"
                                        matchMap.put(response.body().getMatches().get(i).getTeam() + "-" + response.body().getMatches().get(i).getInnings(), response.body().getMatches().get(i));
                                    }
                                }

                                // HashMap iteration does not follow the order of the reply, so the
                                // order of the team-innings sections on screen is not set by the
                                // data.
                                for (HashMap.Entry<String, MatchScheduleResponse.PlayingXiMatch> entry : matchMap.entrySet()) {
                                    expandableView.addView(new PlayingXiMatchView(getContext(), entry.getValue()));

                                    // keys[0] holds the team and keys[1] the innings number as
                                    // text.
                                    String[] keys = entry.getKey().split("-");

                                    // Unlike the grouping above, these comparisons are
                                    // case-sensitive. The innings part is compared with "1" here
                                    // and with "2" in the later branches. An innings such as 3
                                    // matches no branch, so its section gets no player rows.
                                    if (keys[1].equals("1") && keys[0].equals("Team A")) {
                                        // reverse works in place on the field. Each list is
                                        // rebuilt per reply and each key occurs once in the map,
                                        // so a list is reversed at most once per load and its
                                        // players show in the opposite order to the reply.
                                        Collections.reverse(teamAFirstInnings);

                                        for (MatchScheduleResponse.PlayingXiMatch match : teamAFirstInnings) {
                                            expandableView.addView(new PlayingXiPlayerView(getContext(), match));
                                        }
                                    } else if (keys[1].equals("1") && keys[0].equals("Team B")) {
                                        Collections.reverse(teamBFirstInnings);

                                        for (MatchScheduleResponse.PlayingXiMatch match : teamBFirstInnings) {
                                            expandableView.addView(new PlayingXiPlayerView(getContext(), match));
                                        }
                                    } else if (keys[1].equals("2") && keys[0].equals("Team A")) {
                                        Collections.reverse(teamASecondInnings);

                                        for (MatchScheduleResponse.PlayingXiMatch match : teamASecondInnings) {
                                            expandableView.addView(new PlayingXiPlayerView(getContext(), match));
                                        }
                                    } else if (keys[1].equals("2") && keys[0].equals("Team B")) {
                                        Collections.reverse(teamBSecondInnings);

                                        for (MatchScheduleResponse.PlayingXiMatch match : teamBSecondInnings) {
                                            expandableView.addView(new PlayingXiPlayerView(getContext(), match));
                                        }
                                    }

                                    // Each section ends with a PlayingXiHeaderView added after its
                                    // player rows.
                                    expandableView.addView(new PlayingXiHeaderView(getContext()));
                                }

                                stopRefresh(swipeRefresh);
                            } else {
                                // A reply flagged unsuccessful leaves the old rows in place and
                                // shows the API error message.
                                stopRefresh(swipeRefresh);
                                showToast(context, getString(R.string.api_error));
                            }
                        } catch (Exception e) {
                            stopRefresh(swipeRefresh);
                            showToast(context, getString(R.string.api_error));
                        }
                    }
                });
            } else {
                // Without a network no request is sent, the indicator is not started and the
                // current list stays as it is.
                showToast(context, getString(R.string.no_internet));
            }
        } catch (Exception e) {
        }
    }
}
