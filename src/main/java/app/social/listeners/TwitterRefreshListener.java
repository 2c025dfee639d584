package app.social.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.Twitter;

/**
 * Custom refresh listener for handling swipe to refresh gestures in the Twitter activity.
 */
public class TwitterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Twitter activity;

    public TwitterRefreshListener(Twitter activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stays on until this activity's WebViewClient clears it in
        // onPageFinished.
        Twitter.getWebView(activity).loadUrl(Twitter.getWebView(activity).getUrl());
    }
}
