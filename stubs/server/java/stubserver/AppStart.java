/*
 * The start: launches the app as its host (Robolectric) does, the real MyApplication and then the
 * manifest's launcher activity, against the stand-in server on 127.0.0.1, and prints the activity
 * it reached. Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Ddata=FILE]
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ipl2022.ipllive.iplschedule.android.cricline.SplashData.Activity.SplashActivity;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.MyApplication;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(StubServer.PORT,
                new File(System.getProperty("data", "stubs/data/sample.json")));
        try {
            MyApplication.serverUrl = "http://127.0.0.1:" + StubServer.PORT + "/settings";
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(splash).getNextStartedActivity();
            }
            System.out.println("Reached: " + (next == null ? "SplashActivity" : next.getComponent().getClassName()));
        } finally {
            server.stop();
        }
    }
}
