/*
 * Pages through match results from the server and shows them in one growing list. onCreateView
 * sets up the list and the swipe handler, then asks for the first window. loadMatchPage sends
 * start and end as request parameters. On a non-empty reply it moves the shared startIndex and
 * endIndex forward, appends the page to displayItems with null entries mixed in, and puts a new
 * adapter over the whole list. The swipe handler and the first load both go through loadMatchPage,
 * so the two window fields are the only record of how far loading has got.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchResultResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchResultResponse.MatchResultItem;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.MatchResultAdsAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchResultFragment extends BaseFragment {

    private View rootView;
    /**
     * Holds only the matches of the latest page and is rebuilt on each non-empty reply.
     */
    public ArrayList<MatchResultItem> matches;
    public MatchResultAdsAdapter matchAdapter;
    public RecyclerView recyclerView;
    public SwipyRefreshLayout swipeRefresh;
    public int startIndex;
    public int endIndex;
    /**
     * Every loaded page is appended here together with its null entries, and nothing in this class
     * clears it, so the list grows with each swipe that brings matches.
     */
    public ArrayList<MatchResultItem> displayItems = new ArrayList<>();

    private void setupViews() {
        recyclerView = rootView.findViewById(R.id.recyclerMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // Every swipe, in either direction, asks for the window after the last one loaded: 1–10,
        // then 11–20, then 21–30. The window moves on only when its page brings matches, so a
        // window that could not be loaded (offline, a failed request) is asked for again by the
        // next swipe. The spinner is stopped at once, so no progress is shown while loading.
        swipeRefresh.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                swipeRefresh.setRefreshing(false);
                loadMatchPage(startIndex, endIndex);
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_result, container, false);
        setupViews();
        // The first window is start 1, end 10. Each page that loads moves these on by ten, to the
        // window the next swipe asks for.
        startIndex = 1;
        endIndex = 10;
        loadMatchPage(startIndex, endIndex);
        return rootView;
    }

    public void loadMatchPage(int start, int end) {
        // Exceptions thrown while building or sending the request are swallowed, and the window
        // stays where it is.
        try {
            // When offline, nothing is sent, no message is shown and the window is not moved.
            if (isNetworkAvailable()) {
                HashMap<String, String> params = new HashMap<>();
                params.put("start", "" + start);
                params.put("end", "" + end);
                Call<MatchResultResponse> call = createService(getResources().getString(R.string.baseURL)).getMatchResults(params);
                call.enqueue(new Callback<MatchResultResponse>() {
                    @Override
                    public void onFailure(Call<MatchResultResponse> call, Throwable t) {
                        // A failed request is only logged: the window fields keep their values and
                        // the user sees no message.
                        Log.e("onFailure ", "" + t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<MatchResultResponse> call, Response<MatchResultResponse> response) {
                        // Any exception in this block, such as one from a missing body, is
                        // swallowed without a message and leaves the window unchanged.
                        try {
                            if (response.code() == 200) {
                                if (response.body().getMatches().size() > 0) {
                                    // The window moves only inside this non-empty branch, so an
                                    // empty page or a non-200 status keeps the same start and end
                                    // for the next swipe.
                                    startIndex = start + 10;
                                    endIndex = end + 10;
                                    matches = new ArrayList<>();
                                    for (int i = 0; i < response.body().getMatches().size(); i++) {
                                        matches.add(response.body().getMatches().get(i));
                                    }

                                    // A null entry is inserted before every second result after the first
                                    for (int j = 0; j < matches.size(); j++) {
                                        if (j == 0) {
                                        } else if (j % 2 == 0) {
                                            displayItems.add(null);
                                        }
                                        displayItems.add(matches.get(j));
                                    }

                                    // A fresh adapter is built over the full displayItems list
                                    // each time, not only over the new page.
                                    matchAdapter = new MatchResultAdsAdapter(getActivity(), displayItems);
                                    recyclerView.setAdapter(matchAdapter);
                                    // Scrolls to the position equal to the requested start, for
                                    // example position 11 after the second window loads.
                                    recyclerView.scrollToPosition(start);
                                    matchAdapter.notifyDataSetChanged();
                                }
                                // Runs for any 200 reply, including an empty page, and refreshes
                                // the adapter left by an earlier page if one exists.
                                if (matchAdapter != null) {
                                    matchAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }
}
