package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * MatchData's jsonruns text, the same payload LiveRateDetail reads, under the same key.
 */
public class RunsData {

    @Expose
    @SerializedName("Rate")
    private MatchRate matchRate;

    public MatchRate getMatchRate() {
        return matchRate;
    }
}
