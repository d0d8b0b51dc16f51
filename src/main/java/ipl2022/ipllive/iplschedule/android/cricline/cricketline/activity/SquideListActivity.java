/*
 * Lists the ten squad images in a vertical RecyclerView, placing a null between each pair of
 * images. Back presses go through the shared app-open ad interval before the activity finishes.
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

public class SquideListActivity extends androidx.appcompat.app.AppCompatActivity  {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    ImageView backImage;

    /**
     * Increments the back counter and shows an app-open ad when it is a multiple of
     * getBackClick(), finishing once the ad is dismissed; on any other press it finishes at once.
     */
    @Override public void onBackPressed()
    {
        AppOpenAdManager.getInstance().loadType++;
        AdConfigHelper.getInstance(SquideListActivity.this);
        String jsonResponse = AdConfigHelper.getLoginUser();
        Gson gson = new Gson();
        AppSettingsResponse appSettingsResponse = gson.fromJson(jsonResponse, AppSettingsResponse.class);
        if(AppOpenAdManager.getInstance().loadType% appSettingsResponse.getBackClick()==0){
            AppOpenAdManager.getInstance().showAd(SquideListActivity.this, new AppOpenAdManager.OnAdDismissedListener() {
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
        setContentView(R.layout.activity_squide_list);

        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.img_recy);
        // Drawable IDs in display order; the pairing below depends on this order.
        ArrayList<Integer> list_one = new ArrayList<>();
        list_one.add(R.drawable.iii_csk_schedule);
        list_one.add(R.drawable.iii_dc_schedule);
        list_one.add(R.drawable.iii_lsg_schedule);
        list_one.add(R.drawable.iii_gt_schedule);
        list_one.add(R.drawable.iii_pk_schedule);
        list_one.add(R.drawable.iii_kkr_schedule);
        list_one.add(R.drawable.iii_rcb_schedule);
        list_one.add(R.drawable.iii_mi_schedule);
        list_one.add(R.drawable.iii_rr_schedule);
        list_one.add(R.drawable.iii_sh_schedule);

        ArrayList<Integer> list_two = new ArrayList<>();

        // A null goes before indices 2, 4, 6 and 8, never after the last item. The ten IDs
        // therefore become fourteen entries: two images, null, two images, null, and so on, ending
        // with the ninth and tenth images.
        for ( int i = 0; i < list_one.size(); i++ ){
            // Add 1 null after every 2 elements
            if ( i != 0 && i % 2 == 0 ){
                list_two.add( null );
            }
            list_two.add( list_one.get( i ) );
        }

        // A vertical linear layout shows the entries one under another in list order.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // ScheduleAdapter receives the list with its null entries in it.
        adapter = new ScheduleAdapter(list_two,this);
        recyclerView.setAdapter(adapter);
    }
}
