/*
 * Holds a match record mapped by Gson from the same keys MatchData uses, minus "adimage" and
 * "adphone" and plus "seriesid". Each field is bound to its exact, case-sensitive SerializedName
 * key. A key absent from the JSON leaves the field null for strings or 0 for the four ints. The
 * accessors store and return values unchanged, with no validation.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchSummary {

    /**
     * Expose takes effect only when the Gson instance excludes fields without it. All fields here
     * carry it, so the mapping is the same either way.
     */
    @Expose
    @SerializedName("ImgeURL")
    private String imageUrl;
    /**
     * isFinished and isPriority are ints, so the JSON must supply numbers for them. No range is
     * enforced here, and any int is accepted.
     */
    @Expose
    @SerializedName("isfinished")
    private int isFinished;
    @Expose
    @SerializedName("ispriority")
    private int isPriority;
    /**
     * jsondata and jsonruns are held as raw strings and never parsed by this class, so their
     * contents reach callers exactly as received.
     */
    @Expose
    @SerializedName("jsondata")
    private String jsonData;
    @Expose
    @SerializedName("jsonruns")
    private String jsonRuns;
    @Expose
    @SerializedName("MatchDate")
    private String matchDate;
    @Expose
    @SerializedName("MatchId")
    private int matchId;
    @Expose
    @SerializedName("Matchtime")
    private String matchTime;
    @Expose
    @SerializedName("MatchType")
    private String matchType;
    @Expose
    @SerializedName("Result")
    private String result;
    /**
     * Unlike MatchData, this class carries the series id. Because it is an int, a missing
     * "seriesid" key reads as 0 and cannot be told apart from a real 0.
     */
    @Expose
    @SerializedName("seriesid")
    private int seriesId;
    @Expose
    @SerializedName("TeamA")
    private String teamA;
    @Expose
    @SerializedName("TeamAImage")
    private String teamAImage;
    @Expose
    @SerializedName("TeamB")
    private String teamB;
    @Expose
    @SerializedName("TeamBImage")
    private String teamBImage;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("venue")
    private String venue;

    /**
     * The setters accept any value, including null for strings. Gson maps through the annotated
     * fields, not these accessors, so their order and presence do not affect parsing.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public void setTeamAImage(String teamAImage) {
        this.teamAImage = teamAImage;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public void setTeamBImage(String teamBImage) {
        this.teamBImage = teamBImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public int getIsPriority() {
        return isPriority;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getJsonRuns() {
        return jsonRuns;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getResult() {
        return result;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    public String getTitle() {
        return title;
    }

    public String getVenue() {
        return venue;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public void setIsPriority(int isPriority) {
        this.isPriority = isPriority;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setJsonRuns(String jsonRuns) {
        this.jsonRuns = jsonRuns;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }
}
