package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * MatchData's jsondata text, the same payload LiveMatchDetail reads, under the same key.
 */
public class InningsData {

    @Expose
    @SerializedName("Innings")
    private Innings innings;

    public Innings getInnings() {
        return innings;
    }
}
