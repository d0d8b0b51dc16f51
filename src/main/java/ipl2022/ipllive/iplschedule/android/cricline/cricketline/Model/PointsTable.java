/*
 * Holds a points-table response: a message, a success flag and a list of per-team standings under
 * the "pointsst" key, all mapped by Gson through their SerializedName keys. TeamStanding is a
 * static nested class, so Gson can build it without an enclosing PointsTable. The accessors only
 * store and return values.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointsTable {

    @Expose
    @SerializedName("msg")
    private String message;
    /**
     * This is a boxed Boolean, so it is null when the key is missing. Unboxing getSuccess()
     * without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Named points, like the Pts field inside TeamStanding, but here it is the list of rows. It
     * stays null when "pointsst" is absent.
     */
    @Expose
    @SerializedName("pointsst")
    private List<TeamStanding> points = null;

    public String getMessage() {
        return message;
    }

    public List<TeamStanding> getPoints() {
        return points;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPoints(List<TeamStanding> points) {
        this.points = points;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class TeamStanding {
        /**
         * The counts are boxed Integers, so an absent key gives null rather than 0. Code that adds
         * or compares them as ints must check for null, or the unboxing throws.
         */
        @Expose
        @SerializedName("Lost")
        private Integer lost;
        @Expose
        @SerializedName("Matches")
        private Integer matches;
        @Expose
        @SerializedName("NR")
        private Integer noResult;
        /**
         * Net run rate is kept as the string sent, so any sign or number of decimals survives as
         * given. Sorting by it needs a numeric parse first.
         */
        @Expose
        @SerializedName("NRR")
        private String netRunRate;
        @Expose
        @SerializedName("Pts")
        private Integer points;
        /**
         * Each row carries its own series id, which nothing here checks against any other row.
         */
        @Expose
        @SerializedName("SeriesId")
        private Integer seriesId;
        @Expose
        @SerializedName("TeamImage")
        private String teamImage;
        @Expose
        @SerializedName("TeamName")
        private String teamName;
        @Expose
        @SerializedName("Tied")
        private Integer tied;
        /**
         * Url and TeamImage are stored as sent and never checked or resolved here.
         */
        @Expose
        @SerializedName("Url")
        private String url;
        @Expose
        @SerializedName("Won")
        private Integer won;

        public Integer getLost() {
            return lost;
        }

        public Integer getMatches() {
            return matches;
        }

        public Integer getNoResult() {
            return noResult;
        }

        public String getNetRunRate() {
            return netRunRate;
        }

        public Integer getPoints() {
            return points;
        }

        public Integer getSeriesId() {
            return seriesId;
        }

        public String getTeamImage() {
            return teamImage;
        }

        public String getTeamName() {
            return teamName;
        }

        public Integer getTied() {
            return tied;
        }

        public String getUrl() {
            return url;
        }

        public Integer getWon() {
            return won;
        }

        public void setLost(Integer lost) {
            this.lost = lost;
        }

        public void setMatches(Integer matches) {
            this.matches = matches;
        }

        public void setNoResult(Integer noResult) {
            this.noResult = noResult;
        }

        public void setNetRunRate(String netRunRate) {
            this.netRunRate = netRunRate;
        }

        public void setPoints(Integer points) {
            this.points = points;
        }

        public void setSeriesId(Integer seriesId) {
            this.seriesId = seriesId;
        }

        public void setTeamImage(String teamImage) {
            this.teamImage = teamImage;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setTied(Integer tied) {
            this.tied = tied;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWon(Integer won) {
            this.won = won;
        }
    }
}
