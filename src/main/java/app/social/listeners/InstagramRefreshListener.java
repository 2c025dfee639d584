package app.social.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.Instagram;

/**
 * Custom refresh listener for handling swipe to refresh gestures in the Instagram activity.
 */
public class InstagramRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Instagram activity;

    public InstagramRefreshListener(Instagram activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stays on until this activity's WebViewClient clears it in
        // onPageFinished.
        Instagram.getWebView(activity).loadUrl(Instagram.getWebView(activity).getUrl());
    }
}
