/*
 * Lists upcoming matches in a RecyclerView, loading them when the view is created and again on
 * each swipe-to-refresh. loadUpcomingMatches requests the list and copies each returned match into
 * a new object. It then builds matchList with null entries spaced between the matches and hands it
 * to a freshly created UpcomingMatchAdapter. matchList is a single list kept for the fragment's
 * life and cleared on each successful reply, so an existing adapter holding it sees the change.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.UpcomingMatchesResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.UpcomingMatchAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingMatchFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Only matchList is created here; upcomingMatches stays null until the first successful reply,
     * and matchList is cleared rather than replaced so any adapter already holding it reads the
     * new contents.
     */
    public ArrayList<UpcomingMatchesResponse.UpcomingMatch> upcomingMatches, matchList = new ArrayList<>();
    public UpcomingMatchAdapter adapter;
    public Context context;

    private void initViews(View view) {
        context = getActivity();

        recyclerView = view.findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUpcomingMatches();
            }
        });

        // The refresh spinner cycles through these colors in order; colorAccent is listed twice,
        // so it comes round again in the cycle.
        swipeRefresh.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorAccent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upcoming_match_fragment, container, false);

        initViews(view);
        // Loading starts here rather than inside initViews, so it runs only after the views and
        // the refresh listener are set up.
        loadUpcomingMatches();

        return view;
    }

    public void loadUpcomingMatches() {
        try {
            if (getActivity() == null) {
                return;
            }

            if (isNetworkAvailable()) {
                startRefresh(swipeRefresh);

                Call<UpcomingMatchesResponse> call = createService(getResources().getString(R.string.baseURL)).getUpcomingMatches();
                call.enqueue(new Callback<UpcomingMatchesResponse>() {
                    @Override
                    public void onFailure(Call<UpcomingMatchesResponse> call, Throwable t) {
                        // On failure the list keeps its current rows, and only the indicator and a
                        // weak-connection message change.
                        stopRefresh(swipeRefresh);
                        showToast(context, getString(R.string.inter_conn_weak));
                    }

                    @Override
                    public void onResponse(Call<UpcomingMatchesResponse> call, Response<UpcomingMatchesResponse> response) {
                        try {
                            if (response.body().getStatus()) {

                                upcomingMatches = new ArrayList<>();
                                // Clearing happens only after a reply with a true status, so a
                                // rejected reply leaves the old rows in place.
                                matchList.clear();

                                int count = response.body().getData().size();

                                if (count > 0) {
                                    for (int i = 0; i < count; i++) {
                                        // Each match is copied field by field into a new object,
                                        // so only these nine fields reach the adapter.
                                        UpcomingMatchesResponse.UpcomingMatch match = new UpcomingMatchesResponse.UpcomingMatch();

                                        match.setTeamBImage(response.body().getData().get(i).getTeamBImage());
                                        match.setMatchDate(response.body().getData().get(i).getMatchDate());
                                        match.setVenue(response.body().getData().get(i).getVenue());
                                        match.setMatchTime(response.body().getData().get(i).getMatchTime());
                                        match.setMatchType(response.body().getData().get(i).getMatchType());
                                        match.setTeamAImage(response.body().getData().get(i).getTeamAImage());
                                        match.setTeamA(response.body().getData().get(i).getTeamA());
                                        match.setTeamB(response.body().getData().get(i).getTeamB());
                                        match.setMatchId(response.body().getData().get(i).getMatchId());

                                        upcomingMatches.add(match);
                                    }

                                    // A null placeholder entry goes before every third match after the first
                                    for (int i = 0; i < upcomingMatches.size(); i++) {
                                        // For seven matches matchList becomes m0 m1 m2 null m3 m4
                                        // m5 null m6, nine entries in all; the i != 0 test keeps a
                                        // null from going before the first match.
                                        if (i != 0) {
                                            if (i % 3 == 0) {
                                                matchList.add(null);
                                            }
                                        }
                                        matchList.add(upcomingMatches.get(i));
                                    }

                                    // A new adapter is built and attached on every non-empty
                                    // reply.
                                    adapter = new UpcomingMatchAdapter(getActivity(), matchList, false);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else if (adapter != null) {
                                    // No matches: the adapter shows the cleared matchList.
                                    adapter.notifyDataSetChanged();
                                }
                                stopRefresh(swipeRefresh);
                            } else {
                                stopRefresh(swipeRefresh);
                                showToast(context, getString(R.string.api_error));
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as an error reply
                            // with no body, hides the indicator and shows the error message.
                            stopRefresh(swipeRefresh);
                            showToast(context, getString(R.string.api_error));
                        }
                    }
                });
            } else {
                // Without a network no request is made and the refresh indicator is never started.
                showToast(context, getString(R.string.no_internet));
            }
        } catch (Exception e) {
        }
    }
}
