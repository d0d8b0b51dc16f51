/*
 * Shows the detail screen for one match, chosen by the intent extras MatchId, Match, MatchType and
 * MatchT. onCreate reads the extras and binds four tab buttons with their indicator views.
 * setupViews then picks the first page and wires each button to swap the fragment in
 * main_container and show only its own indicator. Back presses, from the system key or the back
 * image, feed a static counter in AppOpenAdManager. The activity then finishes either at once or
 * after an app-open ad is dismissed.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppOpenAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppSettingsResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.LiveLineFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MatchOddsFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MatchStatsFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MatchSummaryFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.PlayingXiFragment;

public class HomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so it holds the id from whichever HomeActivity was created last and can be read
     * without a reference to the activity.
     */
    public static String matchId;
    private String matchTitle;
    public String matchFormat;
    private String matchType;
    private BottomNavigationView bottomNav;
    LinearLayout detailLayout;
    View livelineView, playingXiView, matchOddsView, statsView;
    LinearLayout livelineButton, playingXiButton, matchOddsButton, statsButton;
    String currentTag;
    Fragment currentFragment = null;
    ImageView backButton;

    /**
     * Needs onCreate to have bound the button and indicator fields and read the extras first. The
     * Match and MatchType extras must be non-null, since trim() and equals() are called on them
     * directly.
     */
    private void setupViews() {
        ((TextView) findViewById(R.id.title)).setText(matchTitle.trim());
        detailLayout = findViewById(R.id.detail_ll);
        bottomNav = findViewById(R.id.bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(this);
        if (matchType.equals("Live")) {
            showFragment(new LiveLineFragment(), "LivelineFragment");
            livelineView.setVisibility(View.VISIBLE);
            playingXiView.setVisibility(View.INVISIBLE);
        } else {
            bottomNav.getMenu().removeItem(R.id.navigation_home);
            // The playing XI tab opens first, with the page its button gives for the format.
            if (!"Test".equals(matchFormat))
                showFragment(new MatchSummaryFragment(), "PlayingXiFragment");
            else
                showFragment(new PlayingXiFragment(), "TestPlayingXiFragment");
            // Set to GONE rather than INVISIBLE, so the live button takes no space in its row,
            // while the indicator views are only hidden.
            livelineButton.setVisibility(View.GONE);
            livelineView.setVisibility(View.INVISIBLE);
            playingXiView.setVisibility(View.VISIBLE);
        }
        matchOddsView.setVisibility(View.INVISIBLE);
        statsView.setVisibility(View.INVISIBLE);
        // Each click creates a new fragment instance, and replace removes the current one, so a
        // page's state is not kept between tab switches. These tags differ from the ones
        // setupViews uses, but nothing here looks fragments up by tag.
        livelineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new LiveLineFragment(), "MultipleMatchFragment");
                livelineView.setVisibility(View.VISIBLE);
                playingXiView.setVisibility(View.INVISIBLE);
                matchOddsView.setVisibility(View.INVISIBLE);
                statsView.setVisibility(View.INVISIBLE);
            }
        });
        playingXiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first choice in setupViews, this check calls equals on matchFormat,
                // so it needs the MatchT extra to be present.
                if (!matchFormat.equals("Test"))
                    showFragment(new MatchSummaryFragment(), "PlayingXiFragment");
                else
                    showFragment(new PlayingXiFragment(), "TestPlayingXiFragment");
                livelineView.setVisibility(View.INVISIBLE);
                playingXiView.setVisibility(View.VISIBLE);
                matchOddsView.setVisibility(View.INVISIBLE);
                statsView.setVisibility(View.INVISIBLE);
            }
        });
        matchOddsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new MatchOddsFragment(), "OddsFragment");
                livelineView.setVisibility(View.INVISIBLE);
                playingXiView.setVisibility(View.INVISIBLE);
                matchOddsView.setVisibility(View.VISIBLE);
                statsView.setVisibility(View.INVISIBLE);
            }
        });
        statsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new MatchStatsFragment(), "StatFragment");
                livelineView.setVisibility(View.INVISIBLE);
                playingXiView.setVisibility(View.INVISIBLE);
                matchOddsView.setVisibility(View.INVISIBLE);
                statsView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Home, the item kept only for a live match, opens the live line as its button does. Any other
     * item shows currentFragment; returning false, for a null one, leaves the item unselected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.navigation_home) {
            livelineButton.performClick();
            return true;
        }
        return showFragment(currentFragment, currentTag);
    }

    /**
     * replace swaps whatever fragment sits in main_container, and commit() only schedules the
     * transaction, so the new fragment is attached after this method returns.
     */
    public boolean showFragment(Fragment fragment, String fragmentTag) {
        if (fragment == null) return false;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, fragment, fragmentTag).commit();
        return true;
    }

    /**
     * Does not call super, so the default back handling never runs. Every path ends in finish(),
     * either now or once the ad is dismissed.
     */
    @Override
    public void onBackPressed() {

        AppOpenAdManager.getInstance();
        // loadType is static, so the count carries over between HomeActivity instances instead of
        // restarting with each screen.
        AppOpenAdManager.loadType= AppOpenAdManager.loadType+1;
        AdConfigHelper.getInstance(this);
        String loginUser = AdConfigHelper.getLoginUser();
        // The stored settings string is parsed again on each press. It must be present and hold a
        // nonzero backClick, because fromJson returns null for a null string and a modulo by zero
        // throws ArithmeticException.
        AppSettingsResponse appSettingsResponse = new Gson().fromJson(loginUser, AppSettingsResponse.class);

        AppOpenAdManager.getInstance();
        // Show the ad only on every backClick-th back press
        if (AppOpenAdManager.loadType % appSettingsResponse.getBackClick() == 0) {
            // Starting from loadType 0 with backClick 3, presses one and two finish at once. The
            // third makes loadType 3, and 3 % 3 is 0, so the ad shows and the screen closes on
            // dismissal.
            AppOpenAdManager.getInstance().showAd(HomeActivity.this, new AppOpenAdManager.OnAdDismissedListener() {
                @Override
                public void onAdDismissed() {
                    finish();
                }
            });
        } else {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_detail);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        matchId = getIntent().getStringExtra("MatchId");
        matchTitle = getIntent().getStringExtra("Match");
        matchType = getIntent().getStringExtra("MatchType");
        matchFormat = getIntent().getStringExtra("MatchT");

        livelineView = findViewById(R.id.liveline_view);
        playingXiView = findViewById(R.id.playingxi_view);
        matchOddsView = findViewById(R.id.matchodds_view);
        statsView = findViewById(R.id.stats_view);
        livelineButton = findViewById(R.id.ll_liveline);
        playingXiButton = findViewById(R.id.ll_playingxi);
        matchOddsButton = findViewById(R.id.ll_matchodds);
        statsButton = findViewById(R.id.ll_stats);
        backButton = findViewById(R.id.img_back);

        // The back image calls onBackPressed directly, so it goes through the same ad counter as
        // the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must come last in onCreate, because setupViews and its listeners use the extras and
        // every view field set above.
        setupViews();
    }
}
