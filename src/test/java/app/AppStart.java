/*
 * Walks the app from its launcher activity through at most five screens. Each pass builds the
 * activity from the current intent and runs the main looper. It grants any permission request and
 * feeds the result back to the activity. It then records the screen and takes the next intent from
 * the activity's queue of started activities. The lastToast field carries over between passes, so
 * a toast that stays the latest is printed only once.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start under Robolectric (README: mvn -q test -Dtest=AppStart). Starts the manifest's
 * launcher activity, taps Allow when it asks for permissions, follows each activity it opens,
 * writes each screen to target/screens/ and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Kept across screens because the shadowed toast is the latest of the whole run, not of the
     * current screen.
     */
    private String lastToast;

    @Test
    public void start() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Takes the first launcher match. An empty result makes get(0) throw and fails the test.
        // setClassName returns the same intent object, so next and launcher are one instance.
        Intent next = launcher.setClassName(app, found.get(0).activityInfo.name);
        // The cap of five ends the walk even when activities keep opening one another.
        for (int screen = 1; next != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs the lifecycle through create, start, resume and visible before the
            // screen is read.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            settle();
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            if (asked != null) {
                // The user taps Allow
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                // A fresh int array holds zeros, and PERMISSION_GRANTED is 0, so every requested
                // permission reads as granted.
                int[] granted = new int[asked.requestedPermissions.length];
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                settle();
            }
            show(activity, screen);
            String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("   toast: " + toast);
                lastToast = toast;
            }
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // getLatestDialog can return a dialog already dismissed, hence the isShowing check.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
            next = shadow.getNextStartedActivity();
            // Explicit intents inside the app carry a component. Implicit ones, such as the
            // permission request or another app, do not, so they are drained here rather than
            // started.
            while (next != null && next.getComponent() == null) {
                // The permission dialog was answered above; other apps are only named
                if (!next.getAction().equals(PackageManager.ACTION_REQUEST_PERMISSIONS)) {
                    System.out.println("   opens outside the app: " + next);
                }
                next = shadow.getNextStartedActivity();
            }
        }
    }

    /**
     * 50 rounds of idle plus a 20 ms sleep give background threads about one second to post their
     * results to the main looper.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // createBitmap rejects a zero width or height, so a window that was never laid out is only
        // printed. Screen 1 of MainActivity, for example, goes to
        // target/screens/1-MainActivity.png.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Under NATIVE graphics mode the canvas holds real pixels, so the PNG shows the
            // rendered screen.
            root.draw(new android.graphics.Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screen written to " + png.getPath());
        }
    }

    /**
     * Depth-first in child order. A view that is not VISIBLE stops the descent, so texts inside
     * hidden containers are never printed. Buttons and other TextView subclasses print too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
