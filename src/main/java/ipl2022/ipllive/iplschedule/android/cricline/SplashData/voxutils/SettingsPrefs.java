/*
 * Opens the private "app" SharedPreferences file into a public static handle, created once through
 * getInstance.
 */
package ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs {

    private static SettingsPrefs instance;
    public static String prefsName = "app";
    /**
     * Assigned by each constructor call, so it stays null until getInstance or the constructor has
     * run.
     */
    public static SharedPreferences prefs;
    public static String appsPath = "my_apps/";
    public static String settingsPage = "settings.php";

    public SettingsPrefs(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Uses the context as given, unlike AdConfigHelper, which takes the application context; later
     * calls ignore their argument.
     */
    public static SettingsPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsPrefs(context);
        }
        return instance;
    }

}
