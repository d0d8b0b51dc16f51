/*
 * Base class that gives fragments shared helpers: it builds a Retrofit client for a base URL and
 * turns it into ApiService, checks the network, shows toasts, shows a blocking progress dialog,
 * starts and stops a SwipeRefreshLayout, and shows a confirm dialog that opens a link in another
 * app. Every buildRetrofit call overwrites the retrofit field, and every showProgress call
 * overwrites progressDialog, so both hold only the latest instance. stopRefresh and
 * dismissProgress undo startRefresh and showProgress, and they do nothing when no indicator is
 * showing.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.concurrent.TimeUnit;

import ipl2022.ipllive.iplschedule.android.cricline.cricketline.ApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment extends Fragment {

    /**
     * Holds the client from the latest buildRetrofit call and stays null until one has been made.
     */
    public Retrofit retrofit;
    public ProgressDialog progressDialog;
    private AlertDialog alertDialog;
    /**
     * Set only in onCreate. showToastMessage and showProgress use it, so they need onCreate to have
     * run first.
     */
    private Context context;

    public void stopRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public boolean isNetworkAvailable() {
        // Checked first because getSystemService is called on getActivity().
        if (getActivity() == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (getActivity() != null && activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Builds and shows a cancelable dialog. GO opens the url through openUrl, CLOSE cancels it,
     * and the back key also dismisses it because setCancelable is true.
     */
    public void showConfirmDialog(String msg, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton("GO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The fragment may have changed by the time GO is tapped, so getActivity() is
                // checked again.
                if (BaseFragment.this.getActivity() != null) {
                    openUrl(url);
                }
            }
        });
        builder.setNegativeButton("CLOSE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    public void startRefresh(SwipeRefreshLayout swipeRefresh) {
        // Null layouts are ignored. setRefreshing is called only when isRefreshing() is false.
        if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
    }

    /**
     * Builds a new Retrofit instance on every call, so each service gets its own OkHttp client.
     * The url must end in '/', or Retrofit's baseUrl throws IllegalArgumentException.
     */
    public ApiService createService(String url) {
        return buildRetrofit(url).create(ApiService.class);
    }

    public Retrofit buildRetrofit(String url) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connecting and reading may each wait up to 180 seconds. retryOnConnectionFailure lets
        // OkHttp silently retry certain connection problems.
        httpClient.connectTimeout(180, TimeUnit.SECONDS);
        httpClient.readTimeout(180, TimeUnit.SECONDS);
        httpClient.retryOnConnectionFailure(true);

        // Gson turns request bodies (the Map parameters in ApiService) into JSON and parses
        // responses into the declared model types.
        retrofit = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).client(httpClient.build()).build();

        return retrofit;
    }

    public void showToast(Context context, String msg) {

        // getActivity() is checked, but the toast uses the context passed in.
        if (getActivity() != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    public void dismissProgress() {

        // Only the dialog from the latest showProgress is tracked, and a null or already hidden
        // dialog is ignored.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgress(String message) {
        // Built on the context captured in onCreate. The dialog is indeterminate and touches
        // outside do not close it, but the back key still cancels it because cancelable keeps its
        // default of true.
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void openUrl(String url) {
        try {
            // A null or empty url does nothing. Any failure, such as no app being able to handle
            // the link, is printed and swallowed.
            if (!TextUtils.isEmpty(url) && url.length() > 0) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                getActivity().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
