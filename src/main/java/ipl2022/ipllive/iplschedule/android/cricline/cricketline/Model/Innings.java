package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The innings of a match as the live list rows show it. It is read from the same JSON as
 * LiveInnings, so the shared values use LiveInnings' keys.
 */
public class Innings {

    /**
     * LiveInnings' code: "0" is not live, any other value is.
     */
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("TeamA")
    private String teamA;
    @Expose
    @SerializedName("TeamB")
    private String teamB;
    @Expose
    @SerializedName("TeamAImage")
    private String teamAImage;
    @Expose
    @SerializedName("TeamBImage")
    private String teamBImage;
    @Expose
    @SerializedName("ScoreA")
    private String scoreA;
    @Expose
    @SerializedName("ScoreB")
    private String scoreB;
    @Expose
    @SerializedName("Overs")
    private String overs;
    /**
     * The only key LiveInnings does not read.
     */
    @Expose
    @SerializedName("OversB")
    private String oversB;
    /**
     * LiveInnings' match type; "Test" hides the rates.
     */
    @Expose
    @SerializedName("MatchType")
    private String format;

    public String getStatus() {
        return status;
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

    public String getScoreA() {
        return scoreA;
    }

    public String getScoreB() {
        return scoreB;
    }

    public String getOvers() {
        return overs;
    }

    public String getOversB() {
        return oversB;
    }

    public String getFormat() {
        return format;
    }
}
