/*
 * Shows an exit confirmation screen with a large native ad. The "no" card goes back to the main
 * screen, and the "yes" card closes every activity in the task.
 */
package ipl2022.ipllive.iplschedule.android.cricline.SplashData.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdMobNativeLoader;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.MainActivity;

public class ExitActivity extends AppCompatActivity {
    private CardView noButton, yesButton;
    @Override
    public void onBackPressed() {
        // Back is ignored on the exit screen.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit__1);
        // The native ad is requested before the buttons are wired, and it fills the container view
        // declared in the layout.
        AdMobNativeLoader.getInstance().loadBigAd(this, findViewById(R.id.native_ad_container));
        noButton = findViewById(R.id.btn_no);
        yesButton = findViewById(R.id.btn_yes);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting MainActivity and then finishing this activity means the exit screen is
                // not left on the back stack.
                startActivity(new Intent(ExitActivity.this, MainActivity.class));
                finish();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity beneath it in the same
                // task, so the app leaves the screen.
                finishAffinity();
            }
        });
    }
}
