/*
 * Exercises HomeActivity opened on a live match, checking what its live line shows as the server's
 * data changes. open stores settings, goes online and builds the same intent a live-match card
 * sends. It then waits until the first score appears. Tests change innings fields with setInnings
 * and wait on later polls for the screen to follow. Spoken text is read from the last TextToSpeech
 * instance. The @After method winds the activity down so its polling ends with the test.
 */
package ipl2022.ipllive.iplschedule.android.cricline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

/** J12: the live line of HomeActivity's Live tab, polled from LiveLine_Match every second. */
public class LiveLineTest extends AppTestBase {

    /**
     * Kept so stopPolling can end the activity; it stays null if a test fails before open builds
     * it.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    /** Opens the match as a live-match card does (CommentaryPagerAdapter) and waits for its score. */
    private void open(String matchId, String format, String scoreA) throws Exception {
        storeSettings();
        setOnline(true);
        JsonObject match = match(data(), matchId);
        Intent intent = new Intent(app, HomeActivity.class)
                .putExtra("MatchId", matchId).putExtra("MatchType", "Live").putExtra("MatchT", format)
                .putExtra("Match", match.get("Title").getAsString())
                .putExtra("TeamA", match.get("TeamA").getAsString()).putExtra("TeamB", match.get("TeamB").getAsString());
        // setup runs create, start and resume, so the live line starts loading at once.
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        activity = controller.get();
        // idleUntil returns false if the score never arrives, which fails the test here instead of
        // at a later assert.
        assertTrue(idleUntil(() -> text(R.id.score).equals(scoreA)));
    }

    @After
    public void stopPolling() {
        if (controller != null) {
            // Pause, stop and destroy, in lifecycle order.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Linear search of liveMatches by MatchId string. It returns the object inside data itself, so
     * callers' edits change data before writeData. An unknown id fails with an AssertionError
     * naming it.
     */
    private static JsonObject match(JsonObject data, String matchId) {
        for (var m : data.getAsJsonArray("liveMatches")) {
            if (m.getAsJsonObject().get("MatchId").getAsString().equals(matchId)) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError(matchId);
    }

    /** Changes innings fields of the live match in the server's data. */
    private static void setInnings(String matchId, String... keyValues) throws Exception {
        JsonObject data = data();
        JsonObject innings = match(data, matchId).getAsJsonObject("jsondata").getAsJsonObject("Innings");
        for (int i = 0; i < keyValues.length; i += 2) {
            innings.addProperty(keyValues[i], keyValues[i + 1]);
        }
        // Persisted so the next poll serves the changed innings.
        writeData(data);
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<String> spoken() {
        // The last TextToSpeech created is taken to be the activity's own.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    @Test
    public void liveLineShowsTheMatchOfTheServer() throws Exception {
        open("101", "T20", "142/3");
        assertEquals("180/6", text(R.id.scoreb));
        assertEquals("15.3 Overs", text(R.id.overs));
        assertEquals("Chennai Super Kings", text(R.id.teama));
        assertEquals("R. Kumar", text(R.id.strikerbatsman));
        assertEquals("S. Patel", text(R.id.batsman));
        assertEquals("41", text(R.id.strikerruns));
        assertEquals("30", text(R.id.strikerballs));
        assertEquals("23", text(R.id.nonstrikerruns));
        assertEquals("18", text(R.id.nonstrikerballs));
        assertEquals("4", text(R.id.striker4s));
        assertEquals("J. Singh 3.3-0-28-1", text(R.id.bowlerstatus));
        // The six ball views, joined in order with spaces.
        assertEquals("1 0 4 wd 2 4", String.join(" ", text(R.id.textFirstballScore), text(R.id.textSecondballScore),
                text(R.id.textThirdballScore), text(R.id.textFourthballScore), text(R.id.textFifthballScore),
                text(R.id.textSixthballScore)));
        // 142 runs in 15.3 overs is 93 balls, and 142 / 93 × 6 = 9.161, shown as 9.16.
        assertEquals("Current Run Rate 9.16", text(R.id.ccRR));
        // 39 runs needed in 27 balls gives 39 / 27 × 6 = 8.666, shown as 8.67.
        assertEquals("R.R.R : 8.67", text(R.id.RRR));
        assertEquals("Chennai Super Kings needs 39 runs in 27 balls to win", text(R.id.target));
        assertEquals("52 55 176 179 20 CSK 39 27", String.join(" ", text(R.id.rateA), text(R.id.rateB),
                text(R.id.session), text(R.id.sessionb), text(R.id.sessionover), text(R.id.fav),
                text(R.id.sessionrunx), text(R.id.sessionballx)));
        assertEquals("CSK need 39 runs in 27 balls", text(R.id.summary));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llODI).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llTest).getVisibility());
        assertTrue(String.valueOf(activity.findViewById(R.id.img_teamA)
                .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("[model=" + app.getString(R.string.teamURL) + "csk.png"));
        // Strike rates come from the runs and balls already shown, so from the second poll on.
        assertTrue(idleUntil(() -> text(R.id.srStriker).equals("136.0")));
        // 23 × 100 / 18 is 127.8 with the fraction dropped, just as 41 × 100 / 30 gives the
        // striker's 136.0.
        assertEquals("127.0", text(R.id.srOther));
        // The Speaker box is still unchecked, so nothing was spoken yet.
        assertTrue(spoken().isEmpty());

        // A new ball with the Speaker checked blinks and is spoken.
        ((CheckBox) activity.findViewById(R.id.Speaker)).setChecked(true);
        setInnings("101", "Commentary", "6-6-6");
        TextView commentary = activity.findViewById(R.id.textView99);
        // Clears earlier animations so the count below only sees the blink from this ball.
        shadowOf(commentary).clearAnimations();
        assertTrue(idleUntil(() -> commentary.getText().toString().equals("6-6-6")));
        // The commentary "6-6-6" is spoken as the single word "six".
        assertEquals(List.of("six"), spoken());
        assertEquals(1, shadowOf(commentary).getAnimations().size());

        // A pull reloads at once, with polling stopped, and stops the spinner.
        controller.pause();
        // Changed while paused, so only the pull can bring it to the screen.
        setInnings("101", "ScoreA", "150/3");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        assertFalse(swipe.isRefreshing());
        // Pulls down past the trigger distance and then completes the spinner animation.
        pull(swipe);
        assertTrue(idleUntil(() -> text(R.id.score).equals("150/3")));
        // The reload stops the spinner once the new score is shown.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void testMatchShowsTheTestPanelAndNoRequiredRate() throws Exception {
        open("102", "Test", "245/4");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTest).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llODI).getVisibility());
        assertEquals("India England 1.85 1.90 4.20 4.40 2.60 2.70", String.join(" ", text(R.id.TestTeamA),
                text(R.id.TestTeamB), text(R.id.TestTeamARate1), text(R.id.TestTeamARate2), text(R.id.TestTeamBRate1),
                text(R.id.TestTeamBRate2), text(R.id.drawRateA), text(R.id.drawRateB)));
        // "C.RR: 3.58|..." has no R.RR part, and TotalBalls "00" sets no target.
        assertEquals("Current Run Rate 3.58", text(R.id.ccRR));
        // With no required rate in the data the rate shows 0.0, and the empty target matches
        // TotalBalls "00".
        assertEquals("R.R.R : 0.0", text(R.id.RRR));
        assertEquals("", text(R.id.target));
    }

    @Test
    public void onlyANewCommentaryBlinksAndSpeaksAndAnEmptyOneHoldsTheScores() throws Exception {
        open("101", "T20", "142/3");
        TextView commentary = activity.findViewById(R.id.textView99);
        ((CheckBox) activity.findViewById(R.id.Speaker)).setChecked(true);
        // Cleared so that the first unchanged commentary can be shown to add no animation.
        shadowOf(commentary).clearAnimations();

        // The same commentary again: no blink, no speech.
        setInnings("101", "Striker4s", "5");
        // Waiting for the new four count proves a poll landed while the commentary stayed the
        // same.
        assertTrue(idleUntil(() -> text(R.id.striker4s).equals("5")));
        assertTrue(shadowOf(commentary).getAnimations().isEmpty());
        assertTrue(spoken().isEmpty());

        // A new one: blink and speech; fewer than six balls fill the first views only, in lower case;
        // a batsman's "-" runs keep his strike rate.
        setInnings("101", "Commentary", "3", "LastSixBalls", "6-W", "BatsmenScores", "-,50|-,40");
        assertTrue(idleUntil(() -> commentary.getText().toString().equals("3")));
        // A "3" commentary is spoken as "3 run".
        assertEquals(List.of("3 run"), spoken());
        assertEquals(1, shadowOf(commentary).getAnimations().size());
        assertEquals("6 w 4", String.join(" ", text(R.id.textFirstballScore), text(R.id.textSecondballScore),
                text(R.id.textThirdballScore)));
        assertTrue(idleUntil(() -> text(R.id.srStriker).equals("125.0")));
        assertEquals("127.0", text(R.id.srOther));

        // An empty commentary leaves the scores and balls as they were; TotalBalls "0" hides the target.
        setInnings("101", "Commentary", "", "ScoreA", "150/3", "LastSixBalls", "1-1-1-1-1-1", "TotalBalls", "0");
        // The hidden target is the sign that this poll was handled; the asserts below show its
        // other fields were ignored.
        assertTrue(idleUntil(() -> activity.findViewById(R.id.target).getVisibility() == View.GONE));
        assertEquals("142/3", text(R.id.score));
        assertEquals("6", text(R.id.textFirstballScore));
        assertEquals("3", commentary.getText().toString());
        // Still only the earlier "3 run"; the empty commentary speaks nothing.
        assertEquals(1, spoken().size());
    }

    /**
     * One batsman's score, as after a wicket, updates the other; an empty answer or one with no
     * score JSON leaves the screen as it was.
     */
    @Test
    public void partialScoresAndEmptyAnswersKeepTheScreen() throws Exception {
        open("101", "T20", "142/3");
        // A single value on each side of the "|" updates the non-striker's runs and balls, while
        // the striker keeps 41 off 30.
        setInnings("101", "BatsmenScores", "25|19");
        assertTrue(idleUntil(() -> text(R.id.nonstrikerballs).equals("19")));
        assertEquals("25 41 30", text(R.id.nonstrikerruns) + " " + text(R.id.strikerruns) + " " + text(R.id.strikerballs));
        setInnings("101", "BatsmenScores", "27,44|20");
        assertTrue(idleUntil(() -> text(R.id.nonstrikerballs).equals("20")));
        assertEquals("44 30", text(R.id.strikerruns) + " " + text(R.id.strikerballs));

        JsonObject data = data();
        // A null jsondata gives an answer with no score JSON.
        match(data, "101").add("jsondata", JsonNull.INSTANCE);
        writeData(data);
        // 1500 ms covers at least one poll at one-second intervals.
        idle(1500);
        // The same data, still with null jsondata, now has no match 101, so the server's answer
        // for 101 is empty.
        match(data, "101").addProperty("MatchId", "100");
        writeData(data);
        idle(1500);
        // Neither answer changed the score shown before.
        assertEquals("142/3", text(R.id.score));
    }

    /**
     * Drags the page down by 500 px, as a finger pulling to refresh, then ends the spinner's
     * move-in animation, which notifies the refresh listener (Robolectric draws no frames).
     */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Events share one down time, and each event is 10 ms after the last.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger moves from 10 to 510 px down the middle of the layout: a 500 px drag.
        float[] ys = {10, 30, 510, 510};
        for (int i = 0; i < actions.length; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], x, ys[i], 0));
        }
        // Releasing past the trigger distance has started the refresh, but the listener runs only
        // when the animation below ends.
        assertTrue(swipe.isRefreshing());
        // onAnimationEnd is protected on View, so reflection with setAccessible is needed to call
        // it.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(swipe.getChildAt(1)); // the spinner's circle, after the page
    }
}
