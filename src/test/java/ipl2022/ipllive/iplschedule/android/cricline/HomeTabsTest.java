/*
 * Drives HomeMatchActivity under Robolectric through its tabs, the stored theme choice, the
 * offline path, the back button's ad gate and the More tab's links. Each test builds its activity
 * with open(), which sets connectivity and stores the test data's settings first; open also closes
 * any earlier activity, so one test can open several in turn. Activities the screen starts are
 * never run: they are read back as intents from the shadow's queue of started activities and
 * checked there.
 */
package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ipl2022.ipllive.iplschedule.android.cricline.SplashData.Activity.PrivacyPolicyActivity;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppOpenAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.AppUtils;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.HomeFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MatchResultFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MoreFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.UpcomingMatchFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeMatchActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.NoInternetConnectionActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.SquideListActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.Team_Schedule_Activity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** J6: HomeMatchActivity's tabs, theme choice, offline screen and back gate; J10: its More tab. */
public class HomeTabsTest extends AppTestBase {

    /**
     * Only the most recently opened activity is held; close destroys just that one.
     */
    private ActivityController<HomeMatchActivity> controller;

    /** Destroys the activity, which stops HomeFragment's poller. */
    @After
    public void close() {
        // Null when the test opened nothing or the activity was already closed.
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    private HomeMatchActivity open(boolean online) throws Exception {
        // Closes the previous activity first, so tests that open one per loop pass leave only a
        // single activity and its fragment running.
        close();
        setOnline(online);
        // Settings and connectivity are in place before setup, so the activity already finds them
        // while it is created.
        storeSettings();
        controller = Robolectric.buildActivity(HomeMatchActivity.class).setup();
        return controller.get();
    }

    private static Fragment shown(HomeMatchActivity activity) {
        // Idling runs the fragment transactions a tab selection posts, so the lookup sees the
        // newly shown fragment rather than the old one.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Intent tap(HomeMatchActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the oldest started intent not yet read and removes it from the queue, or null if
        // nothing was started, so each tap's intent must be read before the next tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsSwitchFragments() throws Exception {
        HomeMatchActivity activity = open(true);
        assertTrue(shown(activity) instanceof HomeFragment);
        Class<?>[] expected = {HomeFragment.class, UpcomingMatchFragment.class, MatchResultFragment.class, MoreFragment.class};
        // Tab 0 is already selected at start, so the loop visits 1, 2 and 3 first and ends on 0 to
        // check that going back to home replaces MoreFragment.
        for (int tab : new int[] {1, 2, 3, 0}) {
            activity.tabLayout.getTabAt(tab).select();
            assertEquals(expected[tab], shown(activity).getClass());
        }
    }

    @Test
    public void offlineOpensNoInternetScreen() throws Exception {
        ShadowActivity shadow = shadowOf(open(false));
        // The activity asks with request code 1 (its HomeFragment asks too, under its own codes).
        int byActivity = 0;
        // Drains every intent started for a result: each one must target the offline screen,
        // whoever started it.
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            assertEquals(NoInternetConnectionActivity.class.getName(), next.intent.getComponent().getClassName());
            // Only request code 1 is counted, the code the activity itself uses.
            byActivity += next.requestCode == 1 ? 1 : 0;
        }
        assertTrue(byActivity > 0);
    }

    /** THEME_SELECTED 0 and 1 give the light theme and four tabs (icon and tint by theme); any other the dark theme, no tabs. */
    @Test
    public void themeFromStoredChoice() throws Exception {
        // Both arrays are indexed by theme, so entries 0 and 1 give the icon and tab text colour
        // for themes 0 and 1.
        int[] homeIcon = {R.drawable.ic_home_light, R.drawable.home_icn};
        int[] tabText = {R.color.tabgray, R.color.white};
        for (int theme = 0; theme <= 2; theme++) {
            // Stored before open so the activity reads the choice as it is built.
            AppUtils.putPrefInt(app, AppUtils.THEME_SELECTED, theme);
            HomeMatchActivity activity = open(true);
            TypedValue light = new TypedValue();
            assertTrue(activity.getTheme().resolveAttribute(android.R.attr.isLightTheme, light, true));
            // A non-zero isLightTheme means a light theme: expected for themes 0 and 1, not for 2.
            assertEquals("theme " + theme, theme < 2, light.data != 0);
            assertEquals("theme " + theme, theme < 2 ? 4 : 0, activity.tabLayout.getTabCount());
            if (theme < 2) {
                // getCreatedFromResId gives the resource id the tab icon drawable was loaded from.
                assertEquals(homeIcon[theme], shadowOf(activity.tabLayout.getTabAt(0).getIcon()).getCreatedFromResId());
                assertEquals(app.getColor(tabText[theme]), activity.tabLayout.getTabTextColors().getDefaultColor());
            }
            assertTrue(shown(activity) instanceof HomeFragment);
        }
    }

    /** Every back_click-th (3rd) press goes through the app-open ad; the others finish at once. */
    @Test
    public void backGoesThroughAdEveryThirdPress() throws Exception {
        // A one-element array lets the anonymous ad class below count calls, since a captured
        // local variable must be effectively final.
        int[] shows = {0};
        // This ad only counts show calls, so the test checks the gate without a real ad.
        AppOpenAdManager.getInstance().appOpenAd = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shows[0]++;
            }
        };
        // loadType starts at 1: the presses bring it to 2, 3, 4.
        for (int press = 1; press <= 3; press++) {
            // Each press uses a new activity, but loadType is static, so the count carries over
            // between presses.
            HomeMatchActivity activity = open(true);
            activity.findViewById(R.id.img_back).performClick();
            // Only press 2, which brings loadType to 3, shows the ad and leaves the activity open;
            // presses 1 and 3 finish it at once.
            assertEquals("press " + press, press == 2 ? 1 : 0, shows[0]);
            assertEquals("press " + press, press != 2, activity.isFinishing());
            // The count is reset so each press is checked on its own.
            shows[0] = 0;
        }
        // With the stand-in's no-fill answer there is no ad: the gated press finishes at once.
        AppOpenAdManager.getInstance().appOpenAd = null;
        // From 5 the next press brings loadType to 6 which, like 3 above, is a gated count, so
        // this press tries to show an ad with none loaded.
        AppOpenAdManager.loadType = 5;
        HomeMatchActivity activity = open(true);
        // Goes through the system back path rather than img_back, which advances loadType in the
        // same way.
        activity.onBackPressed();
        assertEquals(6, AppOpenAdManager.loadType);
        assertTrue(activity.isFinishing());
    }

    /** J10: rate (market, or the web page when nothing handles market), share, privacy policy, squads, schedule. */
    @Test
    public void moreTabOpensRateSharePolicySquadsAndSchedule() throws Exception {
        HomeMatchActivity activity = open(true);
        activity.tabLayout.getTabAt(3).select();
        assertTrue(shown(activity) instanceof MoreFragment);
        // This package's store listing path, used to check both the share text and the web
        // fallback of the rate link.
        String listing = "play.google.com/store/apps/details?id=" + activity.getPackageName();
        // checkActivities is off by default, so the market intent is recorded even though nothing
        // handles it.
        Intent rate = tap(activity, R.id.rl2);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), rate.getData());
        Intent share = tap(activity, R.id.rl3);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text must end with the https form of the listing.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + listing));
        Intent policy = tap(activity, R.id.rl4);
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The privacy screen is built from the recorded intent and must load the app_policy URL
        // from the stored settings.
        WebView web = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get().findViewById(R.id.webview);
        assertEquals(data().getAsJsonObject("settings").get("app_policy").getAsString(), shadowOf(web).getLastLoadedUrl());
        // With no settings stored yet there is no policy to load, and the screen stays up.
        AdConfigHelper.setLoginUser("");
        PrivacyPolicyActivity noPolicy = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        // The progress dialog is not showing, so without a policy the screen does not wait.
        assertFalse(noPolicy.progressDialog.isShowing());
        assertNull(shadowOf((WebView) noPolicy.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(SquideListActivity.class.getName(), tap(activity, R.id.rele_squidelist).getComponent().getClassName());
        assertEquals(Team_Schedule_Activity.class.getName(), tap(activity, R.id.rele_team_schedule).getComponent().getClassName());

        // Registers a browser that handles the listing's http page, so the rate link's fallback
        // has an activity to resolve to.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        Uri page = Uri.parse("http://" + listing);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // market intent fails and the rate tap must fall back to the page.
        shadowOf(app).checkActivities(true);
        // The fallback opens the http form of the listing, not the https form used in the share
        // text.
        assertEquals(page, tap(activity, R.id.rl2).getData());
    }
}
