package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppOpenAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.InterstitialAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.MyApplication;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server of stubs/, which answers from a copy
 * of the tests' own data file (src/test/resources/data.json), laid anew before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static File dataFile;
    private static StubServer server;

    protected Application app;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (server == null) {
            dataFile = File.createTempFile("cricline-data", ".json");
            dataFile.deleteOnExit();
            server = StubServer.start(Uri.parse(app.getString(R.string.baseURL)).getPort(), dataFile);
        }
        try (InputStream in = AppTestBase.class.getResourceAsStream("/data.json")) {
            Files.copy(in, dataFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        MyApplication.serverUrl = "http://127.0.0.1:" + Uri.parse(app.getString(R.string.baseURL)).getPort() + "/settings";
        // The app's singletons outlive one test's Application: start each test from a fresh state.
        AdConfigHelper.instance = null;
        AppOpenAdManager.loadType = 1;
        InterstitialAdManager.loadType = 1;
        AppOpenAdManager.getInstance().appOpenAd = null;
        InterstitialAdManager.getInstance().interstitialAd = null;
    }

    /** The test data as it is now (a test may change it with writeData). */
    protected static JsonObject data() throws Exception {
        return JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
    }

    protected static void writeData(JsonObject data) throws Exception {
        Files.write(dataFile.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Stores the settings object of the test data, as a launch does. */
    protected void storeSettings() throws Exception {
        AdConfigHelper.getInstance(app);
        AdConfigHelper.setLoginUser(data().get("settings").toString());
    }

    protected void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Opens HomeActivity, the match detail screen, with the extras the match lists send. */
    protected static HomeActivity openMatch(String id, String title, String type, String format) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("MatchId", id)
                .putExtra("Match", title).putExtra("MatchType", type).putExtra("MatchT", format);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The fragment the match detail screen shows. */
    protected static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Taps one of the match detail screen's tab buttons and returns the fragment it shows. */
    protected static Fragment tap(HomeActivity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    /** Idles the main looper (letting network answers arrive) until done holds, for 30 s at most. */
    protected static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue(idleUntil(done));
    }

    /** Idles the main looper for the given real time, so that pending network answers arrive. */
    protected static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
