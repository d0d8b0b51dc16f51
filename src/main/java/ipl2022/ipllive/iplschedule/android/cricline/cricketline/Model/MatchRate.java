package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The two rates of the list rows, under the keys LiveRate uses for rateA and rateB.
 */
public class MatchRate {

    @Expose
    @SerializedName("RateA")
    private String rate;
    @Expose
    @SerializedName("RateB")
    private String rate2;

    public String getRate() {
        return rate;
    }

    public String getRate2() {
        return rate2;
    }
}
