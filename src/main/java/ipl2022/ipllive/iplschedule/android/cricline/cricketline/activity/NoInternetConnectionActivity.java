/*
 * Shows a retry screen that reports RESULT_OK and closes only when a retry tap finds a network
 * connection.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.ComponentActivity;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.AppUtils;

public class NoInternetConnectionActivity extends ComponentActivity
{

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_connection);
        Button btn_try_again = (Button) findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Check Connection ON/OFF
                retryConnection(NoInternetConnectionActivity.this);
            }
        });

    }

    /**
     * When the device is still offline nothing happens and the screen stays, so the user can tap
     * again. The result intent carries no extras, only the OK code for the caller's request.
     */
    public static void retryConnection(NoInternetConnectionActivity activity) {
        if (AppUtils.isNetworkConnected(activity)) {
            // Internet is available, return to the caller
            Intent resultIntent = new Intent();
            activity.setResult(RESULT_OK, resultIntent);
            activity.finish();
        }
    }
}
