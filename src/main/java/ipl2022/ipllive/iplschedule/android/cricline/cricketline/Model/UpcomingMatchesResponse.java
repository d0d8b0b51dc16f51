/*
 * Maps the upcoming-matches reply: a status flag and a list of matches, each with its teams, image
 * names, date, time, venue, type and a numeric id. Unlike the other reply models, UpcomingMatch is
 * mutable, because every field has a setter next to its getter. A caller can therefore fill a
 * fresh instance field by field. Any field left unset keeps null, or 0 for the id.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Matches still to be played.
 */
public class UpcomingMatchesResponse {

    /**
     * This reply uses the key "status" where other replies use "success". It is false when the key
     * is missing.
     */
    @Expose
    @SerializedName("status")
    private boolean status;
    @Expose
    @SerializedName("data")
    private List<UpcomingMatch> data = null;

    /**
     * The method is named getStatus, not isStatus, even though it returns a boolean.
     */
    public boolean getStatus() {
        return status;
    }

    public List<UpcomingMatch> getData() {
        return data;
    }

    /**
     * UpcomingMatchFragment copies each match field by field into a new one, so it has setters.
     */
    public static class UpcomingMatch {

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
        /**
         * Date and time arrive under separate keys, "MatchDate" and "Matchtime" (with a lower-case
         * t), and each is kept as raw text.
         */
        @Expose
        @SerializedName("MatchDate")
        private String matchDate;
        @Expose
        @SerializedName("Matchtime")
        private String matchTime;
        @Expose
        @SerializedName("venue")
        private String venue;
        @Expose
        @SerializedName("MatchType")
        private String matchType;
        /**
         * Both 512 and the quoted "512" parse. Text that is not a number makes Gson throw for the
         * whole reply.
         */
        @Expose
        @SerializedName("MatchId")
        private int matchId;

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

        public String getMatchDate() {
            return matchDate;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getVenue() {
            return venue;
        }

        public String getMatchType() {
            return matchType;
        }

        public int getMatchId() {
            return matchId;
        }

        /**
         * The setters store the value given with no checks, and null is stored as it is.
         */
        public void setTeamA(String teamA) {
            this.teamA = teamA;
        }

        public void setTeamB(String teamB) {
            this.teamB = teamB;
        }

        public void setTeamAImage(String teamAImage) {
            this.teamAImage = teamAImage;
        }

        public void setTeamBImage(String teamBImage) {
            this.teamBImage = teamBImage;
        }

        public void setMatchDate(String matchDate) {
            this.matchDate = matchDate;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        /**
         * A copy built with the setters matches its source only if all nine setters are called,
         * since unset fields stay null or 0.
         */
        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }
    }
}
