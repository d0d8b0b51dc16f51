/*
 * Keeps ad settings and counters in the private "random_video_call" SharedPreferences file. The
 * SharedPreferences handle is a single static field that the constructor opens, so getInstance or
 * the constructor must run before any static getter or setter is used. The ad loaders call
 * getInstance and throw the result away for exactly that reason. Static accessors cover the
 * login-user JSON, the video-list data and two full-screen ad counters. The certificate and
 * web-socket accessors are instance methods that read and write the same file, and every setter
 * saves through apply().
 */
package ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class AdConfigHelper {

    /**
     * Every instance and every static method shares this handle, and each construction reopens the
     * same file and assigns it again.
     */
    private static SharedPreferences prefs;

    public static AdConfigHelper instance;

    private static final String PREFS_NAME = "random_video_call";

    /**
     * These keys are public and not final, so assigning a new value changes which entry both the
     * matching getter and setter use.
     */
    public static String loginUserKey = "login_user";
    public static String fullScreenAdClickCountKey = "full_screen_Ad_click_count";
    public static String fullScreenAdBackClickCountKey = "full_screen_Ad_back_click_count";

    public static String videoListApiLastCallKey = "video_list_api_last_call";
    public static String videoListApiDataKey = "video_list_api_data";


    // certificate and web socket keys
    public String certificateFileKey = "CertificateFile";
    public String certificateFlagOldKey = "CertificateFlagOld";
    public String certificateFlagNewKey = "CertificateFlagNew";
    public String webSocketKey = "WebSocket";


    public AdConfigHelper(@NonNull Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getVideoListApiLastCall() {
        return prefs.getString(videoListApiLastCallKey, "");
    }

    /**
     * Returns 2 when nothing has been stored yet; after setFullScreenAdClickCount(5) it returns 5.
     */
    public static int getFullScreenAdClickCount() {
        return prefs.getInt(fullScreenAdClickCountKey, 2);
    }

    public static int getFullScreenAdBackClickCount() {
        return prefs.getInt(fullScreenAdBackClickCountKey, 2);
    }

    public static String getLoginUser() {
        return prefs.getString(loginUserKey, "");
    }


    /**
     * Created once from the application context, so the static handle does not hold on to the
     * calling activity; later calls ignore their argument and return the first instance.
     */
    public static AdConfigHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdConfigHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static String getVideoListData() {
        return prefs.getString(videoListApiDataKey, "");
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * straight after this sees the new value.
     */
    public static void setVideoListApiLastCall(String data) {
        prefs.edit().putString(videoListApiLastCallKey, data).apply();
    }

    public static void setFullScreenAdBackClickCount(int totalClick) {
        prefs.edit().putInt(fullScreenAdBackClickCountKey, totalClick).apply();
    }

    public static void setFullScreenAdClickCount(int totalClick) {
        prefs.edit().putInt(fullScreenAdClickCountKey, totalClick).apply();
    }

    public static void setLoginUser(String loginUserData) {
        prefs.edit().putString(loginUserKey, loginUserData).apply();
    }

    public static void setVideoListData(String videoListApiData) {
        prefs.edit().putString(videoListApiDataKey, videoListApiData).apply();
    }

    public String getCertificateFile() {
        return prefs.getString(certificateFileKey, "");
    }

    public String getCertificateFlagNew() {
        return prefs.getString(certificateFlagNewKey, "");
    }

    public String getCertificateFlagOld() {
        return prefs.getString(certificateFlagOldKey, "");
    }

    public String getWebSocket() {
        return prefs.getString(webSocketKey, "");
    }


    public void setCertificateFile(String setCertificateFile) {
        prefs.edit().putString(certificateFileKey, setCertificateFile).apply();
    }

    public void setCertificateFlagNew(String setCertificateFlagNew) {
        prefs.edit().putString(certificateFlagNewKey, setCertificateFlagNew).apply();
    }

    public void setCertificateFlagOld(String setCertificateFlagOld) {
        prefs.edit().putString(certificateFlagOldKey, setCertificateFlagOld).apply();
    }

    public void setWebSocket(String setWebSocket) {
        prefs.edit().putString(webSocketKey, setWebSocket).apply();
    }
}
