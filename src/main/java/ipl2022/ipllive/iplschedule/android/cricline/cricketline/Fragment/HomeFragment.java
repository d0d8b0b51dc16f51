/*
 * Runs the home screen: a horizontal, page-snapping list of recent match results, a tabbed pager
 * of live matches and a news list, with the screen kept bright while the fragment is resumed.
 * onCreateView binds the views, fetches news and the first results page once, and starts a
 * one-second poll of the live line. Each poll reply refills the matches list that the commentary
 * pager adapter shares. Replies can also store a footer image and redirect value in private
 * preferences opened by initBase. onResume restarts the poll and retakes the wake lock, onPause
 * releases the lock and onStop cancels the poll.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdMobNativeLoader;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.AppUtils;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.OversDecoration;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.PrefConstants;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchData;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchResultResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.NewsResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.NoInternetConnectionActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.CommentaryPagerAdapter;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.LiveMatchesAdapter;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.MatchResultAdapter;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.MatchResultAdsAdapter;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    public static final String TAG = "HomeFragment";

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView matchRecycler;
    /**
     * Created once in setupMatchList; this class afterwards only clears and refills it, so
     * adapters handed this reference keep seeing current data.
     */
    public ArrayList<MatchData> matches;
    ViewPager commentaryPager;
    public CommentaryPagerAdapter commentaryAdapter;
    public RecyclerView newsRecycler;
    public ArrayList<NewsResponse.Article> newsItems;
    public NewsAdapter newsAdapter;
    public MatchResultAdsAdapter recentAdapter;
    private LiveMatchesAdapter matchAdapter;
    /**
     * onPause and onResume test isHeld first: releasing an unheld lock throws, and a second
     * acquire would need a second release.
     */
    public PowerManager.WakeLock wakeLock;
    private View rootView;
    TextView storiesTitle,matchTitle;
    public SharedPreferences prefs;
    /**
     * Null whenever no poll is running; startAutoRefresh treats null as "not started" and
     * stopAutoRefresh resets it, so the pair can repeat across resume and stop cycles.
     */
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> refreshTask;
    /**
     * This class only increments it, so it passes 3 once per fragment instance, which is the value
     * loadFeaturedMatches ties the footer refresh to.
     */
    public int refreshCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        // The lock is acquired without a timeout, so it stays held until it is released: onPause
        // releases it and onResume takes it again.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Tag:wakelock");
        wakeLock.acquire();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment,null);

        AdMobNativeLoader.getInstance().loadSmallAdWithFallback(getActivity() ,
                view.findViewById(R.id.native_ad_container));

        // The offline screen opens with request code 1, but setup below carries on regardless.
        if (!AppUtils.isNetworkConnected(getActivity())) {
            startActivityForResult(new Intent(getActivity(), NoInternetConnectionActivity.class), 1);
        }
        // Must be set before setupMatchList and setupCommentary, which find their views through
        // rootView.
        rootView = view;
        storiesTitle=(TextView) view.findViewById(R.id.title_stories);
        matchTitle=(TextView) view.findViewById(R.id.title_match);

        // Theme 1 gives white titles and 0 black; any other stored value keeps the layout's
        // colours.
        if(AppUtils.getPrefInt(getActivity(),AppUtils.THEME_SELECTED)==1)
        {
            matchTitle.setTextColor(getResources().getColor(R.color.white));
            storiesTitle.setTextColor(getResources().getColor(R.color.white));
        }
        else if(AppUtils.getPrefInt(getActivity(),AppUtils.THEME_SELECTED)==0)
        {
            matchTitle.setTextColor(getResources().getColor(R.color.black));
            storiesTitle.setTextColor(getResources().getColor(R.color.black));

        }

        // Order matters: setupMatchList creates matches, which setupCommentary passes to its
        // adapter. setupMatchList also disables refreshLayout and setupNewsList does not re-enable
        // it, so the indicator is shown and hidden only through startRefresh and stopRefresh.
        setupMatchList();
        setupNewsList(view);
        loadNews();
        startRefresh(refreshLayout);
        // The poll starts before prefs and commentaryAdapter are set; Retrofit on Android delivers
        // replies on the main thread, so none arrives before this method returns.
        startAutoRefresh();

        initBase();

        // The values go out as strings, so this sends start "0" and end "10".
        loadMatches(0,10);
        setupCommentary();

        return view;
    }
    /**
     * Replaced by a new list on each non-empty results reply, so an adapter built from an earlier
     * reply keeps pointing at the earlier list.
     */
    public ArrayList<MatchResultResponse.MatchResultItem> matchList = new ArrayList<>();

    /**
     * On a 200 reply with at least one item, copies them into a fresh matchList and sets a new
     * MatchResultAdapter on matchRecycler, replacing its current adapter. An empty list or another
     * status leaves the shown adapter in place; failures are only logged and exceptions while
     * handling the reply are swallowed.
     */
    private void loadMatches(final int offset, int length)
    {
        try {
            if (isNetworkAvailable()) {
                HashMap<String,String> params = new HashMap<>();
                params.put("start",""+offset);
                params.put("end",""+length);

                createService(getResources().getString(R.string.baseURL)).getMatchResults(params).enqueue(new Callback<MatchResultResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<MatchResultResponse> call, @NonNull Throwable t) {
                        Log.e("onFailure ", "" + t.getMessage());

                    }

                    @Override
                    public void onResponse(@NonNull Call<MatchResultResponse> call, @NonNull Response<MatchResultResponse> response) {
                        try {

                            if (response.code() == 200) {
                                if (response.body().getMatches().size() > 0) {
                                    matchList =new ArrayList<MatchResultResponse.MatchResultItem>();
                                    for(int i=0;i<response.body().getMatches().size();i++)
                                    {
                                        matchList.add(response.body().getMatches().get(i));
                                    }
                                    MatchResultAdapter    resultAdapter = new MatchResultAdapter(getActivity(), matchList);
                                    matchRecycler.setAdapter(resultAdapter);
                                    resultAdapter.notifyDataSetChanged();


                                }
                                recentAdapter.notifyDataSetChanged();

                            }

                        } catch (Exception e) {

                        }

                    }
                });
            }
        }catch (Exception e)
        {

        }

    }
    // Polls the live matches once a second.
    private void startAutoRefresh() {
        try {
            // onCreateView and onResume both call this; the null test keeps the second call from
            // starting a second poll.
            if (scheduler == null) {
                scheduler = Executors.newSingleThreadScheduledExecutor();
                // With zero delay and a one-second period, ticks fall at 0 s, 1 s, 2 s, so
                // refreshCount reaches 3 about two seconds after the first start. Ticks run on the
                // executor's thread; only the Retrofit callbacks come back to the main thread.
                refreshTask = scheduler.scheduleAtFixedRate(new Runnable() {
                    public void run() {
                        refreshCount++;

                        loadFeaturedMatches();
                    }
                }, 0, 1, TimeUnit.SECONDS);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    private void setupNewsList(View view) {
        newsRecycler = view.findViewById(R.id.recyclerNews);
        newsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsRecycler.setItemAnimator(new DefaultItemAnimator());

        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNews();
            }
        });

        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
            }

    @SuppressLint("WrongConstant")
    private void setupMatchList() {
        matches = new ArrayList<>();
        matchRecycler = rootView.findViewById(R.id.rv_matches);
        matchRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        matchAdapter = new LiveMatchesAdapter(getActivity(), matches,getResources().getString(R.string.teamURL));
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        new PagerSnapHelper().attachToRecyclerView(matchRecycler);
        matchRecycler.addItemDecoration(new OversDecoration());

    }

    private void setupCommentary() {
        commentaryPager=rootView.findViewById(R.id.comentryPager);
        commentaryAdapter  = new CommentaryPagerAdapter(getActivity(), matches,getResources().getString(R.string.teamURL));
        commentaryPager.setAdapter(commentaryAdapter);
        TabLayout tabLayout;
        tabLayout = rootView.findViewById(R.id.tabLayout);
        // With autoRefresh true the tabs are rebuilt from the adapter whenever its data set
        // changes, such as after each poll reply.
        tabLayout.setupWithViewPager(commentaryPager, true);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The list is cleared only once a 200 reply arrives, so a failed or non-200 poll keeps the
     * previous matches on screen.
     */
    public void loadFeaturedMatches() {
        if (isNetworkAvailable()) {
            createService(getResources().getString(R.string.baseURL)).getLiveLine()
                    .enqueue(new Callback<ArrayList<MatchData>>() {
                        @Override
                        public void onFailure(@NonNull Call<ArrayList<MatchData>> call, @NonNull Throwable t) {
                            Log.d(TAG, "onFailure: " + t.getMessage());
                        }

                        @Override
                        public void onResponse(@NonNull Call<ArrayList<MatchData>> call, @NonNull Response<ArrayList<MatchData>> response) {
                            Log.d(TAG, "onResponse: ");
                            if (response.code() == 200) {
                                matches.clear();
                                for (int i = 0; i < response.body().size(); i++) {
                                    // Only items with non-empty JSON data and a non-null ad image
                                    // update the footer prefs, and later items overwrite earlier
                                    // ones: with two such items, the second one's image and phone
                                    // are stored. Every item is still added to matches.
                                    if (response.body().get(i).getJsonData().length() > 0) {
                                        if(response.body().get(i).getAdImage()!=null) {
                                            savePref(PrefConstants.FOOTER_URL_KEY, response.body().get(i).getAdImage());
                                            // Runs for each qualifying item in a reply that
                                            // arrives while refreshCount is 3.
                                            if(refreshCount==3)
                                                refreshFooter();
                                            savePref(PrefConstants.FOOTER_REDIRECT_KEY, response.body().get(i).getAdPhone());
                                        }
                                      }
                                    matches.add(response.body().get(i));
                                }


                                // setMatches receives the same list object the adapter was built
                                // with; the notify call makes the pager and its tabs redraw.
                                commentaryAdapter.setMatches(matches);
                                commentaryAdapter.notifyDataSetChanged();

                                stopRefresh(refreshLayout);
                            }
                        }
                    });
        }
    }




    public void loadNews() {
        try {
            // Skipped while detached, since getResources and the new adapter need the activity.
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    startRefresh(refreshLayout);
                    createService(getResources().getString(R.string.newsURL)).getSportsNews().enqueue(new Callback<NewsResponse>() {
                        @Override
                        public void onFailure(@NonNull Call<NewsResponse> call, @NonNull Throwable t) {

                        }

                        @Override
                        public void onResponse(@NonNull Call<NewsResponse> call, @NonNull Response<NewsResponse> response) {
                            try {

                                // A successful body hides the indicator, and so does a reply that
                                // can't be read, such as an error with no body. An empty news list
                                // keeps the current adapter.
                                if (response.body().getSuccess()) {
                                    ArrayList<NewsResponse.Article> topNews = new ArrayList<>();
                                    if (response.body().getNewsList().size() > 0) {
                                        topNews.addAll(response.body().getNewsList());
                                        newsAdapter = new NewsAdapter(getActivity(), topNews);
                                        newsRecycler.setAdapter(newsAdapter);
                                        newsAdapter.notifyDataSetChanged();
                                    }

                                    stopRefresh(refreshLayout);
                                }

                            } catch (Exception e) {
                                stopRefresh(refreshLayout);
                            }
                        }
                    });
                }
            }
        }catch(Exception e){}
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public void refreshFooter()
    {
        // Nothing happens until initBase has set prefs; the branch chosen depends on whether a
        // footer image URL is stored.
        try {
            if(prefs!=null) {
                if (!TextUtils.isEmpty(prefs.getString(PrefConstants.FOOTER_URL_KEY, ""))) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        }catch (Exception e)
        {

        }
    }
    /**
     * Writes only when the stored value is empty or differs: with "a" stored, url "a" is skipped
     * and "b" is written. apply() updates the in-memory value at once and saves to disk in the
     * background.
     */
    public void savePref(String key,String url)
    {
        if (prefs != null) {
            if (TextUtils.isEmpty(prefs.getString(key, "")) || !prefs.getString(key, "").equals(url)) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, url);
                editor.apply();
            }
        }
    }

    /**
     * Until this runs, prefs is null and savePref and refreshFooter do nothing.
     */
    private void initBase() {
        prefs = getActivity().getSharedPreferences(PrefConstants.PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Right after the first onCreateView the scheduler exists and the lock is held, so both steps
     * do nothing; after onPause and onStop they restore the lock and the poll.
     */
    @Override
    public void onResume() {
        if (!AppUtils.isNetworkConnected(getActivity())) {
            startActivityForResult(new Intent(getActivity(), NoInternetConnectionActivity.class), 1);
        }
        startAutoRefresh();
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAutoRefresh();
    }

    /**
     * cancel(true) interrupts a tick in progress and shutdownNow stops the thread. A shut-down
     * executor takes no new tasks, so the field is nulled for startAutoRefresh to build a fresh
     * one. Requests already enqueued still deliver their replies.
     */
    private void stopAutoRefresh() {
        if (scheduler != null) {
            refreshTask.cancel(true);
            scheduler.shutdownNow();
            scheduler = null;
        }
    }
}
