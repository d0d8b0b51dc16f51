/*
 * Plain holder for one schedule row, built in code rather than from annotated JSON. The full
 * constructor fills every field at once. The no-arg constructor leaves strings null and ints 0,
 * after which the setters fill them.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

public class ScheduleItem {

    private int matchId;
    private String matchDate;
    private String matchTime;
    private int isFinished;
    private String venue;
    private String teamA;
    private String teamB;
    private String result;
    /**
     * Named priority here, where MatchData and MatchSummary use isPriority.
     */
    private int priority;

    public ScheduleItem() {
    }

    /**
     * Six of the nine parameters are Strings, so swapping two of them, say teamA and venue, still
     * compiles and shows up only as wrong text. The same holds for the three ints.
     */
    public ScheduleItem(int matchId, String matchDate, String matchTime, int isFinished, String venue, String teamA, String teamB, String result, int priority) {
        this.matchId = matchId;
        this.matchDate = matchDate;
        this.matchTime = matchTime;
        this.isFinished = isFinished;
        this.venue = venue;
        this.teamA = teamA;
        this.teamB = teamB;
        this.result = result;
        this.priority = priority;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public int getPriority() {
        return priority;
    }

    public String getResult() {
        return result;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public String getVenue() {
        return venue;
    }

    /**
     * Each setter overwrites one field with no checks, so an item can change after construction
     * while other code holds it.
     */
    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
