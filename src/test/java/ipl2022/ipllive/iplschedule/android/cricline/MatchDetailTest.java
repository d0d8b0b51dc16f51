package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppOpenAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.LiveLineFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MatchOddsFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MatchStatsFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MatchSummaryFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.PlayingXiFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;

import org.junit.Test;

/** J11: HomeActivity, the match detail screen, opened with the extras the match lists send. */
public class MatchDetailTest extends AppTestBase {

    @Test
    public void resultOfTestMatchShowsDetailTabsWithoutLive() throws Exception {
        storeSettings();
        setOnline(true);
        HomeActivity activity = openMatch("88", " England tour of India 2024, 1st Test ", "Result", "Test");

        assertEquals("England tour of India 2024, 1st Test", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_liveline).getVisibility());
        assertEquals(0, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getMenu().size());
        // The first page of a non-live match is the playing XI its button gives: PlayingXiFragment for a Test.
        assertTrue(shown(activity) instanceof PlayingXiFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playingxi_view).getVisibility());

        assertTrue(tap(activity, R.id.ll_playingxi) instanceof PlayingXiFragment);
        assertTrue(tap(activity, R.id.ll_matchodds) instanceof MatchOddsFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.matchodds_view).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.playingxi_view).getVisibility());
        MatchStatsFragment stats = (MatchStatsFragment) tap(activity, R.id.ll_stats);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stats_view).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.matchodds_view).getVisibility());
        // The tab loads its match: the id of the extras reaches the server.
        assertTrue(idleUntil(() -> stats.matchDetailView.getText().toString().startsWith("India vs England")));
    }

    @Test
    public void liveMatchOpensLiveTabAndOtherFormatsGetSummary() throws Exception {
        storeSettings();
        setOnline(false); // keeps the live line from polling past this test
        HomeActivity activity = openMatch("101", "Indian T20 League 2024, Match 24", "Live", "T20");

        assertTrue(shown(activity) instanceof LiveLineFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_liveline).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.liveline_view).getVisibility());
        assertNotNull(((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getMenu()
                .findItem(R.id.navigation_home));
        assertTrue(tap(activity, R.id.ll_playingxi) instanceof MatchSummaryFragment);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.liveline_view).getVisibility());
        // The bottom navigation's home item brings the live line back.
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof LiveLineFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.liveline_view).getVisibility());
    }

    @Test
    public void everyBackClickthBackPressGoesThroughTheAd() throws Exception {
        storeSettings(); // back_click 3; the base starts the counter at 1
        setOnline(true);
        // A loaded ad that stays on screen: the press it gates waits for its dismissal.
        AppOpenAdManager.getInstance().appOpenAd = new InterstitialAd();

        HomeActivity first = openMatch("201", "M", "Upcoming", "T20");
        first.onBackPressed(); // count 2: straight back
        assertTrue(first.isFinishing());

        HomeActivity second = openMatch("201", "M", "Upcoming", "T20");
        second.findViewById(R.id.img_back).performClick(); // count 3: the ad shows
        assertFalse(second.isFinishing());
        second.onBackPressed(); // count 4: straight back
        assertTrue(second.isFinishing());
    }
}
