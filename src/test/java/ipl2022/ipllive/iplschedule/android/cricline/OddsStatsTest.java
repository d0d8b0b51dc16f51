/*
 * Opens a match's odds or stats tab in HomeActivity, after data edited through data() and
 * writeData, and checks what the tab binds. The odds test reads rows back through MatchOddsAdapter
 * by binding one reused holder to several positions. The stats tests read the detail text, the tab
 * titles and the HTML each page's web view was given. Every test stores settings and goes online
 * first, and waits with idleUntil before asserting.
 */
package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MatchStatsFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.MatchOddsAdapter;

import org.junit.Test;

/** J15 and J16: the odds and stats tabs of HomeActivity. */
public class OddsStatsTest extends AppTestBase {

    /**
     * Opens the match with a fixed title, status "Result" and format "T20", then taps the given
     * tab button and returns the fragment that tap yields.
     */
    private static Fragment openTab(String id, int button) {
        return tap(openMatch(id, "Match " + id, "Result", "T20"), button);
    }

    /**
     * Joins the row's eight text views with "|" so one assertion checks a whole bound row.
     */
    private static String text(MatchOddsAdapter.MatchOddsViewHolder row) {
        return row.timeText.getText() + "|" + row.battingTeamText.getText() + "|" + row.scoreText.getText() + "|"
                + row.oversText.getText() + "|" + row.rateAText.getText() + "|" + row.rateBText.getText() + "|"
                + row.sessionAText.getText() + "|" + row.sessionBText.getText();
    }

    @Test
    public void oddsTabListsTheMatchOdds() throws Exception {
        storeSettings();
        setOnline(true);
        JsonObject data = data();
        // Gives the second odds entry of match 101 a time with no space, for the last check below.
        data.getAsJsonObject("odds").getAsJsonArray("101").get(1).getAsJsonObject().addProperty("Time", "20:57");
        writeData(data);
        RecyclerView list = openTab("101", R.id.ll_matchodds).getView().findViewById(R.id.recyclerTeamA);
        assertTrue(idleUntil(() -> list.getAdapter() != null));

        MatchOddsAdapter adapter = (MatchOddsAdapter) list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // One holder of view type 0 is bound to rows 0, 2 and 1 in turn; each bind overwrites all
        // eight texts.
        MatchOddsAdapter.MatchOddsViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        // The time shows from its space to its last colon.
        assertEquals(" 21:05|CSK|142/3|15.3|52|55|176|179", text(row));
        adapter.bindViewHolder(row, 2);
        assertEquals(" 20:48|CSK|96/2|11.0|64|67|168|171", text(row));
        // A time with no space is shown as it is.
        adapter.bindViewHolder(row, 1);
        assertEquals("20:57", row.timeText.getText().toString());
    }

    @Test
    public void statsTabShowsDetailAndWebTabs() throws Exception {
        storeSettings();
        setOnline(true);
        JsonObject stats = data().getAsJsonObject("stats").getAsJsonObject("101");
        MatchStatsFragment fragment = (MatchStatsFragment) openTab("101", R.id.ll_stats);
        TabLayout tabs = fragment.getView().findViewById(R.id.sliding_tabs);
        // Waits until all three tabs are there before reading any of them.
        assertTrue(idleUntil(() -> tabs.getTabCount() == 3));

        assertEquals(stats.get("MatchDetail").getAsString(), fragment.matchDetailView.getText().toString());
        assertEquals("Weather", tabs.getTabAt(0).getText().toString());
        assertEquals("Toss", tabs.getTabAt(1).getText().toString());
        assertEquals("Fantasy", tabs.getTabAt(2).getText().toString());
        assertEquals(stats.get("FirstTabContent").getAsString(), page(fragment, 0));
        // The banner is an AdView added as the first child of the banner container.
        assertTrue(fragment.bannerContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void blankTabTitleSkipsItsTab() throws Exception {
        storeSettings();
        setOnline(true);
        JsonObject data = data();
        JsonObject stats = data.getAsJsonObject("stats").getAsJsonObject("101");
        // Two spaces rather than an empty string, so a title that is only whitespace is what must
        // drop its tab.
        stats.addProperty("SecondTabTitle", "  ");
        writeData(data);
        MatchStatsFragment fragment = (MatchStatsFragment) openTab("101", R.id.ll_stats);
        TabLayout tabs = fragment.getView().findViewById(R.id.sliding_tabs);
        assertTrue(idleUntil(() -> tabs.getTabCount() > 0));

        // The blank tab's page goes too: Fantasy moves to index 1 and page 1 shows the third tab's
        // content.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Fantasy", tabs.getTabAt(1).getText().toString());
        assertEquals(stats.get("ThirdTabContent").getAsString(), page(fragment, 1));
    }

    /** The HTML the web view of a stats page was given. */
    private static String page(MatchStatsFragment fragment, int position) throws Exception {
        ViewPager pager = fragment.getView().findViewById(R.id.viewPager);
        // The page fragment comes from the pager's FragmentPagerAdapter; its view is null until it
        // is created, hence the wait below.
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        assertTrue(idleUntil(() -> page.getView() != null));
        // Robolectric's shadow keeps the last loadDataWithBaseURL call, and its data field is the
        // HTML that was passed.
        return shadowOf((WebView) page.getView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }
}
