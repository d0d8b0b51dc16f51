/*
 * Receives the app-open load result for InterstitialAdLoader: a loaded ad is shown over the stored
 * activity, and a failed load finishes that activity.
 */
package ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

class InterstitialLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    final InterstitialAdLoader loader;
    final Activity activity;


    InterstitialLoadCallback(InterstitialAdLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        // Set before show() so that dismissal and show-failure events reach
        // InterstitialContentCallback.
        appOpenAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.finish();
    }
}
