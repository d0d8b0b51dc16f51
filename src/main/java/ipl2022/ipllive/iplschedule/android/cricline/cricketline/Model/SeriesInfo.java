package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One series of ApiService.getLiveSeries.
 */
public class SeriesInfo {

    /**
     * Sent back as "seriesid" to ask ApiService.getSeriesMatches for this series' matches; the
     * key is all lowercase, as in MatchSummary.
     */
    @Expose
    @SerializedName("seriesid")
    private int seriesId;
    @Expose
    @SerializedName("SeriesName")
    private String seriesName;

    public int getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }
}
