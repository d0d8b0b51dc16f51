package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The rate JSON of a live match (MatchEntry.getRateJson). RunsData reads the same text under the
 * same key.
 */
public class LiveRateDetail {

    @Expose
    @SerializedName("Rate")
    private LiveRate rate;

    public LiveRate getRate() {
        return rate;
    }
}
