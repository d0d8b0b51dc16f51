/*
 * Drives SplashActivity under Robolectric against the test settings server and checks which
 * activity the splash starts next. Each test edits the server's data or the static
 * MyApplication.serverUrl before building the splash. It then waits until a start is queued and
 * inspects that Intent. The settings the splash stores are checked through
 * AdConfigHelper.getLoginUser.
 */
package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ipl2022.ipllive.iplschedule.android.cricline.SplashData.Activity.SplashActivity;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.MyApplication;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.MainActivity;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J1-J3: the launch from SplashActivity through the settings server. */
public class LaunchTest extends AppTestBase {

    /**
     * Idles until the splash has queued a start, then takes it; peek leaves the intent in place,
     * so the following get returns that same intent and removes it.
     */
    private Intent launch(ShadowActivity splash) throws Exception {
        idleUntil(() -> splash.peekNextStartedActivity() != null);
        return splash.getNextStartedActivity();
    }

    @Test
    public void liveAppStoresSettingsAndOpensMenu() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = launch(shadowOf(splash));
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stored settings are a JSON string, so both sides are compared as parsed JsonObjects,
        // where member order and whitespace do not matter.
        JsonObject stored = JsonParser.parseString(AdConfigHelper.getLoginUser()).getAsJsonObject();
        assertEquals(data().get("settings"), stored);
    }

    @Test
    public void retiredAppOpensStorePageOrToastsWhenNothingHandlesIt() throws Exception {
        JsonObject data = data();
        data.getAsJsonObject("settings").addProperty("app_live", false);
        data.getAsJsonObject("settings").addProperty("newappurl", "com.example.newapp");
        // Written back so the splash's request receives the retired-app settings.
        writeData(data);
        Intent store = launch(shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is the market scheme with newappurl as the id.
        assertEquals(Uri.parse("market://details?id=com.example.newapp"), store.getData());

        // From here startActivity fails when nothing resolves the intent, as with no store app
        // installed, so the splash falls back to its toast and starts nothing.
        shadowOf(app).checkActivities(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(idleUntil(() -> ShadowToast.showedToast("Please Check Internet Connenction")));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void settingsReplyWithoutTheArrayToastsAndOpensMenu() throws Exception {
        storeSettings();
        // Points the request at an endpoint that answers without the settings array the splash
        // expects.
        MyApplication.serverUrl = MyApplication.serverUrl.replace("/settings", "/api/upcomingMatches");
        Intent next = launch(shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one toast: the splash warns once and still opens the menu.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void settingsServerDownToastsAndOpensMenuOnStoredSettings() throws Exception {
        storeSettings();
        // Port 0 makes the system pick a free port; the socket closes at the end of the block, so
        // nothing listens there and the request fails to connect.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            MyApplication.serverUrl = "http://127.0.0.1:" + free.getLocalPort() + "/settings";
        }
        Intent next = launch(shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ShadowToast.shownToastCount());
        // The settings stored before the launch survive the failed request unchanged.
        assertEquals(data().get("settings"), JsonParser.parseString(AdConfigHelper.getLoginUser()));
    }
}
