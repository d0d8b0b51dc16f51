/*
 * Loads an app-open ad with the unit ID from the stored settings and passes the result to
 * InterstitialLoadCallback. That callback shows the ad over the given activity, and the activity
 * is finished when the ad is dismissed, fails to show or fails to load.
 */
package ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.Gson;

public class InterstitialAdLoader {

    private static InterstitialAdLoader instance;

    public static InterstitialAdLoader getInstance() {
        if (instance == null) {
            instance = new InterstitialAdLoader();
        }
        return instance;
    }

    public void loadInterstitial(Activity activity) {
        // The callback keeps the activity so that each outcome can finish it.
        final InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, activity);

        // Opens the static preferences handle before the static read below.
        AdConfigHelper.getInstance(activity);
        String loginUser = AdConfigHelper.getLoginUser();

        Gson gson = new Gson();
        AppSettingsResponse appSettingsResponse = gson.fromJson(loginUser, AppSettingsResponse.class);

        // An app-open ad, so the unit ID passed is the app-open one.
        AppOpenAd.load(activity, appSettingsResponse.getAdmobOpenAds(), new AdRequest.Builder().build(),
                1, loadCallback);
    }
}
