/*
 * Holds one match record as Gson maps it from JSON, with each field bound to the exact,
 * case-sensitive key in its SerializedName, such as "ImgeURL" for imageUrl. Besides the match
 * details, it carries two ad fields and two raw JSON strings. The getters and setters only store
 * and return values, with no checks or conversion. A key missing from the JSON leaves its field at
 * the Java default: null for the strings and 0 for the three int fields.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchData {

    /**
     * Expose matters only when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. Every field here carries it, so all of them take part
     * either way.
     */
    @Expose
    @SerializedName("adimage")
    private String adImage;
    @Expose
    @SerializedName("adphone")
    private String adPhone;
    @Expose
    @SerializedName("ImgeURL")
    private String imageUrl;
    /**
     * Kept as an int, so the JSON must give a number here. A missing key reads as 0, the same as
     * an explicit 0, and nothing in this class tells the two apart.
     */
    @Expose
    @SerializedName("isfinished")
    private int isFinished;
    @Expose
    @SerializedName("ispriority")
    private int isPriority;
    /**
     * Stored as a plain string and never parsed by this class, so any JSON text inside reaches
     * callers exactly as received.
     */
    @Expose
    @SerializedName("jsondata")
    private String jsonData;
    @Expose
    @SerializedName("jsonruns")
    private String jsonRuns;
    /**
     * Date and time arrive as two separate strings in whatever format the server sends. Nothing is
     * parsed here, so comparing or sorting matches needs them converted first.
     */
    @Expose
    @SerializedName("MatchDate")
    private String matchDate;
    /**
     * A missing MatchId key gives 0, so 0 can also mean the key was absent.
     */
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
     * The accessors are in no particular order and do no validation; a String setter given null
     * simply stores null.
     */
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setResult(String result) {
        this.result = result;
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

    public String getAdImage() {
        return adImage;
    }

    public String getAdPhone() {
        return adPhone;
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

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public void setAdPhone(String adPhone) {
        this.adPhone = adPhone;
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
}
