/*
 * Shows a menu screen with a small native ad and five tappable rows. The rows open the store
 * listing for rating, send a share text containing the store link, or start the privacy policy,
 * squad list or team schedule activities. Every handler uses the host activity, either for its
 * package name or as the Intent context, so it runs only while the fragment is attached.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.Activity.PrivacyPolicyActivity;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdMobNativeLoader;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.SquideListActivity;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.Team_Schedule_Activity;

public class MoreFragment extends Fragment {

    private RelativeLayout squadListLayout;
    private RelativeLayout rateAppLayout, shareAppLayout, privacyPolicyLayout, teamScheduleLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated with a null parent, so it gets no layout parameters from the
        // container.
        View v = inflater.inflate(R.layout.more_fragment, null);
        // The native ad is requested into its container before the click handlers are wired.
        AdMobNativeLoader.getInstance().loadSmallAdWithFallback(getActivity(),
                (LinearLayout) v.findViewById(R.id.native_ad_container));
        rateAppLayout = (RelativeLayout) v.findViewById(R.id.rl2);
        shareAppLayout = (RelativeLayout) v.findViewById(R.id.rl3);
        privacyPolicyLayout = (RelativeLayout) v.findViewById(R.id.rl4);
        squadListLayout = (RelativeLayout) v.findViewById(R.id.rele_squidelist);
        teamScheduleLayout = (RelativeLayout) v.findViewById(R.id.rele_team_schedule);

        rateAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name serves as the store listing id in both URIs below.
                String app_name = getActivity().getPackageName();
                try {
                    // The market scheme needs an app that can handle it. When none exists,
                    // ActivityNotFoundException falls through to the web listing URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_name)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app_name)));
                }
            }
        });

        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // The store link in the share text is built from the package name, so it always
                // points at the installed app's own listing.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey Download the app for fastest cricket updates : https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                sharingIntent.setType("text/plain");
                // A plain ACTION_SEND intent with a text/plain type is started directly, so the
                // system resolves which app receives the text.
                startActivity(sharingIntent);
            }
        });

        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
            }
        });

        squadListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SquideListActivity.class));
            }
        });

        teamScheduleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), Team_Schedule_Activity.class));
            }
        });
        return v;

    }
}
