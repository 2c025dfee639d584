/*
 * Tests the three web screens that MainActivity's drawer opens. Each loads its site into a WebView
 * with the same view id. Its WebViewClient drives the progress bar and the swipe-refresh spinner,
 * and a swipe reloads the current page. Its key listener walks back through history but skips
 * about:blank entries. The History shadow answers canGoBackOrForward from the history pushed in
 * the test so that this back logic can run. The back helper calls the view's registered
 * OnKeyListener directly.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.TestSupport;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebScreensTest.History.class)
public class WebScreensTest {
    /** ShadowWebView leaves canGoBackOrForward to a stub provider that always says no; answer it from the history. */
    @Implements(WebView.class)
    public static class History extends ShadowWebView {
        @Implementation
        protected boolean canGoBackOrForward(int steps) {
            WebBackForwardList list = copyBackForwardList();
            // For example, with 4 entries and current index 3, steps -2 gives 1, which is allowed,
            // and steps -4 gives -1, which is refused.
            int to = list.getCurrentIndex() + steps;
            return to >= 0 && to < list.getSize();
        }
    }

    /**
     * Kept in the same order as the sites table in the first test.
     */
    private static final int[] ITEMS = {R.id.facebook, R.id.instagram, R.id.twitter};

    private static Activity open(MainActivity main, int item) throws Exception {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Calls the selection handler directly, so no drawer is opened or animated here.
        main.onNavigationItemSelected(nav.getMenu().findItem(item));
        return TestSupport.follow(main);
    }

    /** The back key as the WebView hands it to its OnKeyListener (the stub provider would drop it). */
    private static boolean back(WebView web, int action) {
        // getListenerInfo is a hidden View method, and its mOnKeyListener field holds the listener
        // set through setOnKeyListener.
        Object info = ReflectionHelpers.callInstanceMethod(web, "getListenerInfo");
        View.OnKeyListener keys = ReflectionHelpers.getField(info, "mOnKeyListener");
        boolean consumed = keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        // Runs any work the listener posted, such as a goBack, before the caller checks the URL.
        shadowOf(Looper.getMainLooper()).idle();
        return consumed;
    }

    @Test
    public void drawerOpensEachSiteWithProgressAndRefresh() throws Exception {
        // Each row holds the expected first URL and toolbar title, matched by index to ITEMS.
        String[][] sites = {{"https://m.facebook.com/", "Facebook Lite"}, {"https://www.instagram.com/", "Instagram Lite"},
                {"https://mobile.twitter.com/", "Twitter Lite"}};
        MainActivity main = TestSupport.start(MainActivity.class, new Intent());
        for (int i = 0; i < 3; i++) {
            Activity screen = open(main, ITEMS[i]);
            WebView web = screen.findViewById(R.id.wvFacebook);
            ShadowWebView shadow = shadowOf(web);
            assertEquals(sites[i][0], shadow.getLastLoadedUrl());
            assertEquals(sites[i][1], ((TextView) screen.findViewById(R.id.toolbarTextView)).getText().toString());

            View progress = screen.findViewById(R.id.progressBar);
            SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeContainer);
            WebViewClient client = shadow.getWebViewClient();
            // Refreshing is switched on first, so the next assertions show that onPageFinished
            // turned it off along with the progress bar.
            swipe.setRefreshing(true);
            client.onPageFinished(web, sites[i][0]);
            assertEquals(View.GONE, progress.getVisibility());
            assertFalse(swipe.isRefreshing());
            // Starting a page shows the progress bar again.
            client.onPageStarted(web, sites[i][0], null);
            assertEquals(View.VISIBLE, progress.getVisibility());

            // The user has moved on to another page: a swipe reloads that one, not the home page.
            shadow.pushEntryToHistory(sites[i][0] + "page");
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
            assertEquals(sites[i][0] + "page", shadow.getLastLoadedUrl());
        }
    }

    @Test
    public void backKeySkipsBlankPagesAndStopsAtStart() throws Exception {
        MainActivity main = TestSupport.start(MainActivity.class, new Intent());
        for (int item : ITEMS) {
            WebView web = open(main, item).findViewById(R.id.wvFacebook);
            ShadowWebView shadow = shadowOf(web);
            // With no history, the listener returns false, so the activity gets the key.
            assertFalse("no history: back is left to the activity", back(web, KeyEvent.ACTION_UP));

            for (String url : new String[] {"about:blank", "https://a/", "about:blank", "https://c/"}) {
                shadow.pushEntryToHistory(url);
            }
            assertFalse("key down is not handled", back(web, KeyEvent.ACTION_DOWN));
            assertEquals("https://c/", web.getUrl());

            assertTrue(back(web, KeyEvent.ACTION_UP));
            assertEquals("https://a/", web.getUrl());
            assertEquals(2, shadow.getGoBackInvocations());

            // Only about:blank is left behind: the key is taken but the page stays.
            assertTrue(back(web, KeyEvent.ACTION_UP));
            assertEquals("https://a/", web.getUrl());
            assertEquals(2, shadow.getGoBackInvocations());
        }
    }
}
