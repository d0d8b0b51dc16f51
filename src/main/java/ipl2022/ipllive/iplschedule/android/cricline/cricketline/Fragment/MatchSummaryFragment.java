/*
 * Shows the players of the current match in two tabs, one per team, under an adaptive banner ad.
 * onCreateView builds and loads the banner, then initViews finds the views, wires pull-to-refresh
 * and the tabs, starts loadSchedule and creates the pager with a TeamAFragment and a
 * TeamBFragment. loadSchedule asks the server for the players of HomeActivity.matchId and splits
 * the reply into two lists by each player's team field. It then renames the tabs through
 * setTabTitles and hands each list to its page's showPlayers. Pulling down repeats the same
 * request, and a reply with no players swaps the pager for the no-data view.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppSettingsResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.AppUtils;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.MatchApi;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchScheduleResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchScheduleResponse.PlayingXiMatch;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.NonSwipeableViewPager;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.PrefConstants;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchSummaryFragment extends BaseFragment {

    public NonSwipeableViewPager viewPager;
    public SwipeRefreshLayout swipeRefresh;
    public Context context;
    /**
     * Rebuilt on each successful reply. Team A holds the players whose team field equals "Team A",
     * ignoring case, and team B holds everyone else.
     */
    public ArrayList<PlayingXiMatch> teamAPlayers;
    public ArrayList<PlayingXiMatch> teamBPlayers;
    public LinearLayout noDataLayout;
    public MatchApi pagerAdapter;
    /**
     * Filled in initViews with the team A page at index 0 and the team B page at index 1.
     * loadSchedule casts the pager's items in that same order.
     */
    public List<Fragment> fragments = new Vector<>();
    public LinearLayout mainLayout;
    public LinearLayout bannerContainer;
    TextView batsmanTitle;
    TextView runsTitle;
    TextView ballsTitle;
    TextView foursTitle;
    TextView sixTitle;
    TextView strikeRateTitle;
    private ProgressDialog progressDialog;
    private SharedPreferences prefs;
    private TabLayout tabLayout;
    private AdView adView;
    /**
     * Being static, it is shared by every instance of this fragment and is replaced each time
     * onCreateView runs.
     */
    private static AdRequest adRequest;

    /**
     * Returns an adaptive banner size whose width is in density-independent units, taken from the
     * banner container.
     */
    private AdSize getAdSize() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = bannerContainer.getWidth();

        // Falls back to the screen width while the container has not been laid out yet
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to density-independent units and truncates the result: a 1080 px
        // container at density 2.75 gives 392.7, which is cast to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.a(getActivity(), adWidth);
    }

    private void initViews(View root) {
        // Kept for the toasts shown from the network callbacks.
        context = getActivity();

        batsmanTitle = root.findViewById(R.id.batsman_title);
        runsTitle = root.findViewById(R.id.batsman_r_title);
        ballsTitle = root.findViewById(R.id.batsman_b_title);
        foursTitle = root.findViewById(R.id.batsman_4_title);
        sixTitle = root.findViewById(R.id.batsman_6_title);
        strikeRateTitle = root.findViewById(R.id.batsman_sr_title);
        mainLayout = root.findViewById(R.id.mainLL);
        noDataLayout = root.findViewById(R.id.noDataLy);
        tabLayout = root.findViewById(R.id.tabLayout);

        viewPager = root.findViewById(R.id.pager);

        swipeRefresh = root.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSchedule();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary,
                R.color.colorAccent);

        // This only starts the request. The reply arrives in a later main-thread callback, after
        // the lines below have created pagerAdapter, which onResponse needs.
        loadSchedule();
        // Cleared first so the list holds exactly the two team pages, even if the views are set up
        // again.
        fragments.clear();
        fragments.add(new TeamAFragment());
        fragments.add(new TeamBFragment());
        // The tab count passed here is whatever the layout holds at this moment. setTabTitles adds
        // tabs only later, when a reply arrives.
        pagerAdapter = new MatchApi(getActivity().getSupportFragmentManager(), tabLayout.getTabCount(), fragments);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tab selection moves the pager here; no page-change listener feeds back to
                // the tabs.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Theme preference 1 turns the six batting header labels white and 0 turns them black. Any
        // other value leaves the colours set by the layout.
        if (AppUtils.getPrefInt(getActivity(), AppUtils.THEME_SELECTED) == 1) {
            batsmanTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
            runsTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
            ballsTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
            foursTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
            sixTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
            strikeRateTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
        } else if (AppUtils.getPrefInt(getActivity(), AppUtils.THEME_SELECTED) == 0) {
            batsmanTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
            runsTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
            ballsTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
            foursTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
            sixTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
            strikeRateTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.playing_xi_fragment, container, false);
        bannerContainer = root.findViewById(R.id.banner_container);
        adRequest = new AdRequest.Builder().build();

        // Created in onCreateView, before layout, while bannerContainer's width is still 0, so
        // getAdSize takes the screen width.
        adView = new AdView(getActivity());
        adView.setAdSize(getAdSize());
        AdConfigHelper.getInstance(getActivity());
        String json = AdConfigHelper.getLoginUser();
        Gson gson = new Gson();
        // The banner unit id comes from the stored config JSON, parsed with Gson into
        // AppSettingsResponse.
        AppSettingsResponse appSettingsResponse = gson.fromJson(json, AppSettingsResponse.class);
        adView.setAdUnitId(appSettingsResponse.getAdmobBanner());
        bannerContainer.addView(adView);
        adView.loadAd(adRequest);
        prefs = getActivity().getSharedPreferences(PrefConstants.PREF_NAME, Context.MODE_PRIVATE);
        initViews(root);
        return root;
    }

    /**
     * Fetches the players for HomeActivity.matchId and fills both team pages. It does nothing when
     * getActivity() is null and shows a toast when offline. Any exception thrown while starting
     * the call is swallowed.
     */
    public void loadSchedule() {
        try {
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    // The spinner started here is stopped on every callback path below: failure,
                    // success, empty list, false flag and exception.
                    startRefresh(swipeRefresh);
                    HashMap<String, String> params = new HashMap<>();
                    // Read from a static field of HomeActivity, so it must be set before this
                    // fragment loads.
                    params.put("MatchId", "" + HomeActivity.matchId);
                    Call<MatchScheduleResponse> call = createService(getResources().getString(R.string.baseURL)).getAllPlayers(params);
                    call.enqueue(new Callback<MatchScheduleResponse>() {
                        @Override
                        public void onFailure(Call<MatchScheduleResponse> call, Throwable t) {
                            stopRefresh(swipeRefresh);
                            // A failed request keeps the previous lists and visibility and only
                            // shows a toast.
                            showToast(context, getString(R.string.inter_conn_weak));
                        }

                        @Override
                        public void onResponse(Call<MatchScheduleResponse> call, Response<MatchScheduleResponse> response) {
                            try {
                                // An exception inside this block, such as one from a missing body,
                                // hides the loader and shows the error message. A reply whose
                                // success flag is false shows the no-data view.
                                if (response.body().isSuccess()) {
                                    swipeRefresh.setVisibility(View.VISIBLE);
                                    mainLayout.setVisibility(View.VISIBLE);
                                    noDataLayout.setVisibility(View.GONE);

                                    teamAPlayers = new ArrayList<>();
                                    teamBPlayers = new ArrayList<>();

                                    String teamA = null;
                                    String teamB = null;

                                    // The reply has one entry per player, and an empty list is
                                    // handled the same way as a false success flag.
                                    int size = response.body().getMatches().size();
                                    if (size > 0) {
                                        for (int i = 0; i < size; i++) {
                                            // Example: players whose team fields are "team a",
                                            // "Team B" and "TEAM A" put the first and third into
                                            // teamAPlayers and the second into teamBPlayers. Any
                                            // other value, including null, counts as team B.
                                            if ("Team A".equalsIgnoreCase(
                                                    response.body().getMatches().get(i).getTeam())) {
                                                // Overwritten for every team A player, so the tab
                                                // title ends up as the name and role of the last
                                                // team A player in the reply, in the form "Name
                                                // (Role) " with a trailing space. teamB is built the
                                                // same way, and a team with no players keeps a null
                                                // title.
                                                teamA = response.body().getMatches().get(i).getName() + " (" +
                                                        response.body().getMatches().get(i).getRole() + ") ";
                                                teamAPlayers.add(response.body().getMatches().get(i));
                                            } else {
                                                teamB = response.body().getMatches().get(i).getName() + " (" +
                                                        response.body().getMatches().get(i).getRole() + ") ";
                                                teamBPlayers.add(response.body().getMatches().get(i));
                                            }
                                        }
                                        // Tabs are renamed before the lists are handed to the
                                        // pages. The casts below expect index 0 to be the team A
                                        // page and index 1 the team B page, as added in initViews.
                                        setTabTitles(teamA, teamB);
                                        ((TeamAFragment) pagerAdapter.getItem(0)).showPlayers(teamAPlayers);
                                        ((TeamBFragment) pagerAdapter.getItem(1)).showPlayers(teamBPlayers);
                                        stopRefresh(swipeRefresh);
                                    } else {
                                        stopRefresh(swipeRefresh);
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        mainLayout.setVisibility(View.GONE);
                                        swipeRefresh.setVisibility(View.GONE);
                                    }
                                } else {
                                    stopRefresh(swipeRefresh);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    mainLayout.setVisibility(View.GONE);
                                    swipeRefresh.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                stopRefresh(swipeRefresh);
                                showToast(context, getString(R.string.api_error));
                            }
                        }
                    });
                } else {
                    // When offline, nothing is sent and the spinner is not started, so the current
                    // views stay as they are.
                    showToast(context, getString(R.string.no_internet));
                }
            }
        } catch (Exception e) {
        }
    }

    public void setTabTitles(String teamA, String teamB) {
        try {
            // With no tabs yet, both are added. On later replies the first two existing tabs are
            // renamed instead, so pulling to refresh never adds more tabs.
            if (tabLayout.getTabCount() == 0) {
                tabLayout.addTab(tabLayout.newTab().setText(teamA));
                tabLayout.addTab(tabLayout.newTab().setText(teamB));
            } else if (tabLayout.getTabCount() >= 0) {
                // Each tab is renamed only if it exists, since getTabAt returns null for a missing
                // position.
                TabLayout.Tab tabA = tabLayout.getTabAt(0);
                if (tabA != null) {
                    tabA.setText(teamA);
                }
                TabLayout.Tab tabB = tabLayout.getTabAt(1);
                if (tabB != null) {
                    tabB.setText(teamB);
                }
            }
        } catch (Exception e) {

        }
        // Runs outside the try, so it still applies when setting the titles threw.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

}
