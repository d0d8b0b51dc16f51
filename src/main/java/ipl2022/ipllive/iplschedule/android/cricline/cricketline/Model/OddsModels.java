/*
 * Maps the odds reply into a list of snapshots, each holding the sessions, rates, batting team,
 * overs, score and time at one moment. MatchOddsFragment passes getOdds straight to setTeamList,
 * so a reply without "odds" hands that method null.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The odds of one match over time. The list is an ArrayList, the type TeamFragment.setTeamList
 * takes.
 */
public class OddsModels {

    @Expose
    @SerializedName("odds")
    private ArrayList<MatchOdds> odds = null;

    public ArrayList<MatchOdds> getOdds() {
        return odds;
    }

    public static class MatchOdds {

        /**
         * SessionA/SessionB and RateA/RateB are kept as text, with no check that both halves of a
         * pair are present.
         */
        @Expose
        @SerializedName("SessionA")
        private String sessionA;
        @Expose
        @SerializedName("SessionB")
        private String sessionB;
        @Expose
        @SerializedName("BattingTeam")
        private String battingTeam;
        @Expose
        @SerializedName("RateA")
        private String rateA;
        @Expose
        @SerializedName("RateB")
        private String rateB;
        /**
         * Overs and score are stored as the text sent, for example "15.3" and "142/3", and nothing
         * here parses them.
         */
        @Expose
        @SerializedName("Overs")
        private String overs;
        @Expose
        @SerializedName("Score")
        private String score;
        /**
         * "date time", e.g. "2024-04-12 19:30:45"; the list shows " 19:30".
         */
        @Expose
        @SerializedName("Time")
        private String time;

        public String getSessionA() {
            return sessionA;
        }

        public String getSessionB() {
            return sessionB;
        }

        public String getBattingTeam() {
            return battingTeam;
        }

        public String getRateA() {
            return rateA;
        }

        public String getRateB() {
            return rateB;
        }

        public String getOvers() {
            return overs;
        }

        public String getScore() {
            return score;
        }

        public String getTime() {
            return time;
        }
    }
}
