/*
 * Checks the status grids by writing files under TestSupport.STORAGE, starting a screen and
 * reading back its RecyclerView. page and tab select a tab and return its fragment's view. grid
 * and loaded wait until the loader swaps in a new adapter, then lay the grid out so its rows are
 * bound. inner and items unwrap the NativeAdAdapter to reach the content list. click turns an item
 * index into an adapter position past the ad rows. The @After method deletes the status folders,
 * so one test's files never show up in the next test's lists.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.MainActivity;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.BusinessWhatsApp;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.GBWhatsApp;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.ImageViewerActivity;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.TestSupport;
import app.status.adapter.NativeAdAdapter;
import app.status.adapter.StatusAdapter;
import app.status.adapter.VideoAdapter;
import app.status.model.StatusItem;

/** The status grids of MainActivity's tabs, their save, share and ad rows, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StatusGridsTest {
    /**
     * Relative to STORAGE. This is the folder the recent photo and video tabs list.
     */
    private static final String RECENT = "WhatsApp/Media/.Statuses/";
    /**
     * Relative to STORAGE. The Collection tab lists this folder, and saves of type 0 land here.
     */
    private static final String SAVED = "WhatsAppStatusesDir/Media/WhatsApp/";

    @After
    public void clean() {
        // Deletes all four status folders, including any a failing test left half made.
        TestSupport.clean();
    }

    @Test
    public void recentPhotosListImagesShowEmptyTextAndReloadOnSwipe() throws Exception {
        // The folder exists but is empty, so the first load finds nothing and shows the notice.
        new File(TestSupport.STORAGE + RECENT).mkdirs();
        View page = page(main(), 0);
        TextView empty = page.findViewById(R.id.textView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No Status Available \n Check Out some Status & come back again...", empty.getText().toString());

        // Written after the page has loaded, so the grid only sees these files through the refresh
        // below.
        files(RECENT, "a.jpg", "b.png", "c.jpeg", "d.mp4", "e.gif", "f.txt");
        RecyclerView grid = page.findViewById(R.id.rv_status);
        // The old adapter is kept so loaded can tell when the refresh has replaced it.
        RecyclerView.Adapter before = grid.getAdapter();
        SwipeRefreshLayout swipe = page.findViewById(R.id.contentView);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Advances the main looper clock by a second, so work posted with a delay up to that
        // length runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        loaded(grid, before);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Of the six files only .jpg, .png and .jpeg are listed. names sorts them, so the order of
        // the directory listing does not matter.
        assertEquals(Arrays.asList("a.jpg", "b.png", "c.jpeg"), names(grid));
    }

    @Test
    public void recentVideosListMp4AndGifOnly() throws Exception {
        files(RECENT, "a.jpg", "b.mp4", "c.gif", "d.png", "e.3gp");
        // .3gp and the images are left out. Tab 1 lists only .mp4 and .gif.
        assertEquals(Arrays.asList("b.mp4", "c.gif"), names(grid(main(), 1)));
    }

    @Test
    public void collectionListsSavedImagesAndVideos() throws Exception {
        files(SAVED, "a.jpg", "b.png", "c.jpeg", "d.mp4", "e.gif", "f.txt");
        // The Collection lists images and videos together but drops .txt.
        assertEquals(Arrays.asList("a.jpg", "b.png", "c.jpeg", "d.mp4", "e.gif"), names(grid(main(), 2)));
    }

    @Test
    public void saveFromRowCopiesIntoWhatsAppFolder() throws Exception {
        // The file body "pic" is checked after the save, which proves the bytes were copied and
        // not just a name.
        TestSupport.file(RECENT + "a.jpg", "pic");
        TestSupport.file(RECENT + "b.mp4", "vid");
        MainActivity main = main();
        click(grid(main, 0), "a.jpg", R.id.btn_download);
        assertEquals("pic", read(SAVED + "a.jpg"));
        assertEquals("Picture Saved", ShadowToast.getTextOfLatestToast());
        // The video grid's rows use img_btn_download instead of btn_download.
        click(grid(main, 1), "b.mp4", R.id.img_btn_download);
        assertEquals("vid", read(SAVED + "b.mp4"));
        assertEquals("Video Saved", ShadowToast.getTextOfLatestToast());

        TestSupport.file("WhatsApp/Media/folder/x/y.jpg", "y");
        ((StatusAdapter) inner(grid(main, 0))).copyPath(TestSupport.STORAGE + "WhatsApp/Media/folder", TestSupport.STORAGE + SAVED);
        // copyPath copies a whole tree and keeps the source folder's name under the target, so
        // WhatsApp/Media/folder/x/y.jpg lands at SAVED/folder/x/y.jpg.
        assertEquals("y", read(SAVED + "folder/x/y.jpg"));
    }

    @Test
    public void adRowAfterEveryTwoItemsHiddenOnNoFill() throws Exception {
        // Four items with an ad after every two give 4 + 2 = 6 positions: item, item, ad, item,
        // item, ad.
        files(RECENT, "a.jpg", "b.jpg", "c.jpg", "d.jpg");
        MainActivity main = main();
        RecyclerView grid = grid(main, 0);
        // Gives the ad requests time to end, here with no fill under the test runtime.
        TestSupport.settle();
        NativeAdAdapter ads = (NativeAdAdapter) grid.getAdapter();
        assertEquals(6, ads.getItemCount());
        List<String> sent = new ArrayList<>();
        for (int p = 0; p < 6; p++) {
            View row = grid.findViewHolderForAdapterPosition(p).itemView;
            // Positions 2 and 5 (p % 3 == 2) are the ad rows, with view type 900.
            if (p % 3 == 2) {
                assertEquals(900, ads.getItemViewType(p));
                assertEquals(View.GONE, row.findViewById(R.id.ad_unit).getVisibility());
            } else {
                assertNotEquals(900, ads.getItemViewType(p));
                // Sharing each content row records which file that position really stands for.
                row.findViewById(R.id.btn_share).performClick();
                // The share starts a chooser, and the ACTION_SEND it wraps sits in EXTRA_INTENT.
                Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
                sent.add(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
            }
        }
        List<String> paths = new ArrayList<>();
        for (StatusItem item : items(grid)) {
            paths.add(item.path);
        }
        // Positions 0, 1, 3 and 4 must map to items 0 to 3 in order, which proves the ad rows
        // shift no item.
        assertEquals(paths, sent);
        // An ad is a row of its own: it takes the grid's whole width
        assertEquals(grid.getWidth(), grid.findViewHolderForAdapterPosition(2).itemView.getWidth());
    }

    // Rule: the save folder follows the item's type (0, 1, 2) on each grid's two save buttons
    @Test
    public void saveFolderFollowsType() throws Exception {
        TestSupport.file(RECENT + "a.jpg", "pic");
        TestSupport.file(RECENT + "b.mp4", "vid");
        TestSupport.file(SAVED + "c.jpg", "col");
        MainActivity main = main();
        // Indexed by item type: 0, 1 or 2.
        String[] folders = {"WhatsApp/", "GBWhatsApp/", "WhatsAppBusiness/"};
        for (int tab = 0; tab < 3; tab++) {
            RecyclerView grid = grid(main, tab);
            // The first item per tab is a.jpg on tab 0, b.mp4 on tab 1 and c.jpg on tab 2.
            StatusItem item = items(grid).get(0);
            String name = new File(item.path).getName();
            for (int id : new int[] {R.id.btn_download, R.id.img_btn_download}) {
                // In the Collection, type 0 is the file itself (see collectionCopyKeepsFileThatIsAlreadySaved)
                for (int type = tab == 2 ? 1 : 0; type < 3; type++) {
                    // The type is set on the adapter's own item, so the next click reads it.
                    item.type = type;
                    click(grid, name, id);
                    // For example, tab 0 with type 1 expects
                    // WhatsAppStatusesDir/Media/GBWhatsApp/a.jpg.
                    File saved = new File(TestSupport.STORAGE + "WhatsAppStatusesDir/Media/" + folders[type] + name);
                    // delete() returns true only if the save made the file. Removing it also keeps
                    // the next pass from finding an earlier copy.
                    assertTrue(tab + "/" + type + ": " + saved, saved.delete());
                }
            }
        }
    }

    // Share, on each grid's two share buttons: a chooser of ACTION_SEND, .jpg image/jpg,
    // .mp4 video/mp4, other extensions nothing
    @Test
    public void shareFromRowByExtension() throws Exception {
        files(RECENT, "a.jpg", "b.png", "c.mp4", "d.gif");
        files(SAVED, "e.jpg", "f.mp4", "g.png");
        MainActivity main = main();
        for (int tab = 0; tab < 3; tab++) {
            RecyclerView grid = grid(main, tab);
            for (StatusItem item : items(grid)) {
                String name = new File(item.path).getName();
                // Images other than .jpg, and .gif, expect null, meaning the click opened nothing.
                String type = name.endsWith(".jpg") ? "image/jpg" : name.endsWith(".mp4") ? "video/mp4" : null;
                for (int id : new int[] {R.id.btn_share, R.id.img_btn_share}) {
                    click(grid, name, id);
                    // shared also checks the stream URI and that no second activity started.
                    assertEquals(name, type, shared(main, item.path));
                }
            }
        }
    }

    // Rule: a Collection row opens the image viewer for .jpg/.png and the video viewer otherwise, atype "0"
    @Test
    public void collectionRowOpensViewerByExtension() throws Exception {
        files(SAVED, "a.jpg", "b.png", "c.mp4", "d.gif");
        MainActivity main = main();
        RecyclerView grid = grid(main, 2);
        for (StatusItem item : items(grid)) {
            String name = new File(item.path).getName();
            // Id 0 clicks the row itself, not a button inside it.
            click(grid, name, 0);
            Intent viewer = shadowOf(main).getNextStartedActivity();
            boolean image = name.endsWith(".jpg") || name.endsWith(".png");
            assertEquals(name, (image ? ImageViewerActivity.class : VIdeoViewerActivity.class).getName(), viewer.getComponent().getClassName());
            assertEquals(item.path, viewer.getStringExtra(image ? "image" : "video"));
            // The Collection always passes "0" as atype, whatever the file type.
            assertEquals("0", viewer.getStringExtra("atype"));
        }
    }

    // Rule: the Collection's save never copies a file onto itself
    @Test
    public void collectionCopyKeepsFileThatIsAlreadySaved() throws Exception {
        TestSupport.file(SAVED + "a.jpg", "pic");
        // The source and target paths are the same file in SAVED.
        click(grid(main(), 2), "a.jpg", R.id.btn_download);
        // The content is unchanged, so the file was neither truncated nor rewritten.
        assertEquals("pic", read(SAVED + "a.jpg"));
        assertEquals("Already saved", ShadowToast.getTextOfLatestToast());
    }

    // Rule: ad rows must line up with grid rows: the interval must be a multiple of the columns
    @Test
    public void adIntervalMustBeMultipleOfColumns() {
        StatusAdapter content = new StatusAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>());
        NativeAdAdapter.AdAdapterBuilder builder = NativeAdAdapter.AdAdapterBuilder.create("fb_native", content);
        builder.config.adInterval = 2;
        // Three columns with an interval of 2 would leave an ad in the middle of a grid row, so
        // build() must throw.
        builder.config.layoutManager = new GridLayoutManager(RuntimeEnvironment.getApplication(), 3);
        assertThrows(IllegalArgumentException.class, builder::build);
        // 6 = 2 × 3, a whole number of rows, so build() succeeds.
        builder.config.adInterval = 6;
        builder.build();
    }

    /** Each status screen: its class, its pager, and the folders its three tabs list. */
    private static final Object[][] SCREENS = {
            {MainActivity.class, R.id.pager, "WhatsApp/Media/.Statuses", SAVED},
            {GBWhatsApp.class, R.id.viewPager, "GBWhatsApp/Media/.Statuses", "WhatsAppStatusesDir/Media/GBWhatsApp"},
            {BusinessWhatsApp.class, R.id.viewPager, "WhatsApp Business/Media/.Statuses", "WhatsAppStatusesDir/Media/WhatsAppBusiness"}};

    // Rule, on every tab of the three screens: a folder that can't be listed shows as empty, and
    // the notice goes once a refresh finds statuses
    @Test
    public void unreadableFolderListsEmptyAndRefreshHidesNotice() throws Exception {
        // Each SCREENS row holds the class and pager id, then the recent folder at index 2 for
        // tabs 0 and 1 and the saved folder at index 3 for tab 2.
        for (Object[] screen : SCREENS) {
            // Set up before the screen starts, so its first loads meet files where the folders
            // should be.
            unreadable(screen);
            ViewPager pager = TestSupport.start((Class<? extends FragmentActivity>) screen[0], new Intent()).findViewById((int) screen[1]);
            for (int tab = 0; tab < 3; tab++) {
                View page = tab(pager, tab);
                assertEquals(View.VISIBLE, page.findViewById(R.id.textView).getVisibility());
                // Removes the blocking files so the real folder can be made.
                TestSupport.clean();
                // Tabs 0 and 1 use index 2 and tab 2 uses index 3. The slash turns the entry into
                // a folder prefix.
                files(screen[tab < 2 ? 2 : 3] + "/", "a.jpg", "b.mp4");
                RecyclerView grid = page.findViewById(R.id.rv_status);
                RecyclerView.Adapter before = grid.getAdapter();
                ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(page.findViewById(R.id.contentView), "mListener")).onRefresh();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // The refresh must bind a new adapter with at least one row.
                assertTrue(screen[0] + "/" + tab, loaded(grid, before).getAdapter().getItemCount() > 0);
                assertEquals(screen[0] + "/" + tab, View.GONE, page.findViewById(R.id.textView).getVisibility());
                TestSupport.clean();
                // Puts the blocking files back, so the next tab faces the same unreadable state.
                unreadable(screen);
            }
            // Leaves nothing behind for the next screen, which makes its own blocking files.
            TestSupport.clean();
        }
    }

    /** Puts a file where each of the screen's folders should be: it exists but can't be listed. */
    private static void unreadable(Object[] screen) throws Exception {
        // Indexes 2 and 3 are the screen's two folder paths. file() creates their parents, so each
        // path ends up as a plain file that cannot be listed.
        for (int f = 2; f < 4; f++) {
            TestSupport.file((String) screen[f], "a file where the folder should be");
        }
    }

    // Rule: a load that ends after its screen has closed binds nothing
    @Test
    public void loadEndingAfterScreenClosedIsDropped() throws Exception {
        // Needed here because buildActivity is called directly, without TestSupport.start.
        TestSupport.providers();
        PausedExecutorService background = new PausedExecutorService();
        // AsyncTasks now wait in this executor until runAll, so each load can be held until after
        // the screen is gone.
        ShadowPausedAsyncTask.overrideExecutor(background);
        for (Object[] screen : SCREENS) {
            files(screen[2] + "/", "a.jpg", "b.mp4");
            files(screen[3] + "/", "c.jpg");
            ActivityController<? extends FragmentActivity> controller =
                    Robolectric.buildActivity((Class<? extends FragmentActivity>) screen[0], new Intent()).setup();
            ((ViewPager) controller.get().findViewById((int) screen[1])).setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            // The screen is destroyed while every load is still queued.
            controller.pause().stop().destroy();
            // runAll returns how many tasks it ran, at least one per tab.
            assertTrue(background.runAll() >= 3);
            // Delivers the finished loads to the main looper after destroy. Any exception while
            // binding fails the test.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The page of the pager's tab, after selecting it. */
    private static View tab(ViewPager pager, int tab) {
        pager.setCurrentItem(tab);
        // Lets the selected page be created and its loader run.
        TestSupport.settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static MainActivity main() throws Exception {
        return TestSupport.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The page of the tab, after selecting it. */
    private static View page(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Selecting a tab creates its fragment. settle lets the fragment's loader run before the
        // view is read.
        TestSupport.settle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by simple class name, and the array is indexed by tab.
            if (fragment.getClass().getSimpleName().equals(
                    new String[] {"WhatsAppStatusPicsFragment", "WhatsAppVideosFragment", "WhatsAppSavedFragment"}[tab])) {
                return fragment.getView();
            }
        }
        // Reached when no attached fragment has the tab's class name.
        throw new AssertionError("no page " + tab);
    }

    private static RecyclerView grid(MainActivity main, int tab) {
        // With before null, the wait lasts until the loader sets the grid's first adapter.
        return loaded(page(main, tab).findViewById(R.id.rv_status), null);
    }

    /** Runs the main looper until the grid's loader has set a new adapter. */
    private static RecyclerView loaded(RecyclerView grid, RecyclerView.Adapter before) {
        // At most 50 rounds of settle, each 40 idles × 15 ms, so about 30 s of wall time. The loop
        // ends as soon as the adapter differs from before.
        for (int i = 0; i < 50 && grid.getAdapter() == before; i++) {
            TestSupport.settle();
        }
        // Lays the grid out at 720 × 2000 px so that findViewHolderForAdapterPosition finds bound
        // rows.
        return TestSupport.layOut(grid);
    }

    private static RecyclerView.Adapter inner(RecyclerView grid) {
        // The NativeAdAdapter wraps the content adapter, which holds the StatusItems.
        return ((NativeAdAdapter) grid.getAdapter()).adapter;
    }

    private static List<StatusItem> items(RecyclerView grid) {
        RecyclerView.Adapter content = inner(grid);
        // Reads the list from a VideoAdapter, otherwise from a StatusAdapter.
        return content instanceof VideoAdapter ? ((VideoAdapter) content).items : ((StatusAdapter) content).items;
    }

    /** The grid's file names, sorted. */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (StatusItem item : items(grid)) {
            names.add(new File(item.path).getName());
        }
        // Natural string order, so expected lists can be written sorted.
        names.sort(null);
        return names;
    }

    /** Clicks the view id (0: the row itself) in the row of the named file; an ad row follows every 2 items. */
    private static void click(RecyclerView grid, String name, int id) {
        List<StatusItem> items = items(grid);
        int index = 0;
        // Matching on "/" + name keeps "a.jpg" from matching "ba.jpg". A name with no match runs
        // past the end and throws.
        while (!items.get(index).path.endsWith("/" + name)) {
            index++;
        }
        // One ad follows every two items, so index 3 becomes position 3 + 1 = 4, and index 2
        // becomes 3.
        View row = TestSupport.layOut(grid).findViewHolderForAdapterPosition(index + index / 2).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** The type of the ACTION_SEND the last click offered in a chooser, or null when it opened nothing. */
    private static String shared(MainActivity main, String path) {
        // Null when the click started nothing, as with a .png share.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        if (chooser == null) {
            return null;
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The chooser must be the only activity the click started.
        assertNull(shadowOf(main).getNextStartedActivity());
        return send.getType();
    }

    private static void files(String folder, String... names) throws Exception {
        for (String name : names) {
            // Each file's body is its own name, so copies can be told apart.
            TestSupport.file(folder + name, name);
        }
    }

    private static String read(String path) throws Exception {
        // Decodes with the platform default charset, which is enough for the ASCII bodies written
        // here.
        return new String(Files.readAllBytes(new File(TestSupport.STORAGE + path).toPath()));
    }
}
