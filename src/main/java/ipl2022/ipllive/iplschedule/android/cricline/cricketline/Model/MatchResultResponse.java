/*
 * Maps a results reply: the finished matches under "Matches", each with its title, venue, time,
 * teams, result text, image names, id and type. A team image URL is the joined text of
 * imageBaseUrl and teamAImage or teamBImage.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Finished matches of one window of the results list (the body's start to end).
 */
public class MatchResultResponse {

    /**
     * Null, not an empty list, when the reply has no "Matches" key.
     */
    @Expose
    @SerializedName("Matches")
    private List<MatchResultItem> matches = null;

    public List<MatchResultItem> getMatches() {
        return matches;
    }

    public static class MatchResultItem {

        @Expose
        @SerializedName("Title")
        private String title;
        /**
         * The keys "venue" and "Matchtime" use different casing from the other keys, and Gson
         * matches keys exactly, so a reply sending "Venue" or "MatchTime" leaves these fields
         * null.
         */
        @Expose
        @SerializedName("venue")
        private String venue;
        @Expose
        @SerializedName("Matchtime")
        private String matchTime;
        @Expose
        @SerializedName("TeamA")
        private String teamA;
        @Expose
        @SerializedName("TeamB")
        private String teamB;
        @Expose
        @SerializedName("Result")
        private String result;
        @Expose
        @SerializedName("TeamAImage")
        private String teamAImage;
        @Expose
        @SerializedName("TeamBImage")
        private String teamBImage;
        /**
         * The team image names are appended to this URL as they are.
         */
        @Expose
        @SerializedName("ImgeURL")
        private String imageBaseUrl;
        /**
         * Both 512 and the quoted "512" parse into the int. Text that is not a number, such as
         * "abc", makes Gson throw, which fails the whole reply and not just this field.
         */
        @Expose
        @SerializedName("MatchId")
        private int matchId;
        @Expose
        @SerializedName("MatchType")
        private String matchType;

        public String getTitle() {
            return title;
        }

        public String getVenue() {
            return venue;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getTeamA() {
            return teamA;
        }

        public String getTeamB() {
            return teamB;
        }

        public String getResult() {
            return result;
        }

        public String getTeamAImage() {
            return teamAImage;
        }

        public String getTeamBImage() {
            return teamBImage;
        }

        public String getImageBaseUrl() {
            return imageBaseUrl;
        }

        public int getMatchId() {
            return matchId;
        }

        public String getMatchType() {
            return matchType;
        }
    }
}
