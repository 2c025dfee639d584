/*
 * Drives the Twitter activity's loading indicators from web view page events: a page start shows
 * the progress bar, and a page finish hides it and ends any swipe-to-refresh spinner.
 */
package app.social.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.Twitter;

/**
 * Custom WebViewClient for the Twitter activity.
 */
public class TwitterWebViewClient extends WebViewClient {
    public final Twitter activity;

    public TwitterWebViewClient(Twitter activity) {
        this.activity = activity;
    }

    /**
     * Clearing the refresh state here stops the spinner that a swipe reload started once that
     * reload's page finishes.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Hide progress bar
        Twitter.getProgressBar(activity).setVisibility(View.GONE);
        // Stop refreshing
        Twitter.getSwipeRefreshLayout(activity).setRefreshing(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Show progress bar
        Twitter.getProgressBar(activity).setVisibility(View.VISIBLE);
    }
}
