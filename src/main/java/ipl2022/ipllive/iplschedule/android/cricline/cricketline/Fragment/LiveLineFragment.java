/*
 * Shows a live cricket score screen. From view creation until pause it requests the current match
 * once a second, decodes the score and rate JSON of the first returned entry with Gson, and writes
 * the pieces into many TextViews. onCreateView binds and themes the views, then starts a
 * single-thread scheduler whose ticks move to the UI thread and call loadLiveScore. Its Retrofit
 * callback fills the views and hands commentary, team names and the last six balls to
 * updateScoreViews. lastCommentary and ballChanged carry state between polls so only new
 * commentary blinks and is spoken; onPause stops polling and speech, and onResume restarts both.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdMobNativeLoader;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.AppUtils;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.ElasticInterpolator;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.PrefConstants;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.LiveInnings;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.LiveMatchDetail;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.LiveRate;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.LiveRateDetail;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchEntry;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits isNetworkAvailable, createService, startRefresh and stopRefresh, which the polling and
 * pull-to-refresh code depend on. The many public view fields are filled once in bindViews and
 * afterwards only written by the poll callback and updateScoreViews.
 */
public class LiveLineFragment extends BaseFragment {
    /**
     * Period in seconds for scheduleAtFixedRate. Each tick only posts work to the UI thread, and
     * the request itself is asynchronous, so a slow reply does not delay the next tick and several
     * requests for the same match can be outstanding at once.
     */
    private static final int REFRESH_INTERVAL = 1;
    public TextView score;
    public TextView rateA;
    public TextView rateB;
    public TextView sessionTitle;
    public TextView session;
    public TextView sessionB;
    public TextView bowlerStatus;
    public TextView bowlerStatusAlt;
    public TextView summary;
    public TextView sessionOver;
    public TextView favourite;
    public TextView scoreB;
    public TextView batsman;
    public TextView summaryTitle;
    public TextView sessionRunX;
    public TextView sessionBallX;
    public TextView overs;
    public TextView overTitle;
    public TextView strikerBatsman;
    public TextView runTitle;
    public TextView drawTitle;
    public TextView drawRateA;
    public TextView drawRateB;
    public TextView currentRunRate;
    public TextView requiredRunRate;
    public TextView strikerRuns;
    public TextView strikerBalls;
    public TextView srStriker;
    public TextView srOther;
    public TextView nonStrikerRuns;
    public TextView nonStrikerBalls;
    public TextView batsmanTitle;
    public TextView batsmanRTitle;
    public TextView batsmanBTitle;
    public TextView batsman4Title;
    public TextView batsman6Title;
    public TextView batsmanSrTitle;
    public TextView striker4s;
    public TextView nonStriker4s;
    public TextView strikerSix;
    public TextView nonStrikerSix;
    public TextView rateTv;
    /**
     * Holds the newest commentary read on a poll, but is only assigned once lastCommentary is
     * non-empty; it is then compared with lastCommentary to decide ballChanged.
     */
    public String lastBall = "";
    /**
     * Commentary of the last poll that counted as a change. The empty string means none has been
     * seen yet, so the first poll always counts as changed.
     */
    public String lastCommentary = "";
    /**
     * Set by the poll callback just before updateScoreViews runs: true makes updateScoreViews
     * blink and speak the commentary, false clears any running blink.
     */
    public boolean ballChanged = false;
    public TextView target;
    public TextView extraText;
    /**
     * Image names last handed to Glide, kept so team logos are reloaded only when the name changes
     * rather than on every one-second poll.
     */
    public String lastTeamAUrl = "";
    public String lastTeamBUrl = "";
    public TextView commentaryText;
    public TextView testTeamARate1;
    public TextView testTeamARate2;
    public TextView testTeamBRate1;
    public TextView testTeamBRate2;
    public TextView testTeamA;
    public TextView testTeamB;
    public ImageView teamAImage;
    public ImageView teamBImage;
    public AlertDialog dialog;
    public SharedPreferences prefs;
    public LinearLayout odiLayout;
    public ConstraintLayout overLayout;
    public ConstraintLayout layout6Balls;
    /**
     * Created anew in each onResume and shut down in onPause; speakBall uses it only when the
     * speaker checkbox is ticked and swallows any failure.
     */
    public TextToSpeech speech;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Host activity captured in bindViews; the poll callback passes it to Glide after checking
     * that getActivity() is non-null.
     */
    public Context context;
    private View rootView;
    private TextView teamA;
    private TextView teamB;
    private TextView fifthBallScore;
    private Animation blinkAnimation;
    private TextView fourthBallScore;
    private TextView firstBallScore;
    private TextView sixthBallScore;
    private TextView thirdBallScore;
    private TextView secondBallScore;
    private int pollState;
    private NestedScrollView scrollView;

    /**
     * Both are non-null only while polling runs; stopAutoRefresh clears refreshExecutor so that a
     * later startAutoRefresh can build a fresh one.
     */
    private ScheduledFuture<?> refreshTask;
    private ScheduledExecutorService refreshExecutor;
    private boolean loaded = false;
    private CheckBox speakerCheck;
    LinearLayout testLayout;

    /**
     * Starts polling at most once: a call while refreshExecutor exists does nothing, which matters
     * because onCreateView and onResume both call it on first display. Without network at call
     * time no executor is created, and polling stays off until this method is called again, as
     * from onResume.
     */
    private synchronized void startAutoRefresh() {
        pollState = -1;
        if (isNetworkAvailable() && refreshExecutor == null) {
            refreshExecutor = Executors.newSingleThreadScheduledExecutor();
            // Zero initial delay gives an immediate first load; later ticks follow every
            // REFRESH_INTERVAL seconds until the future is cancelled.
            refreshTask = refreshExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Ticks that find getActivity() null are dropped rather than queued.
                    if (getActivity() != null) {
                        // Views may only be touched on the main thread, so each tick posts
                        // loadLiveScore there instead of running it on the scheduler thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An exception here would be thrown on the main thread; it is
                                // dropped and the next tick simply tries again.
                                try {
                                    loadLiveScore();
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    }
                }
            }, 0, REFRESH_INTERVAL, TimeUnit.SECONDS);
        }
    }
     LinearLayout summaryLayout,batsmanLayout;

    RelativeLayout scoreLayout,scoreBallLayout;
    /**
     * Looks up every view in the inflated layout, colors them for the saved theme, and wires
     * touch, swipe and animation handling. It must finish before the first poll, because the
     * callback writes to these fields without null checks.
     */
    private void bindViews(View v) {
        context = getActivity();
        currentRunRate = v.findViewById(R.id.ccRR);
        requiredRunRate = v.findViewById(R.id.RRR);
        srStriker = v.findViewById(R.id.srStriker);
        srOther = v.findViewById(R.id.srOther);
        speakerCheck=v.findViewById(R.id.Speaker);
        summaryLayout = v.findViewById(R.id.live_summary_ll);

        batsmanLayout = v.findViewById(R.id.live_batsman_ll);

        scoreLayout = v.findViewById(R.id.live_score_rl);

        scoreBallLayout = v.findViewById(R.id.live_score_ball_rl);

        overLayout = v.findViewById(R.id.live_over_cl);

        testLayout = v.findViewById(R.id.llTest);

        odiLayout = v.findViewById(R.id.llODI);

        testTeamA = v.findViewById(R.id.TestTeamA);

        testTeamB = v.findViewById(R.id.TestTeamB);

        testTeamARate1 = v.findViewById(R.id.TestTeamARate1);

        testTeamARate2 = v.findViewById(R.id.TestTeamARate2);

        testTeamBRate1 = v.findViewById(R.id.TestTeamBRate1);

        testTeamBRate2 = v.findViewById(R.id.TestTeamBRate2);

        drawTitle = v.findViewById(R.id.draw_title);

        drawRateA = v.findViewById(R.id.drawRateA);

        drawRateB = v.findViewById(R.id.drawRateB);

        batsmanTitle = v.findViewById(R.id.batsman_title);

        batsmanRTitle = v.findViewById(R.id.batsman_r_title);

        batsmanBTitle = v.findViewById(R.id.batsman_b_title);

        batsman4Title = v.findViewById(R.id.batsman_4_title);

        batsman6Title = v.findViewById(R.id.batsman_6_title);

        batsmanSrTitle = v.findViewById(R.id.batsman_sr_title);

        striker4s = v.findViewById(R.id.striker4s);

        nonStriker4s = v.findViewById(R.id.nonstriker4s);

        strikerSix = v.findViewById(R.id.strikerSix);
		
		nonStrikerSix = v.findViewById(R.id.nonstrikerSix);

        scrollView = v.findViewById(R.id.scrollView);
        summary = v.findViewById(R.id.summary);
        summaryTitle = v.findViewById(R.id.summary_title);
        teamA = v.findViewById(R.id.teama);
        teamB = v.findViewById(R.id.teamb);
        overs = v.findViewById(R.id.overs);
        score = v.findViewById(R.id.score);
        scoreB = v.findViewById(R.id.scoreb);
        rateA = v.findViewById(R.id.rateA);
        bowlerTitle = v.findViewById(R.id.bowler_title);
        rateB = v.findViewById(R.id.rateB);
        sessionTitle = v.findViewById(R.id.session_title);
        overTitle = v.findViewById(R.id.over_title);
        runTitle = v.findViewById(R.id.run_title);
        favourite = v.findViewById(R.id.fav);
        sessionOver = v.findViewById(R.id.sessionover);
        session = v.findViewById(R.id.session);
        sessionB = v.findViewById(R.id.sessionb);
        sessionRunX = v.findViewById(R.id.sessionrunx);
        sessionBallX = v.findViewById(R.id.sessionballx);

        bowlerStatus = v.findViewById(R.id.bowlerstatus);
        bowlerDashTitle = v.findViewById(R.id.bowler_dash_title);
        bowlerStatusAlt = v.findViewById(R.id.bowlerstatus);

        strikerBatsman = v.findViewById(R.id.strikerbatsman);
        batsman = v.findViewById(R.id.batsman);
        strikerRuns = v.findViewById(R.id.strikerruns);
        strikerBalls = v.findViewById(R.id.strikerballs);
        nonStrikerRuns = v.findViewById(R.id.nonstrikerruns);
        nonStrikerBalls = v.findViewById(R.id.nonstrikerballs);

        layout6Balls = v.findViewById(R.id.layout6Balls);
        target = v.findViewById(R.id.target);
        lastSixTitle = v.findViewById(R.id.last_six_title);
        firstBallScore = v.findViewById(R.id.textFirstballScore);
        secondBallScore = v.findViewById(R.id.textSecondballScore);
        thirdBallScore = v.findViewById(R.id.textThirdballScore);
        fourthBallScore = v.findViewById(R.id.textFourthballScore);
        fifthBallScore = v.findViewById(R.id.textFifthballScore);
        sixthBallScore = v.findViewById(R.id.textSixthballScore);
        swipeRefresh = v.findViewById(R.id.swipeRefreshLayout);
        teamAImage = v.findViewById(R.id.img_teamA);
        teamBImage = v.findViewById(R.id.img_teamB);
        commentaryText = v.findViewById(R.id.textView99);
        rateTv = v.findViewById(R.id.rate_tv);
        // Lets the commentary TextView scroll its own text; the touch listeners below keep the
        // outer NestedScrollView from taking those drags.
        commentaryText.setMovementMethod(new ScrollingMovementMethod());

        // Theme 1 gives the dark backgrounds with white text and theme 0 the light backgrounds
        // with black text. Any other stored value leaves the colors from the layout XML untouched.
        if (AppUtils.getPrefInt(getActivity(),AppUtils.THEME_SELECTED)==1)
        {
            summaryLayout.setBackground(getResources().getDrawable(R.drawable.live_runtop_background));

            testLayout.setBackground(getResources().getDrawable(R.drawable.live_runtop_background));

            batsmanLayout.setBackground(getResources().getDrawable(R.drawable.live_runtop_background));

            scoreLayout.setBackground(getResources().getDrawable(R.drawable.live_runtop_background));

            scoreBallLayout.setBackground(getResources().getDrawable(R.drawable.live_runtop_background));

            layout6Balls.setBackground(getResources().getDrawable(R.drawable.live_runtop_background));

            overLayout.setBackground(getResources().getDrawable(R.drawable.live_runtop_background));

            currentRunRate.setTextColor(getActivity().getResources().getColor(R.color.white));

            requiredRunRate.setTextColor(getActivity().getResources().getColor(R.color.white));

            srStriker.setTextColor(getActivity().getResources().getColor(R.color.white));

            srOther.setTextColor(getActivity().getResources().getColor(R.color.white));


            testTeamA.setTextColor(getActivity().getResources().getColor(R.color.white));

            testTeamB.setTextColor(getActivity().getResources().getColor(R.color.white));

            testTeamARate1.setTextColor(getActivity().getResources().getColor(R.color.white));

            testTeamARate2.setTextColor(getActivity().getResources().getColor(R.color.white));

            testTeamBRate1.setTextColor(getActivity().getResources().getColor(R.color.white));

            testTeamBRate2.setTextColor(getActivity().getResources().getColor(R.color.white));

            drawTitle.setTextColor(getActivity().getResources().getColor(R.color.white));

            drawRateA.setTextColor(getActivity().getResources().getColor(R.color.white));

            drawRateB.setTextColor(getActivity().getResources().getColor(R.color.white));

            batsmanTitle.setTextColor(getActivity().getResources().getColor(R.color.white));

            batsmanRTitle.setTextColor(getActivity().getResources().getColor(R.color.white));

            batsmanBTitle.setTextColor(getActivity().getResources().getColor(R.color.white));

            batsman4Title.setTextColor(getActivity().getResources().getColor(R.color.white));

            batsman6Title.setTextColor(getActivity().getResources().getColor(R.color.white));

            batsmanSrTitle.setTextColor(getActivity().getResources().getColor(R.color.white));

            striker4s.setTextColor(getActivity().getResources().getColor(R.color.white));

            nonStriker4s.setTextColor(getActivity().getResources().getColor(R.color.white));

            strikerSix.setTextColor(getActivity().getResources().getColor(R.color.white));
			
			nonStrikerSix.setTextColor(getActivity().getResources().getColor(R.color.white));


            summary.setTextColor(getActivity().getResources().getColor(R.color.white));
            summaryTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
            teamA.setTextColor(getActivity().getResources().getColor(R.color.white));

            overs.setTextColor(getActivity().getResources().getColor(R.color.white));
            score.setTextColor(getActivity().getResources().getColor(R.color.white));
            rateA.setTextColor(getActivity().getResources().getColor(R.color.white));
            bowlerTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
            rateB.setTextColor(getActivity().getResources().getColor(R.color.white));
            sessionTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
            overTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
            runTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
            favourite.setTextColor(getActivity().getResources().getColor(R.color.white));

            bowlerStatus.setTextColor(getActivity().getResources().getColor(R.color.white));
            bowlerDashTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
            bowlerStatusAlt.setTextColor(getActivity().getResources().getColor(R.color.white));

            strikerBatsman.setTextColor(getActivity().getResources().getColor(R.color.white));
            batsman.setTextColor(getActivity().getResources().getColor(R.color.white));
            strikerRuns.setTextColor(getActivity().getResources().getColor(R.color.white));
            strikerBalls.setTextColor(getActivity().getResources().getColor(R.color.white));
            nonStrikerRuns.setTextColor(getActivity().getResources().getColor(R.color.white));
            nonStrikerBalls.setTextColor(getActivity().getResources().getColor(R.color.white));

            target.setTextColor(getActivity().getResources().getColor(R.color.white));
            lastSixTitle.setTextColor(getActivity().getResources().getColor(R.color.white));

            commentaryText.setTextColor(getActivity().getResources().getColor(R.color.white));
            rateTv.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
        else if(AppUtils.getPrefInt(getActivity(),AppUtils.THEME_SELECTED)==0)
        {
            summaryLayout.setBackground(getResources().getDrawable(R.drawable.live_runtop_light_background));

            testLayout.setBackground(getResources().getDrawable(R.drawable.live_runtop_light_background));

            batsmanLayout.setBackground(getResources().getDrawable(R.drawable.live_runtop_light_background));

            scoreLayout.setBackground(getResources().getDrawable(R.drawable.live_runtop_light_background));

            scoreBallLayout.setBackground(getResources().getDrawable(R.drawable.live_runtop_light_background));

            layout6Balls.setBackground(getResources().getDrawable(R.drawable.live_runtop_light_background));

            overLayout.setBackground(getResources().getDrawable(R.drawable.live_runtop_light_background));

            currentRunRate.setTextColor(getActivity().getResources().getColor(R.color.black));

            requiredRunRate.setTextColor(getActivity().getResources().getColor(R.color.black));

            srStriker.setTextColor(getActivity().getResources().getColor(R.color.black));

            srOther.setTextColor(getActivity().getResources().getColor(R.color.black));


            testTeamA.setTextColor(getActivity().getResources().getColor(R.color.black));

            testTeamB.setTextColor(getActivity().getResources().getColor(R.color.black));

            testTeamARate1.setTextColor(getActivity().getResources().getColor(R.color.black));

            testTeamARate2.setTextColor(getActivity().getResources().getColor(R.color.black));

            testTeamBRate1.setTextColor(getActivity().getResources().getColor(R.color.black));

            testTeamBRate2.setTextColor(getActivity().getResources().getColor(R.color.black));

            drawTitle.setTextColor(getActivity().getResources().getColor(R.color.black));

            drawRateA.setTextColor(getActivity().getResources().getColor(R.color.black));

            drawRateB.setTextColor(getActivity().getResources().getColor(R.color.black));

            batsmanTitle.setTextColor(getActivity().getResources().getColor(R.color.black));

            batsmanRTitle.setTextColor(getActivity().getResources().getColor(R.color.black));

            batsmanBTitle.setTextColor(getActivity().getResources().getColor(R.color.black));

            batsman4Title.setTextColor(getActivity().getResources().getColor(R.color.black));

            batsman6Title.setTextColor(getActivity().getResources().getColor(R.color.black));

            batsmanSrTitle.setTextColor(getActivity().getResources().getColor(R.color.black));

            striker4s.setTextColor(getActivity().getResources().getColor(R.color.black));

            nonStriker4s.setTextColor(getActivity().getResources().getColor(R.color.black));

            strikerSix.setTextColor(getActivity().getResources().getColor(R.color.black));
			
			nonStrikerSix.setTextColor(getActivity().getResources().getColor(R.color.black));


            summary.setTextColor(getActivity().getResources().getColor(R.color.black));
            summaryTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
            teamA.setTextColor(getActivity().getResources().getColor(R.color.black));

            overs.setTextColor(getActivity().getResources().getColor(R.color.black));
            score.setTextColor(getActivity().getResources().getColor(R.color.black));
            rateA.setTextColor(getActivity().getResources().getColor(R.color.black));
            bowlerTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
            rateB.setTextColor(getActivity().getResources().getColor(R.color.black));
            sessionTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
            overTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
            runTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
            favourite.setTextColor(getActivity().getResources().getColor(R.color.black));

            bowlerStatus.setTextColor(getActivity().getResources().getColor(R.color.black));
            bowlerDashTitle.setTextColor(getActivity().getResources().getColor(R.color.black));
            bowlerStatusAlt.setTextColor(getActivity().getResources().getColor(R.color.black));

            strikerBatsman.setTextColor(getActivity().getResources().getColor(R.color.black));
            batsman.setTextColor(getActivity().getResources().getColor(R.color.black));
            strikerRuns.setTextColor(getActivity().getResources().getColor(R.color.black));
            strikerBalls.setTextColor(getActivity().getResources().getColor(R.color.black));
            nonStrikerRuns.setTextColor(getActivity().getResources().getColor(R.color.black));
            nonStrikerBalls.setTextColor(getActivity().getResources().getColor(R.color.black));

            target.setTextColor(getActivity().getResources().getColor(R.color.black));
            lastSixTitle.setTextColor(getActivity().getResources().getColor(R.color.black));

            commentaryText.setTextColor(getActivity().getResources().getColor(R.color.black));
            rateTv.setTextColor(getActivity().getResources().getColor(R.color.black));
        }

        // A touch that starts on the outer scroll view lets ancestors intercept again, which
        // restores normal outer scrolling. Returning false leaves the event to the view's own
        // handling.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                commentaryText.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        // A touch on the commentary asks all its ancestors not to intercept, so a drag scrolls the
        // commentary text instead of the NestedScrollView.
        commentaryText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                commentaryText.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Loaded once here; updateScoreViews sets its interpolator and starts it on each poll that
        // brings new commentary.
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);

        // A pull-to-refresh runs the same loadLiveScore as the timer. The callback hides the
        // indicator with stopRefresh on failure or after a complete update.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLiveScore();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark_trans, R.color.colorAccent, R.color.colorPrimaryDark, R.color.box_bg);

    }

    /**
     * Stops polling. Calling it again is a no-op because of the null check, which is what happens
     * when onStop follows onPause.
     */
    private void stopAutoRefresh() {
        if (refreshExecutor != null) {
            // cancel(true) interrupts a tick in progress and shutdownNow discards pending ones.
            // Setting the field to null is what lets startAutoRefresh create a new executor later.
            // Requests already enqueued with Retrofit are not cancelled here and can still call
            // back.
            refreshTask.cancel(true);
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
    }

    /**
     * Reads the commentary aloud when the speaker checkbox is ticked. A few exact commentary
     * values, compared ignoring case, are replaced by fixed spoken phrases; anything else is
     * spoken as it stands.
     */
    private void speakBall(String ball) {
        // Any failure, such as speech not yet created because onResume has not run, is swallowed
        // so speaking never interrupts the score update.
        try {
            if (speakerCheck.isChecked()) {
                if (ball.equalsIgnoreCase("0")) {
                    ball = "dot ball 0 run";
                } else if (ball.equalsIgnoreCase("1")) {
                    ball = "singal singal 1 run";
                } else if (ball.equalsIgnoreCase("2")) {
                    ball = "double double 2 run";
                } else if (ball.equalsIgnoreCase("4-4-4")) {
                    ball = "choka aaya choka";
                } else if (ball.equalsIgnoreCase("6-6-6")) {
                    ball = "six";
                } else if (ball.equalsIgnoreCase("Ball")) {
                    ball = "Ball Chalu Ball";
                }
                // After the mapping, a bare 3 or 5 is spoken with " run" appended, so 3 becomes "3
                // run"; values already replaced above no longer match and fall to the else branch.
                if (ball.equalsIgnoreCase("3") || ball.equalsIgnoreCase("5")) {
                    speech.speak(ball + " run", TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    // QUEUE_FLUSH drops whatever is still being spoken, so when changes arrive
                    // faster than speech only the newest ball is heard.
                    speech.speak("" + ball, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the link in whatever app handles ACTION_VIEW for it. A null or empty url does nothing,
     * and failures such as no matching app or a detached fragment are swallowed.
     */
    @Override
    public void openUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url) && url.length() > 0) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                getActivity().startActivity(i);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the container only supplies layout
        // parameters.
        rootView = inflater.inflate(R.layout.fragment_liveline, container, false);
        // Requests a small native ad into its placeholder before the views are bound.
        AdMobNativeLoader.getInstance().loadSmallAdWithFallback(getActivity(), rootView.findViewById(R.id.native_ad_container));
        // Any exception during setup is swallowed, so the inflated view is still returned even if
        // binding or polling did not complete.
        try {
            prefs = getActivity().getSharedPreferences(PrefConstants.PREF_NAME, Context.MODE_PRIVATE);
            bindViews(rootView);
            startRefresh(swipeRefresh);
            startAutoRefresh();
        } catch (Exception e) {
        }


        return rootView;
    }

    /**
     * Requests the current match and updates the screen from the reply. Without network it returns
     * at once, leaving the views and the swipe indicator as they are. The timer and
     * pull-to-refresh both call it, and each call issues its own request.
     */
    public void loadLiveScore() {
        if (isNetworkAvailable()) {
            HashMap<String, String> map = new HashMap<>();
            // The match is chosen by the static HomeActivity.matchId, so changing that value
            // switches the next poll to another match.
            map.put("MatchId", "" + HomeActivity.matchId);
            // The request runs asynchronously. Retrofit on Android delivers onFailure and
            // onResponse on the main thread, which is why the callback can set view text directly.
            createService(getResources().getString(R.string.baseURL)).getLiveMatches(map).enqueue(new Callback<ArrayList<MatchEntry>>() {
                @Override
                public void onFailure(Call<ArrayList<MatchEntry>> call, Throwable t) {
                    // A failed request only hides the indicator; the screen keeps its previous
                    // values until a later poll succeeds.
                    stopRefresh(swipeRefresh);
                }

                @Override
                public void onResponse(Call<ArrayList<MatchEntry>> call, Response<ArrayList<MatchEntry>> response) {
                    // An empty list, or a first entry with no score JSON, has nothing to show.
                    if (response.code() == 200 && !response.body().isEmpty() && response.body().get(0).getScoreJson() != null) {
                        Gson gson = new Gson();
                        // Only the first entry of the list is used. If the innings code is not an
                        // integer, the parseInt below throws, and the rest of this callback,
                        // including stopRefresh, is skipped.
                        LiveMatchDetail liveMatchDetail = gson.fromJson(response.body().get(0).getScoreJson(), LiveMatchDetail.class);
                        // result unused
                        Integer.parseInt(liveMatchDetail.getInnings().getCode());

                        // Without rate JSON nothing on screen changes, because every view update
                        // and the stopRefresh call sit inside this branch.
                        if (response.body().get(0).getRateJson() != null) {

                            LiveInnings liveInnings = liveMatchDetail.getInnings();

                            LiveRateDetail liveRateDetail = gson.fromJson(response.body().get(0).getRateJson(), LiveRateDetail.class);
                            LiveRate liveRate = liveRateDetail.getRate();

                            // Fours and sixes for both batsmen are copied as text with no parsing,
                            // so they are shown in whatever form the feed sends.
                            striker4s.setText(liveInnings.getStriker4s());
                            nonStriker4s.setText(liveInnings.getNonStriker4s());
                            strikerSix.setText(liveInnings.getStrikerSixes());
                            nonStrikerSix.setText(liveInnings.getNonStrikerSixes());

                            // Test matches show the test block with each team's two rates and the
                            // draw rates. Every other match type hides that block and shows the
                            // ODI block instead.
                            if (liveInnings.getMatchType().equalsIgnoreCase("Test")) {
                                odiLayout.setVisibility(View.GONE);
                                testLayout.setVisibility(View.VISIBLE);

                                testTeamA.setText(liveInnings.getTestTeamA());
                                testTeamB.setText(liveInnings.getTestTeamB());
                                testTeamARate1.setText(liveInnings.getTestTeamARate1());
                                testTeamARate2.setText(liveInnings.getTestTeamARate2());
                                testTeamBRate1.setText(liveInnings.getTestTeamBRate1());
                                testTeamBRate2.setText(liveInnings.getTestTeamBRate2());
                                drawRateA.setText(liveInnings.getDrawRateA());
                                drawRateB.setText(liveInnings.getDrawRateB());
                            } else {
                                testLayout.setVisibility(View.GONE);
                                odiLayout.setVisibility(View.VISIBLE);
                            }

                            // strike rates from the runs and balls currently shown
                            try {
                                // Uses the runs and balls left by the previous poll, because this
                                // poll's scores are written further down, so strike rates lag one
                                // update. Example: 41 runs off 30 balls gives 41/30*100 = 136.67,
                                // which the int cast truncates to 136, shown as 136.0. Text that
                                // is empty or contains '-' is skipped. Non-numeric text throws,
                                // and the catch then skips both rates.
                                if ((!strikerRuns.getText().toString().contains("-")) && !TextUtils.isEmpty(strikerRuns.getText()) && !TextUtils.isEmpty(strikerBalls.getText())) {
                                    double runs = Integer.parseInt(strikerRuns.getText().toString().trim());
                                    double balls = Integer.parseInt(strikerBalls.getText().toString().trim());
                                    srStriker.setText("" + (double) (int) (runs / balls * 100.0));
                                }

                                if (!(nonStrikerRuns.getText().toString().contains("-")) && !TextUtils.isEmpty(nonStrikerRuns.getText()) && !TextUtils.isEmpty(nonStrikerBalls.getText())) {
                                    double runs = Integer.parseInt(nonStrikerRuns.getText().toString().trim());
                                    double balls = Integer.parseInt(nonStrikerBalls.getText().toString().trim());
                                    srOther.setText("" + (double) (int) (runs / balls * 100.0));
                                }
                            } catch (Exception ignored) {
                            }
                            // A poll counts as a new ball when its commentary differs, ignoring
                            // case, from lastCommentary. Example: polls returning 4, 4, 1 give
                            // true, false, true. While lastCommentary is still empty every poll
                            // counts as changed, and this also holds if the feed keeps sending
                            // empty commentary.
                            if (!lastCommentary.equalsIgnoreCase("")) {
                                lastBall = liveInnings.getCommentary();
                                if (lastBall.equalsIgnoreCase(lastCommentary)) {
                                    ballChanged = false;
                                } else {
                                    ballChanged = true;
                                    lastCommentary = liveInnings.getCommentary();
                                }
                            } else {
                                ballChanged = true;
                                lastCommentary = liveInnings.getCommentary();
                            }

                            // results unused
                            liveInnings.getCommentary().contains("break");
                            if (!liveInnings.getLastSixBalls().equalsIgnoreCase("------")) {
                                liveInnings.getTotalBalls().equalsIgnoreCase("00");
                            }

                            // Score, overs and the commentary views are refreshed only for
                            // non-empty commentary; otherwise they keep the last poll's values,
                            // and the target calculation below reads those. Overs get a suffix, so
                            // 15.3 shows as 15.3 Overs.
                            if (commentaryText.getText() != null && liveInnings.getCommentary().length() > 0) {
                                score.setText(liveInnings.getScoreA());
                                scoreB.setText(liveInnings.getScoreB());
                                overs.setText(liveInnings.getOvers() + " Overs");
                                updateScoreViews(liveInnings);
                            }

                            // Glide and getResources need the fragment attached, so each logo load
                            // first checks getActivity().
                            if (getActivity() != null) {
                                // Team A's logo is skipped for an empty name. The new name is
                                // recorded before loading, so a URL that fails is not retried on
                                // every poll, and Glide shows the launcher icon instead.
                                if (!TextUtils.isEmpty(liveInnings.getTeamAImage())
                                        && !liveInnings.getTeamAImage().equals(lastTeamAUrl)) {
                                    lastTeamAUrl = liveInnings.getTeamAImage();
                                    Glide.with(context)
                                            .load(getResources().getString(R.string.teamURL) + liveInnings.getTeamAImage())
                                            .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop().error(R.mipmap.ic_launcher))
                                            .into(teamAImage);
                                }
                            }
                            if (getActivity() != null) {
                                // Team B's logo reloads on any name change; as for team A, the
                                // name is appended to the teamURL string resource to form the
                                // address.
                                if (!liveInnings.getTeamBImage().equals(lastTeamBUrl)) {
                                    lastTeamBUrl = liveInnings.getTeamBImage();
                                    Glide.with(context)
                                            .load(getResources().getString(R.string.teamURL) + liveInnings.getTeamBImage())
                                            .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop().error(R.mipmap.ic_launcher))
                                            .into(teamBImage);
                                }
                            }

                            // Only the text before the first '|' of the run-rates string is read,
                            // and that string must contain '|' or substring throws. split treats
                            // C.RR and R.RR as regular expressions, in which the dot matches any
                            // character.
                            if (liveInnings.getRunRates().substring(0, liveInnings.getRunRates().indexOf("|")).contains("C.RR")) {
                                String[] rates = liveInnings.getRunRates().substring(0, liveInnings.getRunRates().indexOf("|"))
                                        .split("C.RR");
                                // Example: "C.RR: 8.50, R.RR: 9.20" splits on C.RR into an empty
                                // part and ": 8.50, R.RR: 9.20". The second part then splits on
                                // R.RR into ": 8.50, " and ": 9.20". Removing the colon, then the
                                // comma, and trimming gives 8.50 and 9.20.
                                rates = rates[1].split("R.RR");
                                String ccrr = rates[0];
                                // The comma is stripped only when a colon was found first, so a
                                // value with a comma but no colon keeps its comma.
                                if (ccrr.contains(":")) {
                                    ccrr = ccrr.replace(":", "");
                                    if (ccrr.contains(",")) {
                                        ccrr = ccrr.replace(",", "");
                                    }
                                }
                                currentRunRate.setText("Current Run Rate " + ccrr.trim());
                                // When no R.RR part follows the current rate, the required rate
                                // shows 0.0.
                                String rrr = "0.0";
                                if (rates.length >= 2) {
                                    if (rates[1] == null) {
                                        rrr = "0.0";
                                    } else {
                                        rrr = rates[1];
                                        if (rrr.contains(":")) {
                                            rrr = rrr.replace(":", "");
                                            if (rrr.contains(",")) {
                                                rrr = rrr.replace(",", "");
                                            }
                                        }
                                    }
                                }
                                requiredRunRate.setText("R.R.R : " + rrr.trim());
                            }
                            // Text before the first '|' of the batsmen string goes to
                            // strikerBatsman and the rest to batsman; a string with no '|' makes
                            // the first substring throw.
                            strikerBatsman.setText(liveInnings.getBatsmen().substring(0, liveInnings.getBatsmen().indexOf("|")));
                            batsman.setText(liveInnings.getBatsmen().substring(liveInnings.getBatsmen().indexOf("|") + 1));

                            // batsmenScores is "runs,runs|balls,balls". Index 0 fills the
                            // non-striker fields and index 1 the striker fields, the reverse of
                            // the batsmen order above. Worked example: "23,41|18,30" gives
                            // non-striker 23 off 18 and striker 41 off 30. A half with no comma,
                            // as right after a wicket, updates the non-striker only.
                            String value = liveInnings.getBatsmenScores().substring(0, liveInnings.getBatsmenScores().indexOf("|"));
                            if (value != null) {
                                if (value.length() > 0) {
                                    String[] arr = value.split(",");
                                    if (arr.length > 0) {
                                        if (arr[0] != null) {
                                            nonStrikerRuns.setText(arr[0]);
                                        }
                                        if (arr.length > 1) {
                                            strikerRuns.setText(arr[1]);
                                        }
                                    }
                                }
                            }

                            String value1 = liveInnings.getBatsmenScores().substring(liveInnings.getBatsmenScores().indexOf("|") + 1);
                            if (value1 != null) {
                                if (value1.length() > 0) {
                                    String[] arr = value1.split(",");
                                    if (arr.length > 0) {
                                        if (arr[0] != null) {
                                            nonStrikerBalls.setText(value1.split(",")[0]);
                                        }
                                        if (arr.length > 1) {
                                            strikerBalls.setText(value1.split(",")[1]);
                                        }
                                    }
                                }
                            }

                            bowlerStatus.setText(liveInnings.getBowler());

                            // The target line is hidden when totalBalls is missing, empty or 0.
                            // The value 00 leaves the target view exactly as the previous poll
                            // left it.
                            if (liveInnings.getTotalBalls() == null || liveInnings.getTotalBalls().equalsIgnoreCase("") || liveInnings.getTotalBalls().equalsIgnoreCase("0")) {
                                target.setVisibility(View.GONE);
                            } else {
                                if (!liveInnings.getTotalBalls().equalsIgnoreCase("00")) {
                                    target.setVisibility(View.VISIBLE);
                                    int totalBalls = Integer.parseInt(liveInnings.getTotalBalls());
                                    // Overs must be text of the form whole.balls, such as 15.3.
                                    // Text without a dot throws StringIndexOutOfBoundsException,
                                    // and non-digits throw NumberFormatException; either ends the
                                    // callback before the rates and stopRefresh.
                                    int overS = Integer
                                            .parseInt((liveInnings.getOvers().substring(0,
                                                    liveInnings.getOvers().indexOf("."))));
                                    int balls = Integer
                                            .parseInt(liveInnings.getOvers().substring(
                                                    liveInnings.getOvers().indexOf(".") + 1));
                                    // Example: totalBalls 120 and overs 15.3 give 15*6+3 = 93
                                    // balls bowled and 27 left. With scoreB 180/5 and score 160/4,
                                    // the line names team A as needing 180-160+1 = 21 runs in 27
                                    // balls.
                                    int numBalls = (overS * 6) + balls;
                                    totalBalls = totalBalls - numBalls;
                                    // Runs are read back from the score text views as the digits
                                    // before '/', so both views must hold runs/wickets text at
                                    // this point.
                                    int bat2Runs = Integer
                                            .parseInt(scoreB.getText().toString().substring(0, scoreB.getText().toString().indexOf("/")));
                                    int bat1Runs = Integer
                                            .parseInt(score.getText().toString().substring(0, score.getText().toString().indexOf("/")));
                                    target.setText(liveInnings.getTeamA() + " needs " + (bat2Runs - bat1Runs + 1)
                                            + " runs in " + totalBalls + " balls to win");
                                }
                            }
                            // Rate fields are copied as sent; only the summary is trimmed.
                            rateA.setText(liveRate.getRateA());
                            rateB.setText(liveRate.getRateB());
                            session.setText(liveRate.getSession());
                            sessionB.setText(liveRate.getSessionB());
                            sessionOver.setText(liveRate.getSessionOver());
                            favourite.setText(liveRate.getFavourite());
                            summary.setText(liveRate.getSummary().trim());
                            sessionRunX.setText(liveRate.getSessionRunX());
                            sessionBallX.setText(liveRate.getSessionBallX());
                            // Reached only when every step above succeeded, so the indicator ends
                            // only after a complete update.
                            stopRefresh(swipeRefresh);
                        }
                    }
                }
            });
        }

    }

    /**
     * Writes the commentary, the team names and up to six recent balls, then blinks and speaks the
     * commentary if the poll marked a new ball. The poll callback calls it only after setting
     * ballChanged for the current response.
     */
    public void updateScoreViews(LiveInnings inning) {
        commentaryText.setText(inning.getCommentary());
        teamA.setText(inning.getTeamA());

        teamB.setText(inning.getTeamB());

        // last six balls, separated by '-'
        if (inning.getLastSixBalls() != null || !TextUtils.isEmpty(inning.getLastSixBalls())) {
            // Balls are separated by '-' and shown lower-cased in order; fewer than six pieces
            // leave the later views holding older text. Example: 1-4-0-wd-6-2 fills all six views.
            // ------ splits into no pieces at all, because Java's split drops trailing empty
            // strings, so nothing changes.
            String[] scoreL = inning.getLastSixBalls().split("-");
            if (scoreL.length > 0) {
                firstBallScore.setText(scoreL[0].toLowerCase());
                if (scoreL.length > 1) {
                    secondBallScore.setText(scoreL[1].toLowerCase());
                }
                if (scoreL.length > 2) {
                    thirdBallScore.setText(scoreL[2].toLowerCase());
                }
                if (scoreL.length > 3) {
                    fourthBallScore.setText(scoreL[3].toLowerCase());
                }
                if (scoreL.length > 4) {
                    fifthBallScore.setText(scoreL[4].toLowerCase());
                }
                if (scoreL.length > 5) {
                    sixthBallScore.setText(scoreL[5].toLowerCase());
                }
            }
        }
        if (ballChanged) {
            if (blinkAnimation != null) {
                // The interpolator is set again on every change before the animation restarts on
                // the commentary view.
                blinkAnimation.setInterpolator(new ElasticInterpolator(0.2, 20.0));
                commentaryText.startAnimation(blinkAnimation);
                speakBall(inning.getCommentary());
            }
        } else {
            if (blinkAnimation != null) {
                // A poll with unchanged commentary stops the blink started by the last new ball.
                commentaryText.clearAnimation();
            }
        }
    }

    /**
     * This field and the two below are bound and themed in bindViews; no poll writes to them.
     */
    public TextView lastSixTitle;

    public TextView bowlerTitle;

    public TextView bowlerDashTitle;

    /**
     * Stops polling and releases the speech engine. The field keeps the shut-down instance until
     * onResume replaces it.
     */
    @Override
    public void onPause() {
        stopAutoRefresh();
        if (speech != null) {
            speech.shutdown();
        }
        super.onPause();
    }

    /**
     * Restarts polling, which does nothing if polling is still running from onCreateView, and
     * builds a new speech engine each time because onPause shut the previous one down.
     */
    @Override
    public void onResume() {
        startAutoRefresh();
        speech = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                // The language is set only when initialisation did not report ERROR.
                if (status != TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.US);
                }
            }
        });
        super.onResume();
    }

    /**
     * Stops polling a second time after onPause; this is normally a no-op because onPause already
     * cleared the executor.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopAutoRefresh();
    }
}
