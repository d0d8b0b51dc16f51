/*
 * Closes the full-screen ad flow that InterstitialLoadCallback starts, reaching back to that
 * callback's activity field to end the screen.
 */
package ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both a show failure and a dismissal finish the load callback's activity. Showing does nothing.
 */
class InterstitialContentCallback extends FullScreenContentCallback {

    /**
     * A package-private link back to the load callback; only its activity field is read.
     */
    final InterstitialLoadCallback loadCallback;

    InterstitialContentCallback(InterstitialLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.activity.finish();
    }
}
