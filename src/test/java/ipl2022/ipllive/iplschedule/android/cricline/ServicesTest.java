/*
 * Checks parts of the app that work without a screen. These are the Retrofit ApiService calls for
 * series data, the interstitial loader on its own, and the preference files that AdConfigHelper,
 * AppUtils, SettingsPrefs and MyApplication use. Each preference check writes through the helper
 * and reads the raw SharedPreferences file by name, or the other way round, so both the file name
 * and the key are checked.
 */
package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.InterstitialAdLoader;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.MyApplication;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.SettingsPrefs;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.ApiService;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.AppUtils;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.BaseFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchSummary;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.PointsTable;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.SeriesInfo;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.PrefConstants;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.MainActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J19 the screenless API calls, J20 the stand-alone interstitial, J21 the stored preferences. */
public class ServicesTest extends AppTestBase {

    @Test
    public void seriesCallsAreAnsweredByTheServer() throws Exception {
        // Built as the fragments build it: BaseFragment.createService on the baseURL string.
        ApiService api = new BaseFragment().createService(app.getString(R.string.baseURL));
        // The series id goes in the posted body as the string "1", the key under which the server
        // looks up the points table and the series matches.
        Map<String, String> series = Collections.singletonMap("seriesid", "1");

        // execute runs the call on the test thread; body is null on an error status, so the next
        // line would then throw.
        PointsTable table = api.getPointsTable(series).execute().body();
        assertTrue(table.getSuccess());
        // The server answers the pointsTable entry for "1" under pointsst, with success true.
        assertEquals(4, table.getPoints().size());
        assertEquals("Rajasthan Royals", table.getPoints().get(0).getTeamName());
        assertEquals("+1.120", table.getPoints().get(0).getNetRunRate());

        // Series matches come back as a bare array, not wrapped in an object.
        List<MatchSummary> matches = api.getSeriesMatches(series).execute().body();
        assertEquals(3, matches.size());
        assertEquals("Punjab Kings", matches.get(0).getTeamA());
        assertEquals("Sunrisers Hyderabad won by 2 runs", matches.get(0).getResult());

        // The live series reply is the data's whole liveSeries array, here one series with id 1.
        List<SeriesInfo> live = api.getLiveSeries().execute().body();
        assertEquals(1, live.size());
        assertEquals(1, live.get(0).getSeriesId());
        assertEquals("Indian T20 League 2024", live.get(0).getSeriesName());
    }

    @Test
    public void interstitialLoadFailureFinishesTheActivity() throws Exception {
        storeSettings();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        InterstitialAdLoader.getInstance().loadInterstitial(activity);
        // The load runs asynchronously, so the activity is still open right after the call.
        assertFalse(activity.isFinishing());
        assertTrue(idleUntil(activity::isFinishing)); // the stand-in answers no fill
    }

    @Test
    public void settingsAndPrefsAreReadAndWrittenInTheirFiles() {
        // AdConfigHelper: "random_video_call"; click counts default to 2, settings to "".
        AdConfigHelper config = AdConfigHelper.getInstance(app);
        assertEquals(2, AdConfigHelper.getFullScreenAdClickCount());
        assertEquals(2, AdConfigHelper.getFullScreenAdBackClickCount());
        assertEquals("", AdConfigHelper.getLoginUser());
        AdConfigHelper.setFullScreenAdClickCount(5);
        AdConfigHelper.setFullScreenAdBackClickCount(7);
        AdConfigHelper.setLoginUser("{\"app_live\":true}");
        config.setWebSocket("wss://example.com");
        SharedPreferences adPrefs = app.getSharedPreferences("random_video_call", Context.MODE_PRIVATE);
        // The raw reads confirm the key names each setter writes; the defaults passed here, 0 and
        // null, are never the ones returned.
        assertEquals(5, adPrefs.getInt("full_screen_Ad_click_count", 0));
        assertEquals(7, adPrefs.getInt("full_screen_Ad_back_click_count", 0));
        assertEquals("{\"app_live\":true}", adPrefs.getString("login_user", null));
        assertEquals("wss://example.com", adPrefs.getString("WebSocket", null));
        // Reading back through the helper returns the stored 5, not the default.
        assertEquals(5, AdConfigHelper.getFullScreenAdClickCount());

        // AppUtils: PrefConstants.PREF_NAME; 0 for a missing key or a null context, null writes nothing.
        assertEquals(0, AppUtils.getPrefInt(app, AppUtils.THEME_SELECTED));
        // A null context reads as 0 without throwing.
        assertEquals(0, AppUtils.getPrefInt(null, AppUtils.THEME_SELECTED));
        AppUtils.putPrefInt(null, AppUtils.THEME_SELECTED, 2);
        SharedPreferences appPrefs = app.getSharedPreferences(PrefConstants.PREF_NAME, Context.MODE_PRIVATE);
        // The write with a null context left no key in the file.
        assertFalse(appPrefs.contains(AppUtils.THEME_SELECTED));
        AppUtils.putPrefInt(app, AppUtils.THEME_SELECTED, 2);
        assertEquals(2, appPrefs.getInt(AppUtils.THEME_SELECTED, 0));
        assertEquals(2, AppUtils.getPrefInt(app, AppUtils.THEME_SELECTED));

        // SettingsPrefs: "app"; MyApplication: the running application and "MY_APP_DEFAULT_PREF".
        SettingsPrefs.getInstance(app);
        // commit writes synchronously, so the raw read right after it sees the value.
        SettingsPrefs.prefs.edit().putString("k", "settings").commit();
        assertEquals("settings", app.getSharedPreferences("app", Context.MODE_PRIVATE).getString("k", null));
        // The application Robolectric created is what MyApplication returns, both as instance and
        // as context.
        assertSame(app, MyApplication.getInstance());
        assertSame(app, MyApplication.getAppContext());
        MyApplication.getPrefs().edit().putString("k", "default").commit();
        assertEquals("default", app.getSharedPreferences("MY_APP_DEFAULT_PREF", Context.MODE_PRIVATE).getString("k", null));
        // getStringRes resolves through the application's resources and gives the same baseURL
        // string.
        assertEquals(app.getString(R.string.baseURL), MyApplication.getStringRes(R.string.baseURL));
    }
}
