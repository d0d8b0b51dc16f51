/*
 * Keeps one interstitial ad, loaded with the unit id from getAdmobInterstitialBack in the stored
 * settings, ready for callers that show it and then continue in a listener. loadAd initializes the
 * Mobile Ads SDK, parses the stored JSON and starts a load whose listener saves the ad in
 * appOpenAd and attaches a dismiss callback. showAd records the caller's listener and either shows
 * the ad or calls the listener at once. When a shown ad closes or fails, the field is cleared, the
 * next ad is requested and the listener fires once.
 */
package ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;

/**
 * Singleton that loads and shows an interstitial ad.
 */
public class AppOpenAdManager {
    public static int loadType = 1;
    /**
     * getInstance creates this on the first call and returns the same object afterward.
     */
    private static AppOpenAdManager instance;

    /**
     * Callback invoked when the ad is dismissed, or at once when no ad is loaded.
     */
    public interface OnAdDismissedListener {
        void onAdDismissed();
    }

    /**
     * Null until a load succeeds and reset to null whenever a show ends or fails, so a non-null
     * value means an unshown ad is ready.
     */
    public InterstitialAd appOpenAd;
    /**
     * Holds at most one pending listener, and a later showAd replaces one that has not fired yet.
     */
    OnAdDismissedListener callback;

    public static AppOpenAdManager getInstance() {

        if (instance == null) {
            instance = new AppOpenAdManager();
        }
        return instance;
    }

    public void loadAd(final Activity activity) {
        // Initialization runs on every load, and the empty completion listener means the load
        // below does not wait for it.
        MobileAds.initialize(
                activity,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
        AdConfigHelper.getInstance(activity);
        String json = AdConfigHelper.getLoginUser();
        Gson gson = new Gson();
        // Requires settings already stored by the splash screen; with none, Gson yields null and
        // the getter call below throws NullPointerException.
        AppSettingsResponse appSettingsResponse = gson.fromJson(json, AppSettingsResponse.class);
        InterstitialAd.load(activity,
                appSettingsResponse.getAdmobInterstitialBack(),
                new AdRequest.Builder().build(),
                new AdLoadListener(activity));
    }

    public void showAd(Activity activity, OnAdDismissedListener listener) {
        this.callback = listener;
        // With no ad ready, the listener runs synchronously, so the caller continues whether or
        // not an ad was shown.
        if (appOpenAd != null) {
            appOpenAd.show(activity);
        } else {
            if (callback != null) {
                callback.onAdDismissed();
                // Clearing the field ensures each listener fires at most once.
                callback = null;
            }
        }
    }

    class AdLoadListener extends InterstitialAdLoadCallback {
        final Activity activity;

        AdLoadListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.d("TAG", "The ad 1 Load Error.");
            // A failed load is not retried here; the field stays null until another loadAd call
            // succeeds.
            appOpenAd = null;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            appOpenAd = ad;

            Log.i("TAG", "onAdLoaded 1");
            // The dismiss callback keeps the loading activity, which it later passes to loadAd for
            // the next ad.
            appOpenAd.setFullScreenContentCallback(new AdDismissCallback(activity));

        }
    }

    class AdDismissCallback extends FullScreenContentCallback {
        final Activity activity;

        AdDismissCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // The field is cleared first, so a showAd call during the new load falls through to
            // its listener instead of reusing the shown ad.
            appOpenAd = null;
            Log.d("TAG", "The ad 1 was dismissed.");
            // The replacement load starts before the listener runs, using the activity that
            // started the previous load.
            loadAd(activity);
            if (callback != null) {
                callback.onAdDismissed();
                callback = null;
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // A show failure is handled like a dismissal, so a waiting caller still proceeds.
            appOpenAd = null;
            Log.d("TAG", "The ad 1 failed to show.");
            loadAd(activity);
            if (callback != null) {
                callback.onAdDismissed();
                callback = null;
            }
        }
    }
}
