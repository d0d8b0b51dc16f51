/*
 * Lists the ten team schedule images in a vertical RecyclerView, inserting a null between each
 * pair. On a back press it finishes, first showing an app-open ad when the back counter reaches a
 * multiple of the stored back-click value.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppOpenAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppSettingsResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter.ScheduleAdapter;

import java.util.ArrayList;

public class Team_Schedule_Activity extends androidx.appcompat.app.AppCompatActivity  {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    ImageView backImage;

    /**
     * Follows the same back-ad rule as the squad list: increment, parse the stored settings JSON,
     * then either show the ad and finish on dismissal or finish directly. For instance, with
     * getBackClick() of 2 and a counter starting at 0, every second increment of the counter from
     * getInstance() shows the ad.
     */
    @Override public void onBackPressed()
    {
        AppOpenAdManager.getInstance().loadType++;
        AdConfigHelper.getInstance(Team_Schedule_Activity.this);
        String jsonResponse = AdConfigHelper.getLoginUser();
        Gson gson = new Gson();
        AppSettingsResponse appSettingsResponse = gson.fromJson(jsonResponse, AppSettingsResponse.class);
        if(AppOpenAdManager.getInstance().loadType% appSettingsResponse.getBackClick()==0){
            AppOpenAdManager.getInstance().showAd(Team_Schedule_Activity.this, new AppOpenAdManager.OnAdDismissedListener() {
                @Override
                public void onAdDismissed() {
                    finish();
                }
            });
        }else {
            finish();
        }
    }

    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_team_schedule);
            recyclerView = findViewById(R.id.img_recy);
            backImage = findViewById(R.id.img_back);
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            // These IDs use the ii_ drawables, a separate set from the iii_ ones the squad list
            // shows.
            ArrayList<Integer> list_one = new ArrayList<>();
            list_one.add(R.drawable.ii_csk_schedule);
            list_one.add(R.drawable.ii_dc_schedule);
            list_one.add(R.drawable.ii_lsg_schedule);
            list_one.add(R.drawable.ii_gt_schedule);
            list_one.add(R.drawable.ii_pk_schedule);
            list_one.add(R.drawable.ii_kkr_schedule);
            list_one.add(R.drawable.ii_rcb_schedule);
            list_one.add(R.drawable.ii_mi_schedule);
            list_one.add(R.drawable.ii_rr_schedule);
            list_one.add(R.drawable.ii_sh_schedule);

            ArrayList<Integer> list_two = new ArrayList<>();

            // For ten items the loop adds nulls before indices 2, 4, 6 and 8. That gives fourteen
            // entries, with a null after each full pair except the last.
            for (int i = 0; i < list_one.size(); i++) {
                // Add 1 null after every 2 elements
                if (i != 0 && i % 2 == 0) {
                    list_two.add(null);
                }
                list_two.add(list_one.get(i));
            }

            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            // The adapter gets list_two with its nulls, not list_one.
            adapter = new ScheduleAdapter(list_two,this);
            recyclerView.setAdapter(adapter);
        }
}
