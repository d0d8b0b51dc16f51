/*
 * Shows a banner ad above a tabbed pager of match details for the match whose id is in
 * HomeActivity.matchId. onCreateView builds the banner from the ad unit id in the stored app
 * settings JSON, then setupViews links the tab strip to the pager and calls loadData, which queues
 * an asynchronous request. On a successful, non-empty response the first item's detail text fills
 * the header, the item is kept in matchDetails, and setupViewPager adds one WebViewFragment page
 * for each non-blank tab title, up to three. The progress dialog is shown before the request and
 * dismissed on every callback path.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppSettingsResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.ApiService;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.MatchApi;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchDetailResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.WebViewFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.MatchPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchStatsFragment extends BaseFragment {

    public LinearLayout bannerContainer;
    private AdView bannerAdView;
    /**
     * Static, so all instances share one request; each onCreateView replaces it before loading its
     * own banner.
     */
    private static AdRequest adRequest;
    private String title;
    private MatchApi matchApi;
    private ProgressDialog loadingDialog;
    private SharedPreferences preferences;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout mainLayout;
    public Context context;
    public TextView matchDetailView;

    public List<Fragment> fragments = new Vector<>();

    /**
     * Rebuilt on each successful response, and holds at most the first data item of that response.
     */
    public ArrayList<MatchDetailResponse.MatchDetailItem> matchDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_match_stats, container, false);
        bannerContainer = (LinearLayout)view.findViewById(R.id.banner_container);
        adRequest = new AdRequest.Builder().build();
        bannerAdView = new AdView(getActivity());
        // The container has only just been inflated and not laid out, so createAdSize falls back
        // to the full screen width here.
        bannerAdView.setAdSize(createAdSize());
        AdConfigHelper.getInstance(getActivity());
        String json = AdConfigHelper.getLoginUser();

        Gson gson = new Gson();
        // The stored JSON is parsed into the settings object, and its banner unit id must be set
        // on the AdView before loadAd is called.
        AppSettingsResponse appSettingsResponse = gson.fromJson(json,AppSettingsResponse.class);

        bannerAdView.setAdUnitId(appSettingsResponse.getAdmobBanner());
        bannerContainer.addView(bannerAdView);
        bannerAdView.loadAd(adRequest);
        setupViews(view);
        return view;
    }

    private void setupViews(View v) {
        context = getActivity();

        tabLayout = (TabLayout) v.findViewById(R.id.sliding_tabs);
        viewPager = (ViewPager) v.findViewById(R.id.viewPager);
        // Tabs take their titles from the adapter's pages, so they stay empty until setupViewPager
        // sets an adapter.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        matchDetailView = (TextView) v.findViewById(R.id.matchDetail);
        mainLayout = (LinearLayout) v.findViewById(R.id.mainLL);

        loadData();
    }

    /**
     * Makes no request when getActivity() returns null.
     */
    public void loadData() {
        if (getActivity() != null) {
            loadMatchDetails();
        }
    }

    private void loadMatchDetails() {
        // With no network, only a toast is shown; no dialog is opened and matchDetails is left
        // unchanged.
        if (isNetworkAvailable()) {
            showProgress("Loading..");
            HashMap<String, String> data = new HashMap<>();
            // The id is turned into a string by concatenating it with an empty literal, because
            // the request body map holds only strings.
            data.put("MatchId",""+ HomeActivity.matchId);
            ApiService matchApi = createService(getResources().getString(R.string.baseURL));
            Call<MatchDetailResponse> responseCall = matchApi.getMatchStats(data);
            responseCall.enqueue(new Callback<MatchDetailResponse>() {
                @Override
                public void onResponse(Call<MatchDetailResponse> call, Response<MatchDetailResponse> response) {
                    try {
                        // A null body or any other exception thrown while handling the response is
                        // caught, and only the dialog is dismissed.
                        if (response.body().isSuccess()) {
                            matchDetails = new ArrayList<>();

                            // An empty data list leaves the header and pager unchanged, but
                            // matchDetails is still replaced by an empty list.
                            if (response.body().getData().size() > 0) {
                                matchDetailView.setText(response.body().getData().get(0).getMatchDetail());
                                matchDetails.add(response.body().getData().get(0));
                                // setupViewPager reads matchDetails.get(0), which the size check
                                // above guarantees exists.
                                setupViewPager();
                            }
                            dismissProgress();
                        }
                        else {
                            dismissProgress();
                        }
                    } catch (Exception e) {
                        dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<MatchDetailResponse> call, Throwable t) {
                    dismissProgress();
                    showToast(context, getString(R.string.no_internet));
                }
            });
        }
        else {
            showToast(context, getString(R.string.no_internet));
        }
    }

    public void setupViewPager() {
        MatchPagerAdapter adapter = new MatchPagerAdapter(getActivity().getSupportFragmentManager());

        // A null or whitespace-only title skips that tab, so titles "Weather", "" and "Fantasy"
        // give two pages. Each tab's content is passed both as the fragment's "webViewData"
        // argument and to the adapter.
        if (matchDetails.get(0).getFirstTabTitle() != null && matchDetails.get(0).getFirstTabTitle().trim().length() > 0) {
            Fragment weatherFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData", matchDetails.get(0).getFirstTabContent());
            weatherFragment.setArguments(bundle);
            adapter.addFragment(weatherFragment, matchDetails.get(0).getFirstTabTitle(), matchDetails.get(0).getFirstTabContent());
        }

        if (matchDetails.get(0).getSecondTabTitle() != null && matchDetails.get(0).getSecondTabTitle().trim().length() > 0) {
            Fragment tossFragment = new WebViewFragment();
            Bundle tossBundle = new Bundle();
            tossBundle.putSerializable("webViewData", matchDetails.get(0).getSecondTabContent());
            tossFragment.setArguments(tossBundle);
            adapter.addFragment(tossFragment, matchDetails.get(0).getSecondTabTitle(), matchDetails.get(0).getSecondTabContent());
        }

        if (matchDetails.get(0).getThirdTabTitle() != null && matchDetails.get(0).getThirdTabTitle().trim().length() > 0) {
            Fragment fantasyFragment = new WebViewFragment();
            Bundle fantasyBundle = new Bundle();
            fantasyBundle.putSerializable("webViewData", matchDetails.get(0).getThirdTabContent());
            fantasyFragment.setArguments(fantasyBundle);
            adapter.addFragment(fantasyFragment, matchDetails.get(0).getThirdTabTitle(), matchDetails.get(0).getThirdTabContent());
        }

        // Each call builds a new adapter, so a later successful load replaces all earlier pages.
        viewPager.setAdapter(adapter);
    }

    /**
     * The empty body does not call the superclass, so nothing is written into the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Converts a pixel width to dp. For example, a 1080 px width at density 2.75 gives 392.72,
     * which the int cast truncates to 392. That value is passed with the activity to AdSize.a.
     */
    private AdSize createAdSize() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = bannerContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.a(getActivity(), adWidth);
    }
}
