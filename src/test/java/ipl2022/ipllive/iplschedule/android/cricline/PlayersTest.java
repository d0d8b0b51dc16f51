/*
 * Checks the playing XI in its two layouts, using match 88 for both. A Test match gets a
 * PlayingXiFragment whose one LinearLayout holds, for each team and innings, a title row, the
 * player rows and a closing row. The ODI match here gets a MatchSummaryFragment with one tab and
 * page per side. For a match with no players entry, an error reply or an unreadable one, the
 * no-data view must show or the spinner must stop.
 */
package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MatchSummaryFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.PlayingXiFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.PlayingXiHeaderView;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.PlayingXiMatchView;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.PlayingXiPlayerView;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.TeamPlayerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** J13 and J14: the playing XI tab of HomeActivity, by team pages and by team and innings. */
public class PlayersTest extends AppTestBase {

    /** The player names a team page lists, bound through its adapter. */
    private static List<String> names(MatchSummaryFragment summary, int page) {
        // The page's view and list adapter must already exist, so callers wait for them with
        // idleUntil; otherwise this throws a NullPointerException.
        RecyclerView list = summary.pagerAdapter.getItem(page).getView().findViewById(R.id.recyclerTeamA);
        TeamPlayerAdapter adapter = (TeamPlayerAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a new holder of view type 0 that is bound and read, so the list
            // comes out in the adapter's own order.
            TeamPlayerAdapter.TeamPlayerViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            names.add(holder.nameText.getText().toString());
        }
        return names;
    }

    @Test
    public void playingXiSplitsPlayersIntoTeamPages() throws Exception {
        storeSettings();
        setOnline(true);
        HomeActivity activity = openMatch("88", "England tour of India 2024, 1st Test", "Result", "ODI");
        MatchSummaryFragment summary = (MatchSummaryFragment) shown(activity);
        TabLayout tabs = summary.getView().findViewById(R.id.tabLayout);
        // The wait covers both tabs and the second page's list adapter before any name is read.
        assertTrue(idleUntil(() -> tabs.getTabCount() == 2
                && summary.pagerAdapter.getItem(1).getView() != null
                && ((RecyclerView) summary.pagerAdapter.getItem(1).getView().findViewById(R.id.recyclerTeamA)).getAdapter() != null));

        // Each tab is titled with the name and role of the last player of its side.
        assertEquals("R. Iyer (All-rounder) ", tabs.getTabAt(0).getText().toString());
        assertEquals("O. Patel (Bowler) ", tabs.getTabAt(1).getText().toString());
        // Page 0 lists Team A's players of both innings in the order received, innings 1 then
        // innings 2; the last of them also titles tab 0.
        assertEquals(Arrays.asList("V. Rao", "K. Nair", "A. Menon", "V. Rao", "K. Nair", "R. Iyer"), names(summary, 0));
        assertEquals(Arrays.asList("J. Carter", "T. Hughes", "M. Brooks", "J. Carter", "T. Hughes", "O. Patel"), names(summary, 1));
        // With players present, the no-data layout stays gone and a banner AdView is first in the
        // banner container.
        assertEquals(View.GONE, summary.noDataLayout.getVisibility());
        assertTrue(summary.bannerContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void matchWithoutPlayersShowsNoDataView() throws Exception {
        storeSettings();
        setOnline(true);
        // Match 201 has no entry under players, so the reply has success false and an empty data
        // list.
        HomeActivity activity = openMatch("201", "Match", "Upcoming", "T20");
        MatchSummaryFragment summary = (MatchSummaryFragment) shown(activity);
        assertTrue(idleUntil(() -> summary.noDataLayout.getVisibility() == View.VISIBLE));
        // On no data, both the main layout and the refresh layout are hidden and no tabs are
        // created.
        assertEquals(View.GONE, summary.mainLayout.getVisibility());
        assertEquals(View.GONE, summary.swipeRefresh.getVisibility());
        assertEquals(0, ((TabLayout) summary.getView().findViewById(R.id.tabLayout)).getTabCount());
    }

    /**
     * A reply with success false, an error reply or one that can't be read stops the spinners of
     * both playing XI pages.
     */
    @Test
    public void unknownMatchOrErrorReplyStopsTheSpinner() throws Exception {
        storeSettings();
        setOnline(true);
        // 999 has no players entry either, so the first reply is success false.
        MatchSummaryFragment summary = (MatchSummaryFragment) shown(openMatch("999", "Match", "Result", "ODI"));
        assertTrue(idleUntil(() -> summary.noDataLayout.getVisibility() == View.VISIBLE));
        assertFalse(summary.swipeRefresh.isRefreshing());

        // Opening 999 as a Test match shows PlayingXiFragment instead, whose own load must also
        // stop its spinner.
        PlayingXiFragment xi = (PlayingXiFragment) tap(openMatch("999", "Match", "Result", "Test"), R.id.ll_playingxi);
        assertTrue(idleUntil(() -> !xi.swipeRefresh.isRefreshing()));
        JsonObject data = data();
        data.remove("players"); // the server answers 500
        writeData(data);
        // loadPlayingXi sets the spinner running before it returns, which the next line checks,
        // and the failed call must clear it.
        xi.loadPlayingXi();
        assertTrue(xi.swipeRefresh.isRefreshing());
        assertTrue(idleUntil(() -> !xi.swipeRefresh.isRefreshing()));
        data.add("players", JsonParser.parseString("{\"999\": \"none\"}")); // a reply that can't be read
        writeData(data);
        // This reply has success true but data is a string rather than a list, so the failure path
        // must stop the spinner again.
        xi.loadPlayingXi();
        assertTrue(xi.swipeRefresh.isRefreshing());
        assertTrue(idleUntil(() -> !xi.swipeRefresh.isRefreshing()));
    }

    @Test
    public void testPlayingXiGroupsByTeamAndInnings() throws Exception {
        storeSettings();
        setOnline(true);
        HomeActivity activity = openMatch("88", "England tour of India 2024, 1st Test", "Result", "Test");
        PlayingXiFragment xi = (PlayingXiFragment) tap(activity, R.id.ll_playingxi);
        LinearLayout list = xi.expandableView;
        // 4 sections: a title, the players, a closing row
        assertTrue(idleUntil(() -> list.getChildCount() == 4 * 2 + 12));

        // Section title -> the players under it, in the order shown (sections may come in any order).
        Map<String, List<String>> sections = new HashMap<>();
        List<String> current = null;
        // Rows are read top to bottom: a match view opens a section, player views join it, and a
        // header view closes it; a player row outside an open section throws on current.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof PlayingXiMatchView) {
                current = new ArrayList<>();
                sections.put(((PlayingXiMatchView) row).titleText.getText().toString(), current);
            } else if (row instanceof PlayingXiPlayerView) {
                current.add(((PlayingXiPlayerView) row).holder.nameText.getText().toString());
            } else {
                assertTrue(row instanceof PlayingXiHeaderView);
                current = null;
            }
        }
        // Each section lists its players in the reverse of the order received.
        Map<String, List<String>> expected = new HashMap<>();
        // Each list is the received order reversed; Team A's innings 1 arrives in the order page 0
        // of the other layout shows first.
        expected.put("Team A - Innings 1", Arrays.asList("A. Menon", "K. Nair", "V. Rao"));
        expected.put("Team B - Innings 1", Arrays.asList("M. Brooks", "T. Hughes", "J. Carter"));
        expected.put("Team A - Innings 2", Arrays.asList("R. Iyer", "K. Nair", "V. Rao"));
        expected.put("Team B - Innings 2", Arrays.asList("O. Patel", "T. Hughes", "J. Carter"));
        // HashMap equality ignores the order of the sections but not the order of players within
        // each.
        assertEquals(expected, sections);
    }
}
