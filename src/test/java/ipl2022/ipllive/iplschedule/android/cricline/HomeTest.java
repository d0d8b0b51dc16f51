/*
 * Checks the home fragment inside HomeMatchActivity: the live-match pager, the recent results
 * list, the news list, the results' dot colours, the wake lock and the periodic poll that reloads
 * live matches. @Before builds a fresh online activity with settings already stored, and each test
 * waits with await until the network answers have been bound before it asserts. Pager pages are
 * found by their title text rather than by position.
 */
package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ipl2022.ipllive.iplschedule.android.cricline.cricketline.PrefConstants;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.NewsResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeMatchActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.NewsAdapter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

/** J7: HomeFragment, as HomeMatchActivity shows it first. */
public class HomeTest extends AppTestBase {

    private ActivityController<HomeMatchActivity> controller;
    private HomeMatchActivity activity;
    private ViewPager pager;

    @Before
    public void open() throws Exception {
        setOnline(true);
        storeSettings();
        controller = Robolectric.buildActivity(HomeMatchActivity.class).setup();
        activity = controller.get();
        // The pager holding one page per live match.
        pager = activity.findViewById(R.id.comentryPager);
    }

    /** Destroying the activity stops the poller. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Every tap checked in this class must open HomeActivity; the helper asserts that and returns
     * the intent so the caller can check its extras.
     */
    private Intent tap(View view) {
        view.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /** The pager's page whose title is given, or null while it is not laid out. */
    private View page(String title) {
        // A ViewPager's children are only the pages laid out so far and need not follow adapter
        // order, so pages are matched by title.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(text(pager.getChildAt(i), R.id.txtTitle))) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void homeShowsLiveMatchesResultsAndNews() throws Exception {
        RecyclerView results = activity.findViewById(R.id.rv_matches);
        RecyclerView news = activity.findViewById(R.id.recyclerNews);
        // Waits until the live page, the first result row and the first news row are all bound,
        // since they arrive from separate network answers.
        await(() -> page("Indian T20 League 2024, Match 24") != null
                && results.findViewHolderForAdapterPosition(0) != null && news.findViewHolderForAdapterPosition(0) != null);

        // The live matches: scores and rates of match 101 from jsondata/jsonruns, the footer prefs.
        assertEquals(2, pager.getAdapter().getCount());
        View live = page("Indian T20 League 2024, Match 24");
        // All five texts are joined with spaces and compared in one assertion.
        assertEquals("142/3 180/6 Overs (15.3) 52 55", text(live, R.id.scorea) + " " + text(live, R.id.scoreb) + " "
                + text(live, R.id.overs) + " " + text(live, R.id.rate) + " " + text(live, R.id.rate2));
        SharedPreferences prefs = app.getSharedPreferences(PrefConstants.PREF_NAME, Context.MODE_PRIVATE);
        // The footer prefs are written while the live matches are handled, so they can be checked
        // once the pager is filled.
        assertEquals("http://127.0.0.1:8089/ads/footer.png", prefs.getString("starMainfooterurl", ""));
        assertEquals("https://www.example.com/cricline/sponsor", prefs.getString("starMainfooterredirect", ""));
        Intent open = tap(live);
        assertEquals("101 Live T20", open.getStringExtra("MatchId") + " " + open.getStringExtra("MatchType") + " "
                + open.getStringExtra("MatchT"));

        // Recent results, MatchResults 0..10: the data's first ten.
        assertEquals(10, results.getAdapter().getItemCount());
        View result = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sunrisers Hyderabad won by 2 runs", text(result, R.id.txtResult));
        // The result row opens on its card_view, not on the whole item view.
        open = tap(result.findViewById(R.id.card_view));
        assertEquals("92 Result", open.getStringExtra("MatchId") + " " + open.getStringExtra("MatchType"));

        // News from SportsNews.
        assertEquals(3, news.getAdapter().getItemCount());
        assertEquals("Chennai chase 181 at home", text(news.findViewHolderForAdapterPosition(0).itemView, R.id.newsHeading));
    }

    /**
     * The results' dots take the colours their resource ids name; a news row bound again to an
     * article with no image drops the earlier picture; the screen is kept on only while shown.
     */
    @Test
    public void dotsColoursNewsImagesAndWakeLock() throws Exception {
        RecyclerView results = activity.findViewById(R.id.rv_matches);
        RecyclerView news = activity.findViewById(R.id.recyclerNews);
        // Only waits for a first result row and for the news adapter to be set; news rows are
        // created by hand below.
        await(() -> results.findViewHolderForAdapterPosition(0) != null && news.getAdapter() != null);
        Set<Integer> colours = new HashSet<>();
        // This Canvas records the paint colour of each line drawn on it, so drawing the decoration
        // onto it collects the dot colours.
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                colours.add(paint.getColor());
            }
        };
        // Draws the first item decoration directly, with no layout pass.
        results.getItemDecorationAt(0).onDrawOver(canvas, results, new RecyclerView.State());
        // Set equality: exactly these two colours are drawn, and no others.
        assertEquals(new HashSet<>(Arrays.asList(app.getColor(R.color.colorPrimary), app.getColor(R.color.overs_text_color))), colours);

        NewsAdapter adapter = (NewsAdapter) news.getAdapter();
        // A holder made outside the RecyclerView, so the same holder can be bound to two articles
        // in turn.
        NewsAdapter.NewsViewHolder row = adapter.createViewHolder(news, 0);
        adapter.bindViewHolder(row, 0);
        // Glide tags the image view while a request is attached to it.
        assertNotNull(row.newsImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        ((NewsResponse.Article) adapter.getItem(1)).setUrlToImage(null);
        adapter.bindViewHolder(row, 1);
        // The tag is gone, so binding an article with no image clears the earlier request.
        assertNull(row.newsImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));

        // The most recent wake lock is held while the screen is shown.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Pausing releases the wake lock and resuming takes it again.
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /**
     * The poll picks up a change within seconds. A non-blank result shows in place of scores and
     * rates; a Test hides the rates; a blank result with empty jsondata shows neither, and only
     * matches with jsondata set the footer prefs (the last one wins).
     */
    @Test
    public void pollShowsResultTestAndNotStartedStates() throws Exception {
        // Waits for the first poll's two pages before changing the data.
        await(() -> pager.getAdapter().getCount() == 2);
        JsonObject data = data();
        JsonArray live = data.getAsJsonArray("liveMatches");
        // A result on match 0 should show in place of its scores and rates.
        live.get(0).getAsJsonObject().addProperty("Result", "Chennai Super Kings won by 5 wickets");
        live.get(1).getAsJsonObject().addProperty("adimage", "http://127.0.0.1/ads/test.png");
        // A deep copy, so the changes below leave match 0 as it is.
        JsonObject later = live.get(0).getAsJsonObject().deepCopy();
        later.addProperty("Title", "Match 25");
        // A result of one space counts as blank, so no result is shown.
        later.addProperty("Result", " ");
        later.addProperty("jsondata", "");
        later.addProperty("adimage", "http://127.0.0.1/ads/later.png");
        live.add(later);
        writeData(data);
        // Selecting page 1 keeps its neighbour, page 2 (Match 25), laid out, so it can be found as
        // a child.
        pager.setCurrentItem(1);
        // Waits until a poll has brought the third page.
        await(() -> pager.getAdapter().getCount() == 3 && page("Match 25") != null);

        View result = page("Indian T20 League 2024, Match 24");
        assertEquals("Chennai Super Kings won by 5 wickets", text(result, R.id.txtResult));
        assertEquals(View.VISIBLE, result.findViewById(R.id.txtResult).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.scorea).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.rateLL).getVisibility());
        View test = page("England tour of India 2024, 2nd Test");
        assertEquals("245/4", text(test, R.id.scorea));
        assertEquals(View.VISIBLE, test.findViewById(R.id.scorea).getVisibility());
        assertEquals(View.GONE, test.findViewById(R.id.rateLL).getVisibility());
        // Match 25 has a blank result and empty jsondata, so its scores, rates and result are all
        // hidden.
        for (int id : new int[] {R.id.scorea, R.id.rateLL, R.id.txtResult}) {
            assertEquals(View.GONE, page("Match 25").findViewById(id).getVisibility());
        }
        SharedPreferences prefs = app.getSharedPreferences(PrefConstants.PREF_NAME, Context.MODE_PRIVATE);
        // Match 25 has empty jsondata and sets no footer prefs, so the last match that does, the
        // Test, leaves its adimage.
        assertEquals("http://127.0.0.1/ads/test.png", prefs.getString("starMainfooterurl", ""));
    }
}
