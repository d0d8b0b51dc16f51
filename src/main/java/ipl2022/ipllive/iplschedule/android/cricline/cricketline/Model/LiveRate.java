/*
 * Holds one rate snapshot of a live match, which Gson fills from LiveRateDetail's "Rate" object.
 * Every field is kept as the raw text, with no parsing or checks, so any formatting is left to the
 * screen that reads it.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The rates of a live match as LiveLineFragment shows them, all as text.
 */
public class LiveRate {

    /**
     * The two rates, read by MatchRate under the same keys.
     */
    @Expose
    @SerializedName("RateA")
    private String rateA;
    /**
     * None of these fields has a default, so a key missing from the reply leaves its field null
     * rather than an empty text.
     */
    @Expose
    @SerializedName("RateB")
    private String rateB;
    @Expose
    @SerializedName("Session")
    private String session;
    @Expose
    @SerializedName("SessionB")
    private String sessionB;
    @Expose
    @SerializedName("SessionOver")
    private String sessionOver;
    @Expose
    @SerializedName("Favourite")
    private String favourite;
    /**
     * Shown trimmed.
     */
    @Expose
    @SerializedName("Summary")
    private String summary;
    /**
     * SessionRunX and SessionBallX are stored as sent, like the other fields, with no check that
     * both are present together.
     */
    @Expose
    @SerializedName("SessionRunX")
    private String sessionRunX;
    @Expose
    @SerializedName("SessionBallX")
    private String sessionBallX;

    public String getRateA() {
        return rateA;
    }

    public String getRateB() {
        return rateB;
    }

    public String getSession() {
        return session;
    }

    public String getSessionB() {
        return sessionB;
    }

    public String getSessionOver() {
        return sessionOver;
    }

    public String getFavourite() {
        return favourite;
    }

    public String getSummary() {
        return summary;
    }

    public String getSessionRunX() {
        return sessionRunX;
    }

    public String getSessionBallX() {
        return sessionBallX;
    }
}
