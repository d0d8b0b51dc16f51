// Stand-in for the Google Mobile Ads SDK, which can't be had here: only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void e() {
    }

    public void l() {
    }

    public void p() {
    }

    public void q() {
    }

    public void y() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
