/*
 * Static helpers shared by screens: a network check, int reads and writes in the private
 * SharedPreferences file named by PrefConstants.PREF_NAME, theme selection from an int, and
 * resolving a theme attribute to a colour. getPrefInt and putPrefInt work as a pair on that same
 * file.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

import ipl2022.ipllive.iplschedule.android.cricline.R;

public class AppUtils {
    public static final String THEME_SELECTED = "THEME_SELECTED";

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // disconnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Returns 0 when the context is null or the key is absent, so a stored 0 and a missing value
     * look the same.
     */
    public static int getPrefInt(Context context, String key) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PrefConstants.PREF_NAME, Context.MODE_PRIVATE);
            if (prefs.contains(key))
                return prefs.getInt(key, 0);
            else
                return 0;
        }
        return 0;
    }

    /**
     * Values 0 and 1 both select the light AppTheme and every other value selects the dark one, so
     * an unset preference, read back as 0, gives the light theme.
     */
    public static void applyTheme(Activity activity, int theme) {
        if (theme == 0 || theme == 1) {
            activity.setTheme(R.style.AppTheme);
        } else {
            activity.setTheme(R.style.AppTheme_Dark);
        }
    }

    public static int getThemeColor(Context context, int attribute) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attribute, value, true);

        try {
            return context.getResources().getColor(value.resourceId);
        } catch (Resources.NotFoundException e) {
            // -1 is also the ARGB value of opaque white, so a caller cannot tell a failed lookup
            // from white.
            return -1;
        }
    }

    public static void putPrefInt(Context context, String key, int value) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PrefConstants.PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(key, value);
            edit.apply();
        }
    }
}
