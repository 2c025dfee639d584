/*
 * Shows the mobile Facebook site full screen in a WebView that runs JavaScript, with
 * pull-to-refresh around it. onCreate wires the back key, page client and refresh listener, each
 * built with this activity, and loads the start page. Cookie syncing starts in onCreate, is
 * flushed in onPause and restarted in onResume. The static helpers below give those pieces the
 * WebView, handler, progress bar and refresh layout, and step back through history past blank
 * pages.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.social.listeners.FacebookBackKeyListener;
import app.social.listeners.FacebookHandler;
import app.social.listeners.FacebookRefreshListener;
import app.social.listeners.FacebookWebViewClient;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;

/**
 * Shows the mobile Facebook site in a WebView with pull-to-refresh.
 */
public class Facebook extends AppCompatActivity
{
    public WebView webView;
    /**
     * Built when the activity object is constructed, so it exists before onCreate assigns any
     * view.
     */
    public Handler handler = new FacebookHandler(this);
    public View progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE and FLAG_FULLSCREEN, before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.fragment_facebook);
        Toolbar toolbar=findViewById(R.id.tabs);
        TextView tvT= toolbar.findViewById(R.id.toolbarTextView);
        tvT.setText("Facebook Lite");

        webView = findViewById(R.id.wvFacebook);

        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        progressBar = findViewById(R.id.progressBar);

        // createInstance has to come first: CookieSyncManager.getInstance throws
        // IllegalStateException before it, which would also break onPause and onResume.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setOnKeyListener(new FacebookBackKeyListener(this));
        webView.setWebViewClient(new FacebookWebViewClient(this));

        // The page client is set before the first load, so this navigation already goes through
        // it.
        webView.loadUrl("https://m.facebook.com/");

        swipeRefreshLayout.setOnRefreshListener(new FacebookRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the cookies gathered so far to storage while the activity is in the background.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onResume() {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
    }

    // Goes back to the nearest history entry that is not about:blank
    public static void goBackSkippingBlankPages(Facebook facebook)
    {
        WebBackForwardList list = facebook.webView.copyBackForwardList();
        // Example: at index 5, with entries 4 and 3 about:blank and entry 2 a real page, offset
        // ends at -3 and goBackOrForward(-3) lands on entry 2. If every earlier entry is blank,
        // the loop stops when canGoBackOrForward fails and nothing moves.
        int offset = -1;
        while (facebook.webView.canGoBackOrForward(offset)) {
            // The list is a snapshot taken before the loop, so its current index stays fixed while
            // offset shrinks.
            WebHistoryItem item = list.getItemAtIndex(list.getCurrentIndex() + offset);
            if (!item.getUrl().equals("about:blank")) {
                facebook.webView.goBackOrForward(offset);
                // Logs the entry it went back to.
                Log.e("tag", "first non empty" + item.getUrl());
                return;
            }
            offset--;
        }
    }

    /**
     * Before onCreate has run this returns null, as do the progress bar and refresh layout
     * getters.
     */
    public static WebView getWebView(Facebook facebook){
        return facebook.webView;
    }

    public static Handler getHandler(Facebook facebook){
        return facebook.handler;
    }

    public static View getProgressBar(Facebook facebook) {
        return facebook.progressBar;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(Facebook facebook) {
        return facebook.swipeRefreshLayout;
    }
}
