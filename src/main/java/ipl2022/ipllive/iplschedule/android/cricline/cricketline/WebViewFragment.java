/*
 * Inflates a layout that holds a WebView and loads the HTML string from the fragment's arguments
 * straight into it.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import ipl2022.ipllive.iplschedule.android.cricline.R;

/**
 * Shows the HTML text passed under the "webViewData" argument.
 */
public class WebViewFragment extends Fragment {

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = (WebView) view.findViewById(R.id.webView);

        // The arguments bundle has to be set before the view is created, because with no bundle
        // this line throws. With no "webViewData" key, getString returns null.
        String webViewData = getArguments().getString("webViewData");
        // With a null base URL, relative links and images in the HTML resolve against about:blank.
        webView.loadDataWithBaseURL(null, webViewData, "text/html", "UTF-8", null);

        return view;
    }
}
