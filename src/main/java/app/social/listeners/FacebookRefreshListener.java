package app.social.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.Facebook;

/**
 * Custom refresh listener for handling swipe to refresh gestures in the Facebook activity.
 */
public class FacebookRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Facebook activity;

    public FacebookRefreshListener(Facebook activity) {
        this.activity = activity;
    }

    /**
     * The spinner started by the swipe stays on until this activity's WebViewClient clears it in
     * onPageFinished.
     */
    @Override
    public void onRefresh() {
        // Reload the current URL
        Facebook.getWebView(activity).loadUrl(Facebook.getWebView(activity).getUrl());
    }
}
