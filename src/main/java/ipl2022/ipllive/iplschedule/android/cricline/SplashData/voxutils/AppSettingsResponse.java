/*
 * Gson target for the settings JSON stored under the login-user key, holding plain fields with a
 * getter and setter for each and no checks or conversions. The native loader takes its unit ID
 * from "admob_native", and the app-open loader takes its unit ID from "admob_open_ads".
 */
package ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSettingsResponse {

    @Expose
    @SerializedName("admob_native")
    private String admobNative;
    @Expose
    @SerializedName("admob_interstitial")
    private String admobInterstitial;
    @Expose
    @SerializedName("admob_banner")
    private String admobBanner;
    @Expose
    @SerializedName("admob_interstitial_back")
    private String admobInterstitialBack;
    @Expose
    @SerializedName("app_flag")
    private String appFlag;
    @Expose
    @SerializedName("admob_open_ads")
    private String admobOpenAds;
    @Expose
    @SerializedName("app_policy")
    private String appPolicy;
    @Expose
    @SerializedName("admob_back_open")
    private String admobBackOpen;
    @Expose
    @SerializedName("app_package")
    private String appPackage;
    /**
     * Primitive fields stay 0 or false when their key is missing from the JSON, because Gson
     * leaves unmatched fields at their Java default.
     */
    @Expose
    @SerializedName("back_click")
    private int backClick;
    @Expose
    @SerializedName("app_link")
    private String appLink;
    /**
     * The JSON key is "fornt_click" and must match the incoming JSON exactly; the Java field and
     * its accessors use frontClick.
     */
    @Expose
    @SerializedName("fornt_click")
    private int frontClick;
    @Expose
    @SerializedName("app_live")
    private boolean appLive;
    /**
     * Read and written through getNewAppUrl and setNewAppUrl.
     */
    @Expose
    @SerializedName("newappurl")
    private String newappurl;

    public void setFrontClick(int frontClick) {
        this.frontClick = frontClick;
    }

    public String getAdmobOpenAds() {
        return admobOpenAds;
    }

    public String getAdmobInterstitialBack() {
        return admobInterstitialBack;
    }

    public void setAdmobInterstitialBack(String admobInterstitialBack) {
        this.admobInterstitialBack = admobInterstitialBack;
    }

    public String getAdmobBackOpen() {
        return admobBackOpen;
    }

    public void setAdmobBackOpen(String admobBackOpen) {
        this.admobBackOpen = admobBackOpen;
    }



    public void setAdmobOpenAds(String admobOpenAds) {
        this.admobOpenAds = admobOpenAds;
    }

    public String getAdmobBanner() {
        return admobBanner;
    }

    public void setAdmobBanner(String admobBanner) {
        this.admobBanner = admobBanner;
    }

    public String getAdmobNative() {
        return admobNative;
    }

    public void setAdmobNative(String admobNative) {
        this.admobNative = admobNative;
    }

    public String getAdmobInterstitial() {
        return admobInterstitial;
    }

    public void setAdmobInterstitial(String admobInterstitial) {
        this.admobInterstitial = admobInterstitial;
    }



    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }


    /**
     * Exposes the "app_package" field under the name getPackageName, and setPackageName writes the
     * same field.
     */
    public String getPackageName() {
        return appPackage;
    }

    public void setPackageName(String packageName) {
        this.appPackage = packageName;
    }

    public String getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }

    public String getAppPolicy() {
        return appPolicy;
    }

    public void setAppPolicy(String appPolicy) {
        this.appPolicy = appPolicy;
    }

    public int getBackClick() {
        return backClick;
    }

    public void setBackClick(int backClick) {
        this.backClick = backClick;
    }

    public int getFrontClick() {
        return frontClick;
    }

    public String getNewAppUrl() {
        return newappurl;
    }

    /**
     * Returns false when "app_live" is missing, following the primitive default above.
     */
    public boolean isAppLive() {
        return appLive;
    }

    public void setAppLive(boolean appLive) {
        this.appLive = appLive;
    }

    public void setNewAppUrl(String newappurl) {
        this.newappurl = newappurl;
    }

}
