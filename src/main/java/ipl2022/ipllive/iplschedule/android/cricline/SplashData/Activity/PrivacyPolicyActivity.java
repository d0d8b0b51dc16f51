/*
 * Displays the app's policy page in a WebView, taking the URL from settings JSON that
 * AdConfigHelper holds and Gson parses into AppSettingsResponse. A progress dialog appears on
 * creation and is dismissed when a page finishes loading or when no settings exist. Load errors
 * are shown in one reusable alert dialog. Links clicked inside the page load in the same WebView
 * instead of going to another app.
 */
package ipl2022.ipllive.iplschedule.android.cricline.SplashData.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppSettingsResponse;

public class PrivacyPolicyActivity extends Activity {
    public ProgressDialog progressDialog;
    private WebView webView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacypolicy);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // One alert dialog is created up front and reused by every error callback, which resets
        // its title, message and button before showing it again.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // The dialog stays up until onPageFinished, or the null-settings branch below, dismisses
        // it.
        progressDialog= ProgressDialog.show(this, "Please Wait...","Loading...");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("Main", "Processing webview url click...");
                // Loading the URL in this WebView and returning true keeps all navigation inside
                // this activity.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("Main", "Finished loading URL: " +url);
                // The isShowing check prevents a second dismiss, because onPageFinished can run
                // once for each page loaded, including later clicked links.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("Main", "Error: " + description);
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                // The OK listener is empty because an alert dialog button closes the dialog on
                // click by itself.
                alertDialog.setButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                alertDialog.show();
            }
        });
        // The return value is discarded, and the call is made just before the static getLoginUser
        // read, the same pairing the ad managers use.
        AdConfigHelper.getInstance(this);
        String json = AdConfigHelper.getLoginUser();
        Gson gson = new Gson();
        // Gson returns null for null or empty JSON, and the null check below relies on that.
        AppSettingsResponse appSettingsResponse = gson.fromJson(json, AppSettingsResponse.class);
        // Before any launch has stored the settings there is no policy URL to load.
        if (appSettingsResponse == null) {
            progressDialog.dismiss();
            return;
        }
        webView.loadUrl(appSettingsResponse.getAppPolicy());
    }
}
