package ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both a show failure and b() finish the activity held by the load callback. e() does nothing.
 */
class InterstitialContentCallback extends FullScreenContentCallback {

    final InterstitialLoadCallback loadCallback;

    InterstitialContentCallback(InterstitialLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.activity.finish();
    }

    @Override
    public void e() {

    }

    @Override
    public void b() {
        loadCallback.activity.finish();
    }
}
