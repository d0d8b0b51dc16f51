package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The innings of a live match as LiveLineFragment shows it. Every value is text, split or parsed
 * by the fragment where needed. Innings reads the same payload with the same keys.
 */
public class LiveInnings {

    /**
     * Match state as a number in text, e.g. "1"; Innings reads it as its status.
     */
    @Expose
    @SerializedName("Status")
    private String code;
    /**
     * The latest ball or message, e.g. "4-4-4" or "Ball".
     */
    @Expose
    @SerializedName("Commentary")
    private String commentary;
    /**
     * The last six balls separated by '-', e.g. "1-0-4-wd-2-6".
     */
    @Expose
    @SerializedName("LastSixBalls")
    private String lastSixBalls;
    /**
     * Balls of the chase in text, e.g. "120", or "00" when there is no target.
     */
    @Expose
    @SerializedName("TotalBalls")
    private String totalBalls;
    /**
     * Runs and wickets, e.g. "142/3".
     */
    @Expose
    @SerializedName("ScoreA")
    private String scoreA;
    @Expose
    @SerializedName("ScoreB")
    private String scoreB;
    /**
     * Overs of the batting side as "O.B", e.g. "15.3".
     */
    @Expose
    @SerializedName("Overs")
    private String overs;
    @Expose
    @SerializedName("TeamA")
    private String teamA;
    @Expose
    @SerializedName("TeamB")
    private String teamB;
    /**
     * Logo file names, appended to the teamURL string resource.
     */
    @Expose
    @SerializedName("TeamAImage")
    private String teamAImage;
    @Expose
    @SerializedName("TeamBImage")
    private String teamBImage;
    /**
     * "C.RR: 9.16, R.RR: 8.67|...": only the part before the first '|' is read, so the
     * '|' must be there.
     */
    @Expose
    @SerializedName("RunRates")
    private String runRates;
    /**
     * "striker|other".
     */
    @Expose
    @SerializedName("Batsmen")
    private String batsmen;
    /**
     * "runs,runs|balls,balls" with the other batsman first and the striker second,
     * e.g. "23,41|18,30".
     */
    @Expose
    @SerializedName("BatsmenScores")
    private String batsmenScores;
    @Expose
    @SerializedName("Bowler")
    private String bowler;
    @Expose
    @SerializedName("Striker4s")
    private String striker4s;
    @Expose
    @SerializedName("NonStriker4s")
    private String nonStriker4s;
    @Expose
    @SerializedName("StrikerSixes")
    private String strikerSixes;
    @Expose
    @SerializedName("NonStrikerSixes")
    private String nonStrikerSixes;
    /**
     * "Test" shows the Test panel below; any other type the one-day panel.
     */
    @Expose
    @SerializedName("MatchType")
    private String matchType;
    @Expose
    @SerializedName("TestTeamA")
    private String testTeamA;
    @Expose
    @SerializedName("TestTeamB")
    private String testTeamB;
    @Expose
    @SerializedName("TestTeamARate1")
    private String testTeamARate1;
    @Expose
    @SerializedName("TestTeamARate2")
    private String testTeamARate2;
    @Expose
    @SerializedName("TestTeamBRate1")
    private String testTeamBRate1;
    @Expose
    @SerializedName("TestTeamBRate2")
    private String testTeamBRate2;
    @Expose
    @SerializedName("DrawRateA")
    private String drawRateA;
    @Expose
    @SerializedName("DrawRateB")
    private String drawRateB;

    public String getCode() {
        return code;
    }

    public String getCommentary() {
        return commentary;
    }

    public String getLastSixBalls() {
        return lastSixBalls;
    }

    public String getTotalBalls() {
        return totalBalls;
    }

    public String getScoreA() {
        return scoreA;
    }

    public String getScoreB() {
        return scoreB;
    }

    public String getOvers() {
        return overs;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    public String getRunRates() {
        return runRates;
    }

    public String getBatsmen() {
        return batsmen;
    }

    public String getBatsmenScores() {
        return batsmenScores;
    }

    public String getBowler() {
        return bowler;
    }

    public String getStriker4s() {
        return striker4s;
    }

    public String getNonStriker4s() {
        return nonStriker4s;
    }

    public String getStrikerSixes() {
        return strikerSixes;
    }

    public String getNonStrikerSixes() {
        return nonStrikerSixes;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getTestTeamA() {
        return testTeamA;
    }

    public String getTestTeamB() {
        return testTeamB;
    }

    public String getTestTeamARate1() {
        return testTeamARate1;
    }

    public String getTestTeamARate2() {
        return testTeamARate2;
    }

    public String getTestTeamBRate1() {
        return testTeamBRate1;
    }

    public String getTestTeamBRate2() {
        return testTeamBRate2;
    }

    public String getDrawRateA() {
        return drawRateA;
    }

    public String getDrawRateB() {
        return drawRateB;
    }
}
