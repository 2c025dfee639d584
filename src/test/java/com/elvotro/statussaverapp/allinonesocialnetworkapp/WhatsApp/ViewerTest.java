/*
 * Shared helpers and tests for the status viewers. open selects a pager tab, taps the first row of
 * its grid and returns the screen that was started. controls runs save, share, send and close on a
 * viewer, once through the icons and once through the text labels. The two tests use them on
 * MainActivity's WhatsApp photo and video statuses, including the saved copy in Collection.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.TestSupport;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity.MainActivity;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.ImageViewerActivity;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity.VIdeoViewerActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    static final String S = TestSupport.STORAGE;

    @After
    public void tearDown() {
        TestSupport.clean();
    }

    /** Selects the tab of the screen's pager, taps the first row of its grid and returns the screen that opens. */
    static Activity open(FragmentActivity screen, int pager, int tab) throws Exception {
        ViewPager p = screen.findViewById(pager);
        p.setCurrentItem(tab);
        TestSupport.settle();
        View page = ((FragmentPagerAdapter) p.getAdapter()).getItem(tab).getView();
        // The grid is laid out first because findViewHolderForAdapterPosition returns null for a
        // row that has no view yet.
        RecyclerView grid = TestSupport.layOut(page.findViewById(R.id.rv_status));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        return TestSupport.follow(screen);
    }

    /** Save (into saveDir), share (chooser) and send (to target) by icon and by word, then close. */
    static void controls(Activity viewer, String path, String mime, String saveDir, String target) throws Exception {
        // The saved copy keeps the file's name inside saveDir. For example, .../a.jpg with saveDir
        // WhatsAppStatusesDir/Media/WhatsApp/ becomes STORAGE +
        // WhatsAppStatusesDir/Media/WhatsApp/a.jpg.
        File saved = new File(S + saveDir, new File(path).getName());
        int[][] iconsThenWords = {{R.id.viewer_save, R.id.viewer_share, R.id.viewer_send},
                {R.id.viewer_save_text, R.id.viewer_share_text, R.id.viewer_send_text}};
        for (int[] ids : iconsThenWords) {
            // The copy is deleted before each pass, so the content check proves that this pass's
            // button wrote it.
            saved.delete();
            viewer.findViewById(ids[0]).performClick();
            assertEquals("Saved", ShadowToast.getTextOfLatestToast());
            // The saved file must have the same content as the source.
            assertEquals(new String(Files.readAllBytes(new File(path).toPath())), new String(Files.readAllBytes(saved.toPath())));

            viewer.findViewById(ids[1]).performClick();
            Intent chooser = shadowOf(viewer).getNextStartedActivity();
            // Share wraps an ACTION_SEND, with the file's type and file Uri, inside a chooser.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(mime, share.getType());
            assertEquals(Uri.fromFile(new File(path)), share.getParcelableExtra(Intent.EXTRA_STREAM));

            viewer.findViewById(ids[2]).performClick();
            Intent send = shadowOf(viewer).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(mime, send.getType());
            // Send skips the chooser and addresses the target package directly.
            assertEquals(target, send.getPackage());
        }
        viewer.findViewById(R.id.viewer_close).performClick();
        assertTrue(viewer.isFinishing());
    }

    /** A recent photo opens in the image viewer; its controls work; the Collection copy has no save. */
    @Test
    public void imageViewerFromRecentPhotosAndCollection() throws Exception {
        String path = TestSupport.file("WhatsApp/Media/.Statuses/a.jpg", "photo").getPath();
        MainActivity main = TestSupport.start(MainActivity.class, new Intent());

        ImageViewerActivity viewer = (ImageViewerActivity) open(main, R.id.pager, 0);
        assertEquals(path, viewer.filePath);
        // This save is what puts a.jpg into the Collection folder that is opened next.
        controls(viewer, path, "image/jpg", "WhatsAppStatusesDir/Media/WhatsApp/", "com.whatsapp");

        ImageViewerActivity kept = (ImageViewerActivity) open(main, R.id.pager, 2);
        assertEquals(S + "WhatsAppStatusesDir/Media/WhatsApp/a.jpg", kept.filePath);
        // The Collection viewer hides both save controls but keeps send.
        assertEquals(View.GONE, kept.findViewById(R.id.viewer_save).getVisibility());
        assertEquals(View.GONE, kept.findViewById(R.id.viewer_save_text).getVisibility());
        assertEquals(View.VISIBLE, kept.findViewById(R.id.viewer_send).getVisibility());
    }

    /** A recent video plays in the video viewer, resumes where it was paused; its own controls work. */
    @Test
    public void videoViewerPlaysAndResumesWhereItWasPaused() throws Exception {
        String path = TestSupport.file("WhatsApp/Media/.Statuses/v.mp4", "video").getPath();
        MainActivity main = TestSupport.start(MainActivity.class, new Intent());

        VIdeoViewerActivity viewer = (VIdeoViewerActivity) open(main, R.id.pager, 1);
        ShadowVideoView video = shadowOf(viewer.videoView);
        assertEquals(path, video.getVideoPath());
        // Calling onPrepared by hand starts playback, as the player would once the file is ready.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        viewer.videoView.seekTo(4200);
        // Pausing records the current position, 4200 ms, and pauses the player.
        viewer.onPause();
        assertEquals(4200, VIdeoViewerActivity.getPlaybackPosition(viewer));
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        viewer.videoView.seekTo(0); // the player opens the file again at its start
        // On the next prepare the viewer seeks back to the stored 4200 ms.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(4200, viewer.videoView.getCurrentPosition());
        // plays on from there: resume() would open the file again and prepare it once more
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The video viewer shares as video/mp4 and saves into the same WhatsApp folder as photos.
        controls(viewer, path, "video/mp4", "WhatsAppStatusesDir/Media/WhatsApp/", "com.whatsapp");
    }
}
