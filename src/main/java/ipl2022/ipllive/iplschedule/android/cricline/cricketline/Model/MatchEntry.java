package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the live line of a match. Both values are JSON texts: the score is parsed into
 * LiveMatchDetail and the rates into LiveRateDetail. As with jsondata and jsonruns in MatchData,
 * the server must send each as a quoted string, not as a nested object.
 */
public class MatchEntry {

    @Expose
    @SerializedName("jsondata")
    private String scoreJson;
    @Expose
    @SerializedName("jsonruns")
    private String rateJson;

    public String getScoreJson() {
        return scoreJson;
    }

    public String getRateJson() {
        return rateJson;
    }
}
