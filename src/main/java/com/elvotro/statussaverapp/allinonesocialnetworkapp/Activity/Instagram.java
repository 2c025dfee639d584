/*
 * Full-screen activity that shows the Instagram site in a WebView with JavaScript on and zoom off,
 * under a titled toolbar and inside a pull-to-refresh container. Back key, page loading, refresh
 * and handler behaviour live in separate listener classes that each receive this activity, and the
 * static getters hand out its views and handler. Cookies are synced through CookieSyncManager,
 * started in onCreate and then resumed or flushed with the activity lifecycle.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.social.listeners.InstagramBackKeyListener;
import app.social.listeners.InstagramHandler;
import app.social.listeners.InstagramRefreshListener;
import app.social.listeners.InstagramWebViewClient;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;

public class Instagram extends AppCompatActivity
{
    public WebView webView;
    /**
     * Built in the field initializer, so it exists before onCreate runs and before any listener
     * asks for it.
     */
    public Handler handler = new InstagramHandler(this);
    public View progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.fragment_facebook);
        Toolbar toolbar=findViewById(R.id.tabs);
        TextView tvT= toolbar.findViewById(R.id.toolbarTextView);
        tvT.setText("Instagram Lite");

        webView = findViewById(R.id.wvFacebook);

        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        progressBar = findViewById(R.id.progressBar);

        // createInstance has to run before getInstance, which throws IllegalStateException
        // otherwise; since onCreate precedes onResume, the getInstance calls there also find it
        // ready.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setOnKeyListener(new InstagramBackKeyListener(this));
        webView.setWebViewClient(new InstagramWebViewClient(this));

        // Loading starts only after the client is set, so callbacks for the first page already go
        // to InstagramWebViewClient.
        webView.loadUrl("https://www.instagram.com/");

        swipeRefreshLayout.setOnRefreshListener(new InstagramRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flushes cookies to storage when the activity leaves the foreground, so they persist if
        // the process is then killed.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onResume() {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
    }

    // Goes back to the nearest history entry that is not about:blank
    public static void goBackSkippingBlankPages(Instagram instagram)
    {
        WebBackForwardList history = instagram.webView.copyBackForwardList();
        int offset = -1;
        // offset counts steps back: -1 is the previous page, -2 the one before. The loop
        // stops where the WebView cannot move that far, so at the start of history nothing
        // happens.
        while (true)
        {
            if (!instagram.webView.canGoBackOrForward(offset))
                break;
            // The current index plus a negative offset picks an earlier entry: with current index
            // 5 and offset -2, item 3 is read; canGoBackOrForward above keeps that index in range.
            String pageUrl = history.getItemAtIndex(history.getCurrentIndex() + offset).getUrl();
            if (!pageUrl.equals("about:blank")) {
                instagram.webView.goBackOrForward(offset);
                Log.e("tag", "first non empty" + pageUrl);
                break;
            }
            offset--;
        }
    }

    /**
     * Static accessors that take the activity as an argument and return its fields as they are,
     * which means null for the views before onCreate has assigned them.
     */
    public static WebView getWebView(Instagram instagram){
        return instagram.webView;
    }

    public static Handler getHandler(Instagram instagram){
        return instagram.handler;
    }

    public static View getProgressBar(Instagram instagram) {
        return instagram.progressBar;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(Instagram instagram) {
        return instagram.swipeRefreshLayout;
    }
}
