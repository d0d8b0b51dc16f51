package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The score JSON of a live match (MatchEntry.getScoreJson). InningsData reads the same text under
 * the same key.
 */
public class LiveMatchDetail {

    @Expose
    @SerializedName("Innings")
    private LiveInnings innings;

    public LiveInnings getInnings() {
        return innings;
    }
}
