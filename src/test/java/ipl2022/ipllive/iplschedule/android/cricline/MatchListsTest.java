/*
 * Tests the Upcoming and Results tabs of HomeMatchActivity. openTab goes online, stores settings,
 * builds the activity, selects a tab and returns the fragment in fragment_container. Tests then
 * wait for the list to load. rows encodes the adapter's rows as a string, and pull triggers a
 * reload through the layout's own listener. tapRow clicks a match card and returns the
 * HomeActivity intent it started. The controller is torn down after each test.
 */
package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MatchResultFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.UpcomingMatchFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeMatchActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J8 Upcoming and J9 Results, as HomeMatchActivity's tabs show them: ad slots, refresh, windows. */
public class MatchListsTest extends AppTestBase {

    /**
     * Assigned by openTab, which each test calls before close runs.
     */
    private ActivityController<HomeMatchActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * The cast is unchecked: a caller asking for the wrong fragment type fails with
     * ClassCastException at its assignment.
     */
    @SuppressWarnings("unchecked")
    private <T> T openTab(int position) throws Exception {
        setOnline(true);
        storeSettings();
        controller = Robolectric.buildActivity(HomeMatchActivity.class).setup();
        // Position 1 is Upcoming and position 2 is Results, as the tests use them.
        controller.get().tabLayout.getTabAt(position).select();
        // Idling lets the tab's fragment transaction commit before the container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The view types of the list's rows as text: M a match (type 1), A an ad slot (type 2). */
    private static String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int type = list.getAdapter().getItemViewType(i);
            rows.append(type == 1 ? "M" : type == 2 ? "A" : "?");
        }
        return rows.toString();
    }

    /** What a completed pull does. (Its end-of-animation callback never comes under Robolectric.) */
    private static void pull(View layout) throws Exception {
        // The field is looked up on the exact runtime class, so the same code serves both
        // SwipeRefreshLayout and SwipyRefreshLayout, which each declare mListener.
        Field field = layout.getClass().getDeclaredField("mListener");
        field.setAccessible(true);
        Object listener = field.get(layout);
        if (listener instanceof SwipeRefreshLayout.OnRefreshListener) {
            ((SwipeRefreshLayout.OnRefreshListener) listener).onRefresh();
        } else {
            ((SwipyRefreshLayout.OnRefreshListener) listener).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        }
    }

    private Intent tapRow(RecyclerView list, int position, int textId, String text) {
        // The row must already be laid out at that position; the text check confirms the right row
        // before the click.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(text, ((TextView) row.findViewById(textId)).getText().toString());
        row.findViewById(R.id.card_view).performClick();
        // Taking the started intent removes it, so each tap sees only its own start.
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /** An ad slot before every third match after the first; a pull reloads the list in place. */
    @Test
    public void upcomingListWithAdSlotsRefreshesAndOpensMatch() throws Exception {
        UpcomingMatchFragment upcoming = openTab(1);
        RecyclerView list = upcoming.recyclerView;
        await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null
                && !upcoming.swipeRefresh.isRefreshing());
        // Four matches with an ad slot before the fourth.
        assertEquals("MMMAM", rows(list));
        Intent open = tapRow(list, 0, R.id.txtLeftSideTeam, "Gujarat Titans");
        assertEquals("201", open.getStringExtra("MatchId"));
        assertEquals("Upcoming", open.getStringExtra("MatchType"));
        assertEquals("Gujarat Titans vs Royal Challengers Bengaluru", open.getStringExtra("Match"));

        JsonObject data = data();
        JsonArray matches = data.getAsJsonArray("upcoming");
        // Three copies of the first match with ids 205 to 207 make seven matches, so the list
        // becomes nine rows with ads before the fourth and seventh matches.
        for (int id = 205; id <= 207; id++) {
            JsonObject match = matches.get(0).getAsJsonObject().deepCopy();
            match.addProperty("MatchId", id);
            matches.add(match);
        }
        writeData(data);
        pull(upcoming.swipeRefresh);
        await(() -> list.getAdapter().getItemCount() == 9 && !upcoming.swipeRefresh.isRefreshing());
        assertEquals("MMMAMMMAM", rows(list));
        // matchList runs parallel to the rows, ad slots included, so index 8 is the last row.
        assertEquals(207, upcoming.matchList.get(8).getMatchId());

        // No upcoming matches left: the list empties and the spinner stops.
        data.add("upcoming", new JsonArray());
        writeData(data);
        pull(upcoming.swipeRefresh);
        await(() -> list.getAdapter().getItemCount() == 0 && !upcoming.swipeRefresh.isRefreshing());
    }

    /** Windows of ten (1..10, a swipe 11..20, once loaded), an ad slot before every second result after a window's first. */
    @Test
    public void resultsInWindowsWithAdSlotsOpenMatch() throws Exception {
        MatchResultFragment results = openTab(2);
        RecyclerView list = results.recyclerView;
        // The list opens scrolled to position 1 (the window's start).
        await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
        // Ten results with four ad slots make 14 rows; the last row, index 13, is result 83.
        assertEquals("MMAMMAMMAMMAMM", rows(list));
        assertEquals(83, results.displayItems.get(13).getMatchId());
        // Row 1 is where the list opens; its result text confirms the match before the click.
        Intent open = tapRow(list, 1, R.id.txtResult, "Chennai Super Kings won by 7 wickets");
        assertEquals("91", open.getStringExtra("MatchId"));
        assertEquals("Result", open.getStringExtra("MatchType"));
        assertEquals("T20", open.getStringExtra("MatchT"));

        // The offline pull must not advance the window, so the online pull that follows asks for
        // the same next window.
        setOnline(false); // a swipe offline loads nothing, and the next one asks for the same window
        pull(results.swipeRefresh);
        setOnline(true);
        pull(results.swipeRefresh);
        // The next window adds two results, 82 and 81, as rows 14 and 15.
        await(() -> list.getAdapter().getItemCount() == 16);
        assertEquals("MMAMMAMMAMMAMMMM", rows(list));
        assertEquals(82, results.displayItems.get(14).getMatchId());
        assertEquals(81, results.displayItems.get(15).getMatchId());
    }
}
