/*
 * Shows a menu screen with a large native ad and three image buttons that open the match tabs, the
 * team schedule list and the squad list. Each button click increments one static interstitial
 * counter. When that counter is a multiple of the front-click value in the stored settings JSON,
 * an interstitial is shown and the target opens only after it is dismissed. The back button and
 * the back image go through a separate app-open ad counter and then open the exit screen.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.Activity.ExitActivity;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppOpenAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.InterstitialAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdMobNativeLoader;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppSettingsResponse;

public class MainActivity extends Activity
{
    
    public ImageView liveScoreImage,squadListImage;
    ImageView teamScheduleImage;
    ImageView backImage;

    /**
     * Unlike the other activities, this one does not finish on back. Every path starts
     * ExitActivity, either straight away or after the app-open ad is dismissed when the counter
     * reaches a multiple of getBackClick().
     */
    @Override public void onBackPressed()
    {
        AppOpenAdManager.getInstance().loadType++;
        AdConfigHelper.getInstance(MainActivity.this);
        String jsonResponse = AdConfigHelper.getLoginUser();
        Gson gson = new Gson();
        AppSettingsResponse appSettingsResponse = gson.fromJson(jsonResponse, AppSettingsResponse.class);
        if(AppOpenAdManager.getInstance().loadType% appSettingsResponse.getBackClick()==0){
            AppOpenAdManager.getInstance().showAd(this, new AppOpenAdManager.OnAdDismissedListener()
            {
                @Override public void onAdDismissed() {
                    Intent a = new Intent(MainActivity.this, ExitActivity.class);
                    startActivity(a);
                }
            });
        }else {
            Intent a = new Intent(MainActivity.this, ExitActivity.class);
            startActivity(a);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The native ad is requested into its container during creation, before any click listener
        // is set.
        AdMobNativeLoader.getInstance().loadBigAd(MainActivity.this, (LinearLayout) findViewById(R.id.native_ad_container));

        // The back image routes through onBackPressed so it follows the same ad interval as the
        // system back button.
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        liveScoreImage =(ImageView) findViewById(R.id.img_live_score);
        teamScheduleImage =(ImageView) findViewById(R.id.team_schedule);
        squadListImage =(ImageView) findViewById(R.id.ipl_squide_list);
        liveScoreImage.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // loadType is static, so clicks on all three buttons share one count. With a
                // front-click value of 2 and a start of 0, every second click shows the ad,
                // whichever button is tapped.
                InterstitialAdManager.loadType++;
                AdConfigHelper.getInstance(MainActivity.this);
                String jsonResponse = AdConfigHelper.getLoginUser();
                Gson gson = new Gson();
                // The settings are read and parsed on every click, so a changed stored value takes
                // effect on the next click.
                AppSettingsResponse appSettingsResponse = gson.fromJson(jsonResponse, AppSettingsResponse.class);
                if(InterstitialAdManager.getInstance().loadType% appSettingsResponse.getFrontClick()==0)
                {
                    // The target activity is started from the dismissal callback, so navigation
                    // waits for the ad to close.
                    InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.OnAdDismissedListener() {
                        @Override
                        public void onAdDismissed() {
                            Intent a = new Intent(MainActivity.this, HomeMatchActivity.class);
                            startActivity(a);
                        }
                    });
                }else{
                    Intent a = new Intent(MainActivity.this, HomeMatchActivity.class);
                    startActivity(a);
                }
            }
        });

        teamScheduleImage.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Uses the same shared counting as the live-score button, but the destination is
                // Team_Schedule_Activity.
                InterstitialAdManager.loadType++;
                AdConfigHelper.getInstance(MainActivity.this);
                String jsonResponse = AdConfigHelper.getLoginUser();
                Gson gson = new Gson();
                AppSettingsResponse appSettingsResponse = gson.fromJson(jsonResponse, AppSettingsResponse.class);
                if(InterstitialAdManager.getInstance().loadType% appSettingsResponse.getFrontClick()==0)
                {
                    InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.OnAdDismissedListener() {
                        @Override
                        public void onAdDismissed() {
                            Intent a = new Intent(MainActivity.this, Team_Schedule_Activity.class);
                            startActivity(a);
                        }
                    });
                }else{
                    Intent a = new Intent(MainActivity.this, Team_Schedule_Activity.class);
                    startActivity(a);
                }
            }
        });

        squadListImage.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Uses the same shared counting again, with SquideListActivity as the destination.
                InterstitialAdManager.loadType++;
                AdConfigHelper.getInstance(MainActivity.this);
                String jsonResponse = AdConfigHelper.getLoginUser();
                Gson gson = new Gson();
                AppSettingsResponse appSettingsResponse = gson.fromJson(jsonResponse, AppSettingsResponse.class);
                if(InterstitialAdManager.getInstance().loadType% appSettingsResponse.getFrontClick()==0)
                {
                    InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.OnAdDismissedListener() {
                        @Override
                        public void onAdDismissed() {
                            Intent a = new Intent(MainActivity.this, SquideListActivity.class);
                            startActivity(a);
                        }
                    });
                }else{
                    Intent a = new Intent(MainActivity.this, SquideListActivity.class);
                    startActivity(a);
                }
            }
        });
    }

}
