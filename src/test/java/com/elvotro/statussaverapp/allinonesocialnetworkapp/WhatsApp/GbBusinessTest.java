/*
 * Tests the GB WhatsApp and WhatsApp Business screens opened from MainActivity's drawer. One
 * helper drives both screens and takes each one's statuses folder, save folder and target package.
 * It uses ViewerTest's helpers to open the first row of each tab and to exercise the viewer
 * controls. The last test checks that a swipe on the GB Collection tab rescans its folder.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.TestSupport;
import app.status.fragment.GbSavedPicturesFragment;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.MainActivity;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.ImageViewerActivity;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GbBusinessTest {
    private static final String S = TestSupport.STORAGE;

    @After
    public void tearDown() {
        TestSupport.clean();
    }

    /** Opens the drawer item's screen from the main screen. */
    private static FragmentActivity fromDrawer(int item) throws Exception {
        MainActivity main = TestSupport.start(MainActivity.class, new Intent());
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(item));
        return (FragmentActivity) TestSupport.follow(main);
    }

    /** The three tabs list the app's statuses and saved copies with the type's folder and WhatsApp; back closes. */
    private static void screen(int item, String statuses, String saveDir, String target) throws Exception {
        // One photo and one video go in the statuses folder, so each of the two Recent tabs has
        // one row.
        TestSupport.file(statuses + "p.jpg", "photo");
        TestSupport.file(statuses + "v.mp4", "video");
        FragmentActivity screen = fromDrawer(item);
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Recent Photos", "Recent Videos", "Collection"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        ImageViewerActivity photo = (ImageViewerActivity) ViewerTest.open(screen, R.id.viewPager, 0);
        assertEquals(S + statuses + "p.jpg", photo.filePath);
        // Here the photo is saved into saveDir, and that saved copy is the row the Collection tab
        // lists below, so this step has to come first.
        ViewerTest.controls(photo, S + statuses + "p.jpg", "image/jpg", saveDir, target);

        VIdeoViewerActivity video = (VIdeoViewerActivity) ViewerTest.open(screen, R.id.viewPager, 1);
        assertEquals(S + statuses + "v.mp4", video.filePath);
        // The video viewer sends to the same package as the photo viewer.
        assertEquals(target, video.shareTarget);

        ImageViewerActivity kept = (ImageViewerActivity) ViewerTest.open(screen, R.id.viewPager, 2);
        assertEquals(S + saveDir + "p.jpg", kept.filePath);
        assertEquals(target, kept.shareTarget);

        // The first ImageButton in the toolbar is taken as the navigation button, and clicking it
        // finishes the screen.
        TestSupport.find(screen.findViewById(R.id.toolbar), ImageButton.class).get(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gbWhatsAppScreen() throws Exception {
        screen(R.id.GB_whatsapp, "GBWhatsApp/Media/.Statuses/", "WhatsAppStatusesDir/Media/GBWhatsApp/", "com.gbwhatsapp");
    }

    @Test
    public void businessWhatsAppScreen() throws Exception {
        screen(R.id.B_whatsapp, "WhatsApp Business/Media/.Statuses/", "WhatsAppStatusesDir/Media/WhatsAppBusiness/", "com.whatsapp.w4b");
    }

    /** Swipe to refresh on the GB Collection scans its folder again (GbMediaReloader -> loadStatuses). */
    @Test
    public void swipeRefreshReloadsGbCollection() throws Exception {
        ViewPager pager = fromDrawer(R.id.GB_whatsapp).findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        TestSupport.settle();
        GbSavedPicturesFragment tab = (GbSavedPicturesFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        // The Collection folder starts empty, so the empty view shows and the list has no adapter
        // yet.
        assertEquals(View.VISIBLE, tab.emptyView.getVisibility());
        assertNull(tab.recyclerView.getAdapter());

        TestSupport.file("WhatsAppStatusesDir/Media/GBWhatsApp/n.jpg", "new");
        SwipeRefreshLayout swipe = tab.getView().findViewById(R.id.contentView);
        // Refreshing is set by hand so that the later check shows the reload cleared it.
        swipe.setRefreshing(true);
        // the listener the layout calls at the end of a swipe
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Advances 100 ms of main-looper time so that delayed work from the refresh can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestSupport.settle();

        assertFalse(swipe.isRefreshing());
        // The one file added above is now listed.
        assertEquals(1, tab.recyclerView.getAdapter().getItemCount());
    }
}
