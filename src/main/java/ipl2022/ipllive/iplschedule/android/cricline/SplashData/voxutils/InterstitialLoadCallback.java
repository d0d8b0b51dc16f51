package ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;

/**
 * Holds the activity so the callbacks can finish it. A load error finishes it at once.
 */
class InterstitialLoadCallback extends h1.a_2.a_3 {

    final InterstitialAdLoader loader;
    final Activity activity;


    InterstitialLoadCallback(InterstitialAdLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void b(h1.a_2 interstitialAd) {
        interstitialAd.g(new InterstitialContentCallback(this));
        interstitialAd.j(activity);
    }

    @Override
    public void a(LoadAdError adError) {
        activity.finish();
    }
}
