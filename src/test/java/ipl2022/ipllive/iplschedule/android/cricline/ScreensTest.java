/*
 * Opens the team schedule and squad screens and the no-internet screen. One helper serves both the
 * schedule and the squad check. It binds every row of the list, sorts rows into images and ad
 * slots by the view each holds, and then presses back. The no-internet test changes the network
 * state between two taps on try again.
 */
package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.NoInternetConnectionActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.SquideListActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.Team_Schedule_Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J17 team schedules and squads, J18 the no-internet screen. */
public class ScreensTest extends AppTestBase {

    /** Binds every row through the screen's adapter; checks the images, the ad slots and back. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void checkTeamImages(Class<? extends Activity> screen, int first, int last) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.img_recy);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<Integer> images = new ArrayList<>();
        List<Integer> adSlots = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets a holder of its own view type, so image rows and ad rows are built as
            // the adapter builds them.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            ImageView image = row.itemView.findViewById(R.id.scheduleImg);
            // A row without scheduleImg counts as an ad slot only if it holds the native ad
            // container.
            if (image == null) {
                assertTrue(row.itemView.findViewById(R.id.native_ad_container) != null);
                adSlots.add(i);
            } else {
                // The drawable's shadow keeps the resource id it was created from, which tells the
                // team images apart.
                images.add(shadowOf(image.getDrawable()).getCreatedFromResId());
            }
        }
        // Ten images and four ad slots make 14 rows: two images, then an ad at 2, 5, 8 and 11, and
        // images again at 12 and 13.
        assertEquals(Arrays.asList(2, 5, 8, 11), adSlots);
        // All ten images differ, and the first and the last are checked by resource id.
        assertEquals(10, new HashSet<>(images).size());
        assertEquals(first, (int) images.get(0));
        assertEquals(last, (int) images.get(9));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void schedulesAndSquadsShowTenTeamsWithAdSlotsAndGoBack() throws Exception {
        storeSettings();
        // Back press count 2: straight back; count 3 (back_click): through the gate, no fill.
        checkTeamImages(Team_Schedule_Activity.class, R.drawable.ii_csk_schedule, R.drawable.ii_sh_schedule);
        checkTeamImages(SquideListActivity.class, R.drawable.iii_csk_schedule, R.drawable.iii_sh_schedule);
    }

    @Test
    public void tryAgainReturnsOkOnlyOnceOnline() {
        setOnline(false);
        NoInternetConnectionActivity activity = Robolectric.buildActivity(NoInternetConnectionActivity.class).setup().get();
        View tryAgain = activity.findViewById(R.id.btn_try_again);
        tryAgain.performClick();
        // While offline, the tap leaves the screen open.
        assertFalse(activity.isFinishing());
        setOnline(true);
        tryAgain.performClick();
        assertTrue(activity.isFinishing());
        // Once online, the tap finishes the screen with RESULT_OK for whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
