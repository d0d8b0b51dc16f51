/*
 * Maps the playing-XI reply: a success flag and one flat list in which each row is a player in one
 * innings, tagged with a team and an innings number. Rows are not grouped here. PlayingXiMatchView
 * builds a section title from one row, so "Team B" with innings 2 gives "Team B - Innings 2".
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The players of one match, both teams and every innings in one list.
 */
public class MatchScheduleResponse {

    @Expose
    @SerializedName("success")
    private boolean success;
    /**
     * Null, not an empty list, when the reply has no "data" key.
     */
    @Expose
    @SerializedName("data")
    private List<PlayingXiMatch> matches = null;

    public boolean isSuccess() {
        return success;
    }

    public List<PlayingXiMatch> getMatches() {
        return matches;
    }

    public static class PlayingXiMatch {

        /**
         * "Team A" or "Team B".
         */
        @Expose
        @SerializedName("Team")
        private String team;
        @Expose
        @SerializedName("PlayerName")
        private String name;
        @Expose
        @SerializedName("Role")
        private String role;
        /**
         * 1 or 2.
         */
        @Expose
        @SerializedName("Innings")
        private int innings;
        /**
         * Runs, balls, fours, sixes and strike rate stay as the text sent, for example "45" or
         * "128.57", so no arithmetic is done on them here. Gson also reads a plain JSON number
         * into these String fields.
         */
        @Expose
        @SerializedName("Runs")
        private String runs;
        @Expose
        @SerializedName("Balls")
        private String balls;
        @Expose
        @SerializedName("Fours")
        private String fours;
        @Expose
        @SerializedName("Sixes")
        private String sixes;
        @Expose
        @SerializedName("StrikeRate")
        private String strikeRate;
        /**
         * File name, appended to the imageURL string resource.
         */
        @Expose
        @SerializedName("PlayerImage")
        private String image;

        public String getTeam() {
            return team;
        }

        public String getName() {
            return name;
        }

        public String getRole() {
            return role;
        }

        public int getInnings() {
            return innings;
        }

        public String getRuns() {
            return runs;
        }

        public String getBalls() {
            return balls;
        }

        public String getFours() {
            return fours;
        }

        public String getSixes() {
            return sixes;
        }

        public String getStrikeRate() {
            return strikeRate;
        }

        public String getImage() {
            return image;
        }
    }
}
