/*
 * Loads one Google Mobile Ads native ad and shows it inside a caller's LinearLayout, using either
 * a small layout with a static image or a big layout with a media view. Each of the four entry
 * points reads the stored login-user JSON through AdConfigHelper, takes the native unit ID from
 * it, registers a listener that inflates and fills an ad view, and starts one request. The
 * fallback variants form chains: loadSmallAdWithFallback retries through loadSmallAd when loading
 * fails, and loadBigAd hands over to loadBigAdWithFallback when loading or filling fails, so one
 * call makes at most two requests. The class keeps no per-call state, so one lazily created
 * instance serves every caller.
 */
package ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import ipl2022.ipllive.iplschedule.android.cricline.R;

public class AdMobNativeLoader {

    private static AdMobNativeLoader instance;

    /**
     * Created on first use and reused after that; it has no fields to reset.
     */
    public static AdMobNativeLoader getInstance() {
        if (instance == null) {
            instance = new AdMobNativeLoader();
        }
        return instance;
    }

    /**
     * Makes one request for the small layout and never retries; on a load failure it only logs,
     * and the container keeps its current children.
     */
    public void loadSmallAd(Activity activity, LinearLayout ll_ad_view) {

        // The result is discarded; the call only ensures AdConfigHelper's static preferences
        // handle is open before the static getLoginUser below reads it.
        AdConfigHelper.getInstance(activity);
        String loginUser = AdConfigHelper.getLoginUser();

        Gson gson = new Gson();
        // A plain new Gson() ignores the @Expose marks and maps fields by their @SerializedName
        // keys; the "admob_native" value becomes the unit ID below.
        AppSettingsResponse appSettingsResponse = gson.fromJson(loginUser, AppSettingsResponse.class);

        // The builder is bound to this activity and unit ID, and the listener and options must be
        // added before build() is called further down.
        AdLoader.Builder builder = new AdLoader.Builder(activity, appSettingsResponse.getAdmobNative());
        // Each delivered ad gets a freshly inflated view, so a repeat load replaces the shown ad
        // instead of reusing earlier views.
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                try {
                    // Inflated with no parent and attached only at the very end, so an exception
                    // partway through never leaves a half-filled ad on screen.
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.admob_ad_small,
                            null);

                    // Registered as the ad's image asset, so the drawable set below counts as part
                    // of the ad.
                    ImageView ad_image = adView.findViewById(R.id.ad_image);
                    adView.setImageView(ad_image);

                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    // The small layout shows a static image in place of media, so the media view
                    // is hidden and never registered.
                    mediaView.setVisibility(View.GONE);


                    // Takes element 0 of k(); if that is empty this throws, the catch below
                    // swallows it, and the container keeps what it showed before.
                    NativeAd.Image firstImage = (NativeAd.Image) unifiedNativeAd.k().get(0);
                    ad_image.setImageDrawable(firstImage.a());

                    // Each asset view is registered with the NativeAdView before it is filled,
                    // which tells the ad view which child belongs to which asset.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.i());
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.f());
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.g());


                    // A missing icon is set to GONE so its space closes up, while the price,
                    // store, rating and advertiser slots below use INVISIBLE and keep their space.
                    if (unifiedNativeAd.j() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                unifiedNativeAd.j().a());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    // Price, store, rating and advertiser may each be null; a null one is hidden,
                    // and a present one is made VISIBLE and filled.
                    if (unifiedNativeAd.n() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(unifiedNativeAd.n());
                    }

                    if (unifiedNativeAd.q() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(unifiedNativeAd.q());
                    }

                    // p() is turned into a float with floatValue() because RatingBar.setRating
                    // takes a float.
                    if (unifiedNativeAd.p() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView())
                                .setRating(unifiedNativeAd.p().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.e() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.e());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }


                    // Binding happens only after every asset view is registered and holds its
                    // content.
                    adView.setNativeAd(unifiedNativeAd);

                    // Clears any earlier ad or placeholder first, so after a successful load the
                    // container holds exactly one ad view.
                    ll_ad_view.removeAllViews();

                    ll_ad_view.addView(adView);
                } catch (Exception e) {
                    // A cast, lookup or binding error is only printed; no second request starts
                    // from here.
                    e.printStackTrace();
                }
            }
        });

        // Default video options are attached to the builder before build(), so the request built
        // below carries them.
        NativeAdOptions videoOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().build())
                .build();

        builder.withNativeAdOptions(videoOptions);


        // Of the listener overrides, only y(), e() and onAdFailedToLoad add anything, and each
        // adds just a log line; q(), p() and l() only call AdListener.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void y() {
                super.y();
                Log.e("Admob Native", "native click : ");
            }

            @Override
            public void q() {
                super.q();
            }

            @Override
            public void p() {
                super.p();
            }

            @Override
            public void l() {
                super.l();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Logs d() and b() under the message and code labels; nothing else happens on
                // failure in this method.
                Log.e("Admob Native", "Failed to load native Msg : " + loadAdError.d());
                Log.e("Admob Native", "Failed to load native Code : " + loadAdError.b());
            }

            @Override
            public void e() {
                super.e();
                Log.e("Admob Native", "native closed : ");
            }
        }).build();

        // A new default request on each call, with no extras added.
        AdRequest adRequest = new AdRequest.Builder().build();

        adLoader.loadAd(adRequest);
    }

    /**
     * Same flow and layout as loadSmallAd, except that a failed load leads to one call to
     * loadSmallAd. That call makes a second request with the stored unit ID and does not retry
     * again, so two failures in a row cost two requests and leave the container unchanged.
     */
    public void loadSmallAdWithFallback(Activity activity, LinearLayout ll_ad_view) {

        AdConfigHelper.getInstance(activity);
        String loginUser = AdConfigHelper.getLoginUser();

        Gson gson = new Gson();
        // The settings are parsed again on each call, so a newly stored value is picked up by the
        // next request.
        AppSettingsResponse appSettingsResponse = gson.fromJson(loginUser, AppSettingsResponse.class);

        AdLoader.Builder builder = new AdLoader.Builder(activity, appSettingsResponse.getAdmobNative());
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                try {
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.admob_ad_small,
                            null);

                    ImageView ad_image = adView.findViewById(R.id.ad_image);
                    adView.setImageView(ad_image);

                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    // Hidden as in loadSmallAd; the small layout never binds a MediaView.
                    mediaView.setVisibility(View.GONE);


                    // The same first-element read as in loadSmallAd; an empty result ends in the
                    // catch, and nothing retries, because the retry is tied only to a load
                    // failure.
                    NativeAd.Image firstImage = (NativeAd.Image) unifiedNativeAd.k().get(0);
                    ad_image.setImageDrawable(firstImage.a());

                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.i());
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.f());
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.g());


                    if (unifiedNativeAd.j() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                unifiedNativeAd.j().a());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.n() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(unifiedNativeAd.n());
                    }

                    if (unifiedNativeAd.q() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(unifiedNativeAd.q());
                    }

                    if (unifiedNativeAd.p() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView())
                                .setRating(unifiedNativeAd.p().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.e() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.e());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }


                    adView.setNativeAd(unifiedNativeAd);

                    // Replaces whatever an earlier call put in the container.
                    ll_ad_view.removeAllViews();

                    ll_ad_view.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        NativeAdOptions videoOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().build())
                .build();

        builder.withNativeAdOptions(videoOptions);


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void y() {
                super.y();
                Log.e("Admob Native", "native click : ");
            }

            @Override
            public void q() {
                super.q();
            }

            @Override
            public void p() {
                super.p();
            }

            @Override
            public void l() {
                super.l();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Admob Native", "Failed to load native Msg : " + loadAdError.d());
                Log.e("Admob Native", "Failed to load native Code : " + loadAdError.b());

                // The retry reads the settings again, so it uses whatever unit ID is stored at
                // that moment; if it also fails, it only logs.
                loadSmallAd(activity,ll_ad_view);
            }

            @Override
            public void e() {
                super.e();
                Log.e("Admob Native", "native closed : ");
            }
        }).build();

        AdRequest adRequest = new AdRequest.Builder().build();

        adLoader.loadAd(adRequest);
    }

    /**
     * Loads the big layout, which registers a MediaView in place of an image view. A load failure
     * and an exception while filling the view both pass control to loadBigAdWithFallback, which
     * tries once more and then stops.
     */
    public void loadBigAd(Activity activity, LinearLayout ll_ad_view) {
        AdConfigHelper.getInstance(activity);
        String loginUser = AdConfigHelper.getLoginUser();

        Gson gson = new Gson();
        AppSettingsResponse appSettingsResponse = gson.fromJson(loginUser, AppSettingsResponse.class);

        // A builder for the same stored native unit ID as the small loaders.
        AdLoader.Builder builder = new AdLoader.Builder(activity, appSettingsResponse.getAdmobNative());

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {

                try {
                    NativeAdView adView =
                            (NativeAdView) activity.getLayoutInflater().inflate(R.layout.admob_ad_big, null);

                    // In the big layout the SDK renders the ad's main media into this view, so no
                    // image is read from the ad here.
                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    adView.setMediaView(mediaView);

                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.i());
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.f());
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.g());


                    // Same visibility rules as the small layout: a missing icon collapses, and
                    // other missing assets keep their space.
                    if (unifiedNativeAd.j() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                unifiedNativeAd.j().a());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.n() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(unifiedNativeAd.n());
                    }

                    if (unifiedNativeAd.q() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(unifiedNativeAd.q());
                    }

                    if (unifiedNativeAd.p() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView())
                                .setRating(unifiedNativeAd.p().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.e() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.e());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }


                    // Binding comes last, once every view holds its content.
                    adView.setNativeAd(unifiedNativeAd);

                    // Removing first keeps the container to a single ad view, even when this load
                    // replaces an earlier one.
                    ll_ad_view.removeAllViews();

                    ll_ad_view.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                     // Unlike the small loaders, a fill error here starts a whole new request
                     // through the fallback instead of reusing this ad. For example, a bad cast on
                     // a delivered ad costs one extra request, and if that one also fails it is
                     // only printed or logged.
                     loadBigAdWithFallback(activity, ll_ad_view);
                }
            }
        });

        // This request is built before the options are set but is sent only at the end, so the
        // order of these two steps does not matter.
        AdRequest adRequest = new AdRequest.Builder().build();

        NativeAdOptions videoOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().build())
                .build();

        builder.withNativeAdOptions(videoOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {


            @Override
            public void y() {
                super.y();
                Log.e("Admob Native", "native click : ");
            }

            @Override
            public void q() {
                super.q();
            }

            @Override
            public void p() {
                super.p();
            }

            @Override
            public void l() {
                super.l();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Admob Native", "Failed to load native Msg : " + loadAdError.d());
                Log.e("Admob Native", "Failed to load native Code : " + loadAdError.b());
                // Hands over on failure; loadBigAdWithFallback has no further fallback, so one
                // call to loadBigAd makes at most two big-ad requests.
                loadBigAdWithFallback(activity, ll_ad_view);
            }

            @Override
            public void e() {
                super.e();
                Log.e("Admob Native", "native closed : ");
            }
        }).build();

        adLoader.loadAd(adRequest);
    }

    /**
     * The last step of the big-ad chain: the same inflate, fill and bind as loadBigAd, but errors
     * and load failures are only printed or logged.
     */
    public void loadBigAdWithFallback(Activity activity, final LinearLayout ll_ad_view) {

        AdConfigHelper.getInstance(activity);
        final String loginUser = AdConfigHelper.getLoginUser();

        final Gson gson = new Gson();
        // Parsed again here, so a setting stored between the first attempt and this one is used.
        AppSettingsResponse appSettingsResponse = gson.fromJson(loginUser, AppSettingsResponse.class);

        AdLoader.Builder builder = new AdLoader.Builder(activity, appSettingsResponse.getAdmobNative());
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                try {
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.admob_ad_big,
                            null);

                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    // Registered before any text asset is set, so the media view is in place when
                    // the ad is bound below.
                    adView.setMediaView(mediaView);

                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.i());
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.f());
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.g());


                    if (unifiedNativeAd.j() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                unifiedNativeAd.j().a());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.n() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(unifiedNativeAd.n());
                    }

                    if (unifiedNativeAd.q() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(unifiedNativeAd.q());
                    }

                    if (unifiedNativeAd.p() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView())
                                .setRating(unifiedNativeAd.p().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.e() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.e());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }


                    // Binds only after all views are filled, as in loadBigAd.
                    adView.setNativeAd(unifiedNativeAd);

                    ll_ad_view.removeAllViews();

                    // The container receives this ad only if every step above succeeded.
                    ll_ad_view.addView(adView);
                } catch (Exception e) {
                    // Nothing retries after this point, so the container keeps its earlier
                    // contents.
                    e.printStackTrace();

                }
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        NativeAdOptions videoOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().build())
                .build();

        builder.withNativeAdOptions(videoOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void y() {
                super.y();
                Log.e("Admob Native", "native click : ");
            }

            @Override
            public void q() {
                super.q();
            }

            @Override
            public void p() {
                super.p();
            }

            @Override
            public void l() {
                super.l();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Admob Native", "Failed to load native Msg : " + loadAdError.d());
                // A load failure here is only logged, which ends the chain.
                Log.e("Admob Native", "Failed to load native Code : " + loadAdError.b());
            }

            @Override
            public void e() {
                super.e();
                Log.e("Admob Native", "native closed : ");
            }
        }).build();
        // One request; the listeners above handle both success and failure.
        adLoader.loadAd(adRequest);
    }
}
