/*
 * Preference names: PREF_NAME is the file AppUtils reads and writes, and the other two are key
 * strings.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline;

public interface PrefConstants {
    public static final String PREF_NAME = "com.watchlivescricket.cricketlive.pref";
    public static final String FOOTER_REDIRECT_KEY = "starMainfooterredirect";
    public static final String FOOTER_URL_KEY = "starMainfooterurl";
}
