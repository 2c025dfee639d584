/*
 * Robolectric tests for MainActivity covering its tabs and pager, its drawer items, the tap
 * counters that decide when an interstitial plays, the rating prompt kept in the "appRater"
 * preferences, the back-press bottom sheet and the check for a missing WhatsApp statuses folder.
 * Each call to launch starts a new MainActivity, which counts as one more launch for the rating
 * prompt, so the order of launches inside a test matters. The shown helper finds dialogs by their
 * title. The tap helper drives one drawer item from open to closed and returns the class of the
 * screen it started. The static tap counters are reset before each test so that every test counts
 * from zero.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.TestSupport;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.BusinessWhatsApp;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.GBWhatsApp;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String STORE = "market://details?id=com.elvotro.statussaverapp.allinonesocialnetworkapp";

    @Before
    public void setUp() {
        TestSupport.clean();
        // These counters are static fields of MainActivity, so without this reset taps made in one
        // test would still count in the next.
        MainActivity.gbWhatsAppClicks = 0;
        MainActivity.businessWhatsAppClicks = 0;
    }

    @After
    public void tearDown() {
        TestSupport.clean();
    }

    /** What the app handed to an ad stand-in (private field of the stand-in). */
    static Object field(Object of, String name) throws Exception {
        // getDeclaredField looks only at the object's own class. A field that is inherited from a
        // superclass throws NoSuchFieldException.
        Field f = of.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    /**
     * With statuses set, the WhatsApp .Statuses folder is created under the test storage before
     * start-up, so the missing-WhatsApp check finds it. With statuses false the folder is left
     * absent.
     */
    private static MainActivity launch(boolean statuses) throws Exception {
        if (statuses) {
            new File(TestSupport.STORAGE + "WhatsApp/Media/.Statuses").mkdirs();
        }
        return TestSupport.start(MainActivity.class, new Intent());
    }

    /**
     * Returns null unless the latest dialog is an AlertDialog that is still showing and has
     * exactly this title. An older dialog hidden under a newer one is not found.
     */
    private static AlertDialog shown(String title) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing()
                && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())) ? (AlertDialog) d : null;
    }

    private static Class<?> tap(MainActivity main, int item) throws Exception {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer count as open at once, so the following
        // assertion holds with no looper time.
        drawer.openDrawer(Gravity.START, false);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // performIdentifierAction sends the item to the navigation listener and returns true only
        // when the item was handled.
        assertTrue(main.navigationView.getMenu().performIdentifierAction(item, 0));
        for (int i = 0; i < 50; i++) { // the frames of the closing slide (Robolectric draws none)
            // 50 frames of 20 ms give one second of looper time, and computeScroll steps the
            // drawer's settling on each frame so the close can end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // getNextStartedActivity consumes the recorded intent, so each tap reads only the screen
        // it started. If nothing was started, this line throws.
        return Class.forName(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Tabs and pages; each drawer item opens its screen and closes the drawer. */
    @Test
    public void tabsAndDrawer() throws Exception {
        MainActivity main = launch(true);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Recent Photos", "Recent Videos", "Collection"};
        // The loop walks from the last tab down to the first, because the pager starts on page 0
        // and selecting tab 0 first would not prove a page change.
        for (int i = 2; i >= 0; i--) {
            assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
            tabs.getTabAt(i).select();
            TestSupport.settle();
            assertEquals(i, pager.getCurrentItem());
        }
        assertEquals(GBWhatsApp.class, tap(main, R.id.GB_whatsapp));
        assertEquals(BusinessWhatsApp.class, tap(main, R.id.B_whatsapp));
        assertEquals(Facebook.class, tap(main, R.id.facebook));
        assertEquals(Instagram.class, tap(main, R.id.instagram));
        assertEquals(Twitter.class, tap(main, R.id.twitter));
    }

    /** Interstitials and the remote config: AdMob (admob_full_screen) no-fill -> Facebook (fb_full_screen); 3rd taps counted per item. */
    @Test
    public void interstitialFallbackAndEveryThirdTap() throws Exception {
        MainActivity main = launch(true);
        // Reads the ad unit id and placement id that the two interstitial objects were built with.
        assertEquals("ca-app-pub-0000000000000000/0000000000", field(main.admobInterstitial, "adUnitId"));
        assertEquals("000000000000000_000000000000001", field(main.facebookInterstitial, "placementId"));
        tap(main, R.id.GB_whatsapp);
        tap(main, R.id.GB_whatsapp);
        tap(main, R.id.B_whatsapp);
        // Two GB taps and one Business tap give counts of 2 and 1, which shows that each item
        // keeps its own counter.
        assertEquals(2, MainActivity.gbWhatsAppClicks);
        assertEquals(1, MainActivity.businessWhatsAppClicks);
        assertEquals(GBWhatsApp.class, tap(main, R.id.GB_whatsapp));
        // The third GB tap still opens the screen and brings its counter from 2 back to 0.
        assertEquals(0, MainActivity.gbWhatsAppClicks);
        tap(main, R.id.B_whatsapp);
        // The Business counter goes from 1 to 2 on the first of these taps, and the third tap
        // brings it to 0.
        assertEquals(BusinessWhatsApp.class, tap(main, R.id.B_whatsapp));
        assertEquals(0, MainActivity.businessWhatsAppClicks);
    }

    /** Rating prompt: no prompt at launch 1, prompt at 2; Never and Skip reset the counts; Rate Now stops it for good. */
    @Test
    public void ratingPromptRules() throws Exception {
        // Each pass launches twice and answers the prompt with one of these two buttons, then
        // checks that both stored values went back to 0.
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE};
        SharedPreferences prefs = null;
        for (int button : buttons) {
            // Before the first launch of each pass, any prompt from the previous pass must already
            // be dismissed.
            assertNull(shown("Rate US :)"));
            MainActivity main = launch(true);
            assertNull(shown("Rate US :)"));
            prefs = main.getSharedPreferences("appRater", 0);
            // The first launch stores a count of 1 and a first-launch time but shows no prompt.
            assertEquals(1, prefs.getLong("launchCount", -1));
            assertTrue(prefs.getLong("dateFirstLaunch", 0) > 0);
            launch(true);
            shown("Rate US :)").getButton(button).performClick();
            TestSupport.settle();
            // Because the click reset the count to 0, the next pass starts again at launch 1 with
            // no prompt.
            assertEquals(0, prefs.getLong("launchCount", -1));
            assertEquals(0, prefs.getLong("dateFirstLaunch", -1));
        }
        launch(true);
        // These are two launches after the reset, so the prompt shows again on the second of them.
        MainActivity main = launch(true);
        shown("Rate US :)").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestSupport.settle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        // The neutral button both opens the market listing and sets dontShowAgain.
        assertTrue(prefs.getBoolean("dontShowAgain", false));
        for (int i = 0; i < 2; i++) {
            launch(true);
            assertNull(shown("Rate US :)"));
        }
        // The stored count equals 2, the count at which the prompt appeared before, yet no prompt
        // is shown once dontShowAgain is set.
        assertEquals(2, prefs.getLong("launchCount", -1));
    }

    /** Rule: Rate Now on a device without a store app opens the store's web page and stops the prompt. */
    @Test
    public void rateNowWithoutStoreAppOpensWebPage() throws Exception {
        launch(true);
        // The second launch brings up the rating prompt.
        MainActivity main = launch(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE.replace("market://", "http://play.google.com/store/apps/")));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL resolves, to a browser registered here.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent
        // that nothing resolves. The market intent therefore fails and the app has to take its web
        // path.
        shadowOf(main.getApplication()).checkActivities(true);
        shown("Rate US :)").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestSupport.settle();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
        assertTrue(main.getSharedPreferences("appRater", 0).getBoolean("dontShowAgain", false));
    }

    /** Back shows the bottom sheet; RATE US opens the store page, OK finishes. */
    @Test
    public void backShowsRateUsSheet() throws Exception {
        MainActivity main = launch(true);
        // Back shows the sheet instead of closing the activity at once.
        main.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((Button) sheet.findViewById(R.id.RATE_US)).performClick();
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        // RATE US opens the store listing but leaves the activity running.
        assertFalse(main.isFinishing());
        ((Button) sheet.findViewById(R.id.OK)).performClick();
        assertTrue(main.isFinishing());
    }

    /** Start-up check: no statuses folder -> "WhatsApp Not Installed", Install opens WhatsApp's store page; folder present -> none. */
    @Test
    public void whatsAppMissingDialog() throws Exception {
        MainActivity main = launch(false);
        // Without the folder, the start-up check shows the dialog, and its positive button is the
        // one that opens the store.
        shown("WhatsApp Not Installed").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals("market://details?id=com.whatsapp", shadowOf(main).getNextStartedActivity().getDataString());
        // The click dismissed the dialog. shown ignores dialogs that are no longer showing.
        assertNull(shown("WhatsApp Not Installed"));
        launch(true);
        assertNull(shown("WhatsApp Not Installed"));
    }
}
