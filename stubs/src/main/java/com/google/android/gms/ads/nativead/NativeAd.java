// Stand-in for the Google Mobile Ads SDK, which can't be had here: only the members the app calls.
// No native ad is ever loaded, so the getters have nothing to give.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.List;

public class NativeAd {

    /** Advertiser. */
    public String e() {
        return null;
    }

    /** Body. */
    public String f() {
        return null;
    }

    /** Call to action. */
    public String g() {
        return null;
    }

    /** Headline. */
    public String i() {
        return null;
    }

    /** Icon. */
    public Image j() {
        return null;
    }

    /** Images. */
    public List<Image> k() {
        return null;
    }

    /** Price. */
    public String n() {
        return null;
    }

    /** Star rating. */
    public Double p() {
        return null;
    }

    /** Store. */
    public String q() {
        return null;
    }

    public static class Image {

        /** Drawable. */
        public Drawable a() {
            return null;
        }
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
