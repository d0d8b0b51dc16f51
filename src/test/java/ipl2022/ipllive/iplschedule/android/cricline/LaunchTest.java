package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ipl2022.ipllive.iplschedule.android.cricline.SplashData.Activity.SplashActivity;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** J1-J3: the launch from SplashActivity through the settings server. */
public class LaunchTest extends AppTestBase {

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
        JsonObject stored = JsonParser.parseString(AdConfigHelper.getLoginUser()).getAsJsonObject();
        assertEquals(data().get("settings"), stored);
    }
}
