/*
 * Runs at launch. It fetches the remote configuration with Volley, stores the first entry of its
 * "myapp" array through AdConfigHelper, and then either starts ad loading or sends the user to a
 * store page. When the settings mark the app live, it loads an app-open ad whose callbacks all
 * lead to MainActivity, and it preloads both interstitial managers for later screens. A network or
 * JSON failure shows a toast and goes straight to MainActivity. The other classes here parse the
 * same stored JSON for their ad unit ids.
 */
package ipl2022.ipllive.iplschedule.android.cricline.SplashData.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.Gson;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppOpenAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppSettingsResponse;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.InterstitialAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.MyApplication;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {

    /**
     * Holds the callback built by loadAd, and each call to loadAd replaces it.
     */
    private AppOpenAd.AppOpenAdLoadCallback adListener;


    private void fetchConfig() {
        // A GET to MyApplication.serverUrl whose body reaches the success listener as a string;
        // any failure goes to the error listener.
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                MyApplication.serverUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response){
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing or non-array "myapp" throws JSONException, and so does
                            // get(0) on an empty array; both land in the catch below.
                            JSONArray myApp = jsonObject.getJSONArray("myapp");
                            AdConfigHelper.getInstance(SplashActivity.this);
                            // Only the first array element is saved, as JSON text, replacing
                            // whatever an earlier launch stored.
                            AdConfigHelper.setLoginUser(myApp.get(0).toString());
                            AdConfigHelper.getInstance(SplashActivity.this);
                            // The settings are read back from storage rather than parsed from
                            // myApp directly, so this path sees exactly what the other screens
                            // will read.
                            String json = AdConfigHelper.getLoginUser();
                            Gson gson = new Gson();
                            AppSettingsResponse appSettingsResponse = gson.fromJson(json, AppSettingsResponse.class);
                            if (appSettingsResponse.isAppLive()) {
                                // After 500 ms on the handler of the thread Volley delivers
                                // responses on (the main thread), three loads start. This
                                // activity's own app-open ad moves on to MainActivity through its
                                // callbacks. The two manager loads only fill their singletons for
                                // later showAd calls.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadAd();
                                        InterstitialAdManager.getInstance().loadAd(SplashActivity.this);
                                        AppOpenAdManager.getInstance().loadAd(SplashActivity.this);
                                    }
                                }, 500);
                            } else {
                                // In this branch MainActivity is never started; the store page for
                                // the package named in the settings opens instead.
                                openMarketPage(SplashActivity.this, appSettingsResponse.getNewAppUrl());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The exception message is shown, and then the flow continues to
                            // MainActivity so the splash screen is not left waiting.
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            openMainActivity();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley failure, such as no connection or an error status, ends the
                        // same way as a parse failure.
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        openMainActivity();
                    }
                }
        );

        // Add the request to the RequestQueue.
        Volley.newRequestQueue(this).add(stringRequest);

    }

    /**
     * The package id is appended unencoded to the market details query. If no app handles the
     * market scheme, ActivityNotFoundException is caught and only a toast appears, so the caller
     * stays on its screen.
     */
    public static void openMarketPage(Context context, String appPackageName) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            context.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(context, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts MainActivity without finishing this activity, so the splash remains beneath it on the
     * back stack.
     */
    public void openMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
    }

    public void loadAd() {
        // Both outcomes lead onward: a failed load goes straight to MainActivity, and a loaded ad
        // goes to showAd, which moves on once the ad closes.
        adListener = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                openMainActivity();
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                showAd(ad);
            }
        };

        AdConfigHelper.getInstance(SplashActivity.this);
        String json = AdConfigHelper.getLoginUser();
        Gson gson = new Gson();
        AppSettingsResponse appSettingsResponse = gson.fromJson(json, AppSettingsResponse.class);
        // The ad unit id comes from the settings stored by fetchConfig, so this must run after
        // that response has been saved.
        AppOpenAd.load(SplashActivity.this, appSettingsResponse.getAdmobOpenAds(), new AdRequest.Builder().build(), 1, adListener);
    }


    public void showAd(AppOpenAd appOpenAds) {

        // The callback is attached before show so that both dismissal and a show failure reach
        // MainActivity. A successful show waits until the user closes the ad.
        appOpenAds.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                openMainActivity();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                openMainActivity();
            }
        });
        appOpenAds.show(SplashActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_splash);
        // fetchConfig is the only step started here; everything after it runs from its
        // asynchronous response.
        fetchConfig();
    }
}
