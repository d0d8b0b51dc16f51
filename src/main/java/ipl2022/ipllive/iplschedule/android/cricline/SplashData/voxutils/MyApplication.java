/*
 * Application subclass that sets up process-wide services at start: the Mobile Ads SDK, multidex,
 * StrictMode logging, OneSignal and a preferences handle. It provides static access to itself, its
 * context, a default preferences file and string resources, plus a lazily created Volley queue
 * whose requests carry a tag for later cancellation. The static accessors read fields that
 * onCreate assigns, so they return null or fail if used before onCreate has run.
 */
package ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;

public class MyApplication extends Application {


	private static final String EMPTY = "";
	private static MyApplication instance;

	private static MyApplication appInstance = null;
	private static InterstitialAdLoader mInterstitialAd;
	/**
	 * Endpoint that SplashActivity fetches its configuration from.
	 */
	public static String serverUrl = "https://203.0.113.10/myandroidwork/apps/ExampleDeveloper/IPLLiveTVLiveLine2022/config2022.php";
	private static final String DEFAULT_PREFS_NAME = "MY_APP_DEFAULT_PREF";
	public static final String TAG = MyApplication.class.getSimpleName();
	private RequestQueue requestQueue;

	static {
		// The static block runs when the class loads, before any activity inflates layouts,
		// enabling vector drawables from resources for AppCompat views.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	static SharedPreferences prefs;
	static SharedPreferences.Editor editor = null;
	public static Context getAppContext() {
		return MyApplication.instance;
	}

	public static SharedPreferences getPrefs() {
		// Opens the file named by DEFAULT_PREFS_NAME, separate from the file behind the static
		// prefs field.
		return MyApplication.instance.getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
	}



	public static MyApplication getInstance() {
		return appInstance;
	}

	public static String getStringRes(int id) {
		return MyApplication.getAppContext().getResources().getString(id);
	}

	public <T> void addToRequestQueue(Request<T> req) {
		// Tagging with TAG lets cancelPendingRequests(TAG) drop every request added this way.
		req.setTag(TAG);
		getRequestQueue().add(req);
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// A null or empty tag falls back to TAG, so these requests are cancelled together with
		// those from the one-argument overload.
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		getRequestQueue().add(req);
	}


	public void cancelPendingRequests(Object tag) {
		// Before any request has been queued there is nothing to cancel, and the call does
		// nothing.
		if (requestQueue != null) {
			requestQueue.cancelAll(tag);
		}
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			// Built on the application context, so the queue does not hold an activity.
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}

		return requestQueue;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// SDK initialization starts here, and the ad managers call it again before each load.
		MobileAds.initialize(
				this,
				new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {

					}
				});
		MultiDex.install(this);

		instance = this;
		appInstance = this;
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectAll()
				.penaltyLog()
				.build());

		// Both policies detect all checked violations and only log them. This VM policy replaces
		// the empty one set just above.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectAll()
				.penaltyLog()
				.build());
		MultiDex.install(this);
		//OneSignal Code
		OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
		OneSignal.initWithContext(this);
		OneSignal.setAppId("");
		// prefs and editor use a different file from getPrefs, and writes made through editor
		// persist only after apply or commit.
		prefs = this.getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

}
