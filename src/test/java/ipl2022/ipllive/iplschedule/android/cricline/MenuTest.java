/*
 * Drives MainActivity's menu taps and back presses and checks which activity each one starts when
 * its ad gate fires. Tests place a ReadyAd or a FailingAd in the interstitial or app-open manager
 * returned by getInstance. They do this either by writing the manager's public ad field or by
 * feeding the ad to the manager's own load listener. The ad decides the outcome. An ad that is
 * shown but never dismissed holds the gated turn, one that fails to show lets it go on, and no ad
 * at all lets it go on at once.
 */
package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ipl2022.ipllive.iplschedule.android.cricline.SplashData.Activity.ExitActivity;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppOpenAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.InterstitialAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeMatchActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.MainActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.SquideListActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.Team_Schedule_Activity;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J4 menu and J5 exit on MainActivity, and the two ad gates: the counts start at 1 and rise before
 * the check, so with fornt_click 2 taps 1 and 3 are gated, with back_click 3 the second press.
 */
public class MenuTest extends AppTestBase {

    /** A loaded ad, so that a gated turn waits on it: show is counted, dismissal never comes. */
    private static class ReadyAd extends InterstitialAd {
        /**
         * Number of show calls; tests compare it with the taps to tell which ones were gated.
         */
        int shown;

        /**
         * Counts the call and does nothing else, so no full-screen callback ever fires and the
         * activity behind the gated turn is never started.
         */
        @Override
        public void show(Activity activity) {
            shown++;
        }
    }

    /** A loaded ad that fails to show. */
    private static class FailingAd extends InterstitialAd {
        /**
         * Set by the manager before it shows the ad; show needs it, or it throws a
         * NullPointerException.
         */
        FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Reports the failure at once through the registered callback, which is the path that
            // lets the gated turn go on without a dismissal.
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "failed to show"));
        }
    }

    /** Hands the manager an ad through its own load listener, as a fill does. */
    private static void deliver(Object manager, InterstitialAd ad, Activity activity) throws Exception {
        // Finds the manager's nested AdLoadListener by name; its constructor takes the manager and
        // the activity, and the lookup throws if either is missing.
        Constructor<?> listener = Class.forName(manager.getClass().getName() + "$AdLoadListener")
                .getDeclaredConstructor(manager.getClass(), Activity.class);
        // Opens access in case the constructor is not visible from this package.
        listener.setAccessible(true);
        ((InterstitialAdLoadCallback) listener.newInstance(manager, activity)).onAdLoaded(ad);
    }

    /**
     * Settings are stored before the activity is built, so values it reads on creation, such as
     * the ad click counts, are already in place.
     */
    private MainActivity menu() throws Exception {
        storeSettings();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reports the next
        // start not yet checked, and null once none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void menuButtonsOpenTheirScreens() throws Exception {
        MainActivity main = menu();
        main.liveScoreImage.performClick(); // gated turn: the stand-in's no fill lets it through
        assertEquals(HomeMatchActivity.class.getName(), next(main));
        // Tap 2 falls between gated taps, so it starts its screen straight away.
        main.findViewById(R.id.team_schedule).performClick();
        assertEquals(Team_Schedule_Activity.class.getName(), next(main));
        main.squadListImage.performClick(); // gated turn
        assertEquals(SquideListActivity.class.getName(), next(main));
    }

    @Test
    public void everyFrontClickThTapShowsTheInterstitialFirst() throws Exception {
        MainActivity main = menu();
        ReadyAd ad = new ReadyAd();
        // The ad goes straight into the manager's field, so no load is needed before the first
        // tap.
        InterstitialAdManager.getInstance().interstitialAd = ad;
        main.liveScoreImage.performClick();
        assertEquals(1, ad.shown);
        // Tap 1 showed the ad and, with no dismissal, started nothing; tap 2 then passes with
        // shown still 1, and tap 3 shows it again for 2.
        assertNull(next(main));
        main.findViewById(R.id.team_schedule).performClick();
        assertEquals(Team_Schedule_Activity.class.getName(), next(main));
        assertEquals(1, ad.shown);
        main.squadListImage.performClick();
        assertEquals(2, ad.shown);
        assertNull(next(main));
    }

    @Test
    public void adThatFailsToShowLetsTheGatedTurnGoOn() throws Exception {
        MainActivity main = menu();
        // Each manager gets a FailingAd through its load listener, as a fill arrives, so both
        // gates have an ad to try.
        deliver(InterstitialAdManager.getInstance(), new FailingAd(), main);
        deliver(AppOpenAdManager.getInstance(), new FailingAd(), main);
        main.liveScoreImage.performClick(); // gated turn
        assertEquals(HomeMatchActivity.class.getName(), next(main));
        // Back press 1 is not gated and opens the exit screen directly.
        main.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(main));
        main.onBackPressed(); // gated turn
        // The app-open FailingAd fails to show, and the press still reaches the exit screen.
        assertEquals(ExitActivity.class.getName(), next(main));
    }

    @Test
    public void backOpensExitWhereNoReturnsToMenuAndYesCloses() throws Exception {
        MainActivity main = menu();
        main.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(main));
        // The menu's back image is handled as the second back press, so it goes through the gate;
        // with no ad loaded it opens the exit screen.
        main.findViewById(R.id.img_back).performClick(); // gated turn, no fill
        assertEquals(ExitActivity.class.getName(), next(main));

        // Each button gets a freshly built ExitActivity, since both finish the one they are on.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.btn_no).performClick();
        // No starts MainActivity again and finishes the exit screen.
        assertEquals(MainActivity.class.getName(), next(exit));
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());
        // Yes finishes without starting anything.
        assertNull(next(exit));
    }

    @Test
    public void everyBackClickThBackPressShowsTheAppOpenAdFirst() throws Exception {
        MainActivity main = menu();
        ReadyAd ad = new ReadyAd();
        AppOpenAdManager.getInstance().appOpenAd = ad;
        main.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(main));
        // Press 2 is the gated one: the ad is shown and, never dismissed, holds back the exit
        // screen.
        main.onBackPressed();
        assertEquals(1, ad.shown);
        assertNull(next(main));
        // Press 3 is past the gate, so the exit screen opens and the ad is not shown again.
        main.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(main));
        assertEquals(1, ad.shown);
        // None of the presses finishes the menu itself; each leaves only by starting the exit
        // screen.
        assertFalse(main.isFinishing());
    }
}
