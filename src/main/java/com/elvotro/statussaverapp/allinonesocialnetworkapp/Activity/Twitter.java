/*
 * Shows the mobile Twitter site in a full-screen WebView with pull-to-refresh, and keeps its
 * cookies synced through the activity lifecycle. onCreate finds the WebView, refresh layout and
 * progress view, then passes key, page and refresh events to listener objects that each receive
 * this activity. The public static getters and goBackToNonBlankPage let code outside the activity
 * reach those views and step through history. The handler field is created with this activity when
 * the object is constructed, before onCreate runs.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.social.listeners.TwitterBackKeyListener;
import app.social.listeners.TwitterHandler;
import app.social.listeners.TwitterRefreshListener;
import app.social.listeners.TwitterWebViewClient;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;

public class Twitter extends AppCompatActivity {
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View progressBar;
    public Handler handler = new TwitterHandler(this);

    public static WebView getWebView(Twitter twitter) {
        return twitter.webView;
    }

    public static Handler getHandler(Twitter twitter) {
        return twitter.handler;
    }

    public static View getProgressBar(Twitter twitter) {
        return twitter.progressBar;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(Twitter twitter) {
        return twitter.swipeRefreshLayout;
    }

    // Goes back to the nearest history entry that is not about:blank.
    public static void goBackToNonBlankPage(Twitter twitter) {
        // The history is copied once, so its indexes stay fixed while the loop walks back. The
        // live view is only asked whether each step can be reached.
        WebBackForwardList copyBackForwardList = twitter.webView.copyBackForwardList();
        int i = -1;
        // Example: history is [home, about:blank, about:blank] and the last entry is current. At
        // i=-1 the loop hits index 1, which is blank. At i=-2 it hits index 0, which is home, so
        // the view moves back two steps. If every earlier entry is blank, the loop ends once
        // canGoBackOrForward fails and the page stays put.
        while (twitter.webView.canGoBackOrForward(i)) {
            WebHistoryItem itemAtIndex = copyBackForwardList.getItemAtIndex(copyBackForwardList.getCurrentIndex() + i);
            if (!itemAtIndex.getUrl().equals("about:blank")) {
                twitter.webView.goBackOrForward(i);
                Log.e("tag", "first non empty" + itemAtIndex.getUrl());
                return;
            }
            i--;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout and WebView id are shared with another screen, so only the toolbar text is
        // set here. That text view is looked up inside the tabs view.
        setContentView(R.layout.fragment_facebook);
        TextView textView = findViewById(R.id.tabs).findViewById(R.id.toolbarTextView);
        WebSettings settings;
        textView.setText("Twitter Lite");
        this.webView = findViewById(R.id.wvFacebook);
        this.swipeRefreshLayout = findViewById(R.id.swipeContainer);
        this.progressBar = findViewById(R.id.progressBar);
        // The manager must be created before getInstance() is called. The sync started here is
        // started again in onResume and forced in onPause.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        // Wide viewport with overview mode lays the page out at its own width and fits it to the
        // screen. Zoom is turned off for both gestures and controls.
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        // The value is a percentage, so 1 asks for the smallest starting scale.
        this.webView.setInitialScale(1);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The listeners and client are attached before loadUrl, so the client already receives the
        // events of the first page load.
        this.webView.setOnKeyListener(new TwitterBackKeyListener(this));
        this.webView.setWebViewClient(new TwitterWebViewClient(this));
        this.webView.loadUrl("https://mobile.twitter.com/");
        this.swipeRefreshLayout.setOnRefreshListener(new TwitterRefreshListener(this));
        this.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @Override
    public void onResume() {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes cookies out now, so a login made while the page was shown is stored before the
        // activity leaves the foreground.
        CookieSyncManager.getInstance().sync();
    }
}
