package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Shared by the tests: runs the main looper while background tasks finish, and the status folders. */
public final class TestSupport {
    public static final String STORAGE = "/storage/emulated/0/";
    private static final String[] FOLDERS = {"WhatsApp", "GBWhatsApp", "WhatsApp Business", "WhatsAppStatusesDir"};

    private static Application providersOf;

    private TestSupport() {
    }

    /** Runs the main looper for a while, so that AsyncTasks and posted work finish. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the activity as Android starts it in a new process: the manifest's content providers
     * (the Firebase init provider) first, which Robolectric does not create by itself.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        providers();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Creates the manifest's content providers once per application, as Android's process start does. */
    public static void providers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (providersOf != app) {
            providersOf = app;
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider.authority);
            }
        }
    }

    /** Starts the activity that the given one opened last, as Android would. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Makes a file under /storage/emulated/0/ holding the given text. */
    public static File file(String path, String content) throws IOException {
        File file = new File(STORAGE + path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return file;
    }

    /** Removes the status folders that the tests made. */
    public static void clean() {
        for (String folder : FOLDERS) {
            delete(new File(STORAGE + folder));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The views of the given type below root, in layout order. */
    public static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Lays the grid out at a usable size so that its rows are bound. */
    public static RecyclerView layOut(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 2000);
        return grid;
    }
}
