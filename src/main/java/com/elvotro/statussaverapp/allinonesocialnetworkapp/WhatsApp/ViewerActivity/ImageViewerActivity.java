/*
 * Shows a status image full screen from the path in the "image" extra and wires its close, save,
 * share and send controls to listener objects that each receive this activity. Copying and intent
 * building sit in package-level static helpers that the video viewer calls too, so both viewers
 * save to the same folders and send to the same packages. The "type" extra picks both the save
 * folder and the WhatsApp package to send to. Once the remote config fetch completes, an AdMob
 * interstitial is loaded, and a failed load leads to a Facebook interstitial through
 * handleAdLoadFailure.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.viewer.listeners.ImageAdErrorListener;
import app.viewer.listeners.ImageAdListener;
import app.viewer.listeners.ImageCloseClickListener;
import app.viewer.listeners.ImageNavClickListener;
import app.viewer.listeners.ImageSaveClickListener;
import app.viewer.listeners.ImageSendClickListener;
import app.viewer.listeners.ImageShareClickListener;
import app.viewer.listeners.ImageShareTextClickListener;
import app.viewer.listeners.ImageSwipeClickListener;
import app.viewer.listeners.ImageTaskCompleteListener;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.bumptech.glide.Glide;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Full-screen image of a status, with close, save, share and send-to-WhatsApp controls.
 * Extras: "image" the path, "type" "0"/"1"/"2", "atype" "1" from the recent tabs, "0" from a
 * Collection.
 */
public class ImageViewerActivity extends AppCompatActivity {
    public String filePath;
    public String fileName;
    /**
     * Package chosen once in onCreate from the type extra; for example "2" gives com.whatsapp.w4b.
     */
    public String shareTarget;
    // The "type" extra: "0", "1" or "2".
    private String statusType;

    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * In this file it is assigned only by handleAdLoadFailure, so it stays null unless the AdMob
     * load has failed.
     */
    public InterstitialAd facebookInterstitial;

    /**
     * Both ad handlers read their unit ids from it, so it must be set in onCreate before the fetch
     * listener can fire.
     */
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_viewer);

        Intent intent = getIntent();
        filePath = intent.getStringExtra("image");
        statusType = intent.getStringExtra("type");
        String atype = intent.getStringExtra("atype");
        // A missing "image" extra leaves filePath null, and new File(null) then throws a
        // NullPointerException, ending onCreate.
        fileName = new File(filePath).getName();
        shareTarget = getShareTarget(statusType);

        ImageView imageView = findViewById(R.id.viewer_image);
        // Glide.with(this) ties the load to this activity's lifecycle, so it is dropped when the
        // activity is destroyed.
        Glide.with(this).load(filePath).into(imageView);

        findViewById(R.id.viewer_close).setOnClickListener(new ImageCloseClickListener(this));
        findViewById(R.id.viewer_close_text).setOnClickListener(new ImageCloseClickListener(this));
        findViewById(R.id.viewer_save).setOnClickListener(new ImageNavClickListener(this));
        findViewById(R.id.viewer_save_text).setOnClickListener(new ImageSwipeClickListener(this));
        findViewById(R.id.viewer_share).setOnClickListener(new ImageShareClickListener(this));
        findViewById(R.id.viewer_share_text).setOnClickListener(new ImageSaveClickListener(this));
        findViewById(R.id.viewer_send).setOnClickListener(new ImageSendClickListener(this));
        findViewById(R.id.viewer_send_text).setOnClickListener(new ImageShareTextClickListener(this));

        // From a Collection the file already lives in the save folder, so there is nothing to save.
        if ("0".equals(atype)) {
            findViewById(R.id.viewer_save).setVisibility(View.GONE);
            findViewById(R.id.viewer_save_text).setVisibility(View.GONE);
        }

//========================== Advertisement Integration ===========================//
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A zero interval lets every fetchAndActivate go to the server instead of serving a cached
        // result.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults give getString a value when the fetch has not succeeded.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        // The interstitial is built only when the fetch completes, so admobInterstitial stays
        // null until then. The close listener checks for null.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new ImageTaskCompleteListener(this));
//========================== Advertisement Integration ===========================//
    }

    /**
     * The package of the type's WhatsApp: 0 WhatsApp, 1 GBWhatsApp, 2 WhatsApp Business; WhatsApp
     * for anything else.
     */
    static String getShareTarget(String type) {
        // The constant comes first, so a null type falls through to the WhatsApp package instead
        // of throwing.
        if ("1".equals(type)) {
            return "com.gbwhatsapp";
        } else if ("2".equals(type)) {
            return "com.whatsapp.w4b";
        }
        return "com.whatsapp";
    }

    /**
     * The save folder of the type, as the grids map it; "" for an unknown type.
     */
    private static String getSaveFolder(String type) {
        if ("0".equals(type)) {
            return "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsApp/";
        } else if ("1".equals(type)) {
            return "/storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/";
        } else if ("2".equals(type)) {
            return "/storage/emulated/0/WhatsAppStatusesDir/Media/WhatsAppBusiness/";
        }
        return "";
    }

    public void downloadFile(String path, String name) {
        // The folder comes from the activity's statusType, not from a parameter, so the copy lands
        // in the folder of the type the viewer was opened with.
        copyToSaveFolder(this, statusType, path, name);
    }

    public void shareFile(String type, String path) {
        // The chooser lets the user pick the receiving app each time; shareFileTo skips it.
        startActivity(Intent.createChooser(sendIntent(type, path), "Share via"));
    }

    public void shareFileTo(String type, String path, String target) {
        sendTo(this, sendIntent(type, path), target);
    }

    /**
     * Copies path into the type's save folder under name, for both viewers. A file that already is
     * the copy is left alone: opening it for output would truncate it.
     */
    static void copyToSaveFolder(Activity activity, String statusType, String path, String name) {
        File source = new File(path);
        // For type "1" and name "a.jpg" this is
        // /storage/emulated/0/WhatsAppStatusesDir/Media/GBWhatsApp/a.jpg.
        File dest = new File(getSaveFolder(statusType), name);
        FileChannel src = null;
        FileChannel dst = null;
        try {
            // Canonical paths resolve relative parts and links, so two spellings of one file
            // compare equal.
            if (dest.getCanonicalPath().equals(source.getCanonicalPath())) {
                Toast.makeText(activity, "Already saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // The result of mkdirs is not checked; if the folder is still missing,
            // FileOutputStream throws FileNotFoundException, which the outer catch turns into the
            // failure toast.
            if (!dest.getParentFile().exists()) {
                dest.getParentFile().mkdirs();
            }
            try {
                src = new FileInputStream(source).getChannel();
                dst = new FileOutputStream(dest).getChannel();
                // Copies from position 0 up to the source's size as measured when this line runs.
                dst.transferFrom(src, 0, src.size());
            } finally {
                if (src != null) {
                    src.close();
                }
                if (dst != null) {
                    dst.close();
                }
            }
            // Reached only when the copy and both closes finished without an exception.
            Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Failed to save: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    static Intent sendIntent(String type, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        return intent;
    }

    /**
     * Sends straight to the target package, without a chooser.
     */
    static void sendTo(Activity activity, Intent intent, String target) {
        // With the package set, only that app can receive the intent, so a missing app shows up as
        // ActivityNotFoundException instead of a chooser.
        intent.setPackage(target);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when the remote config fetch completes; loads the AdMob interstitial.
     */
    public static void handleTaskComplete(ImageViewerActivity activity) {
        activity.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        // getString returns the activated remote value or, without one, the XML default.
        activity.admobInterstitial.setAdUnitId(activity.remoteConfig.getString("admob_full_screen"));
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.admobInterstitial.loadAd(adRequest);
        activity.admobInterstitial.setAdListener(new ImageAdErrorListener(activity));
    }

    /**
     * Runs when the AdMob load fails; loads the Facebook interstitial instead.
     */
    public static void handleAdLoadFailure(ImageViewerActivity activity) {
        // Each call builds a new interstitial and replaces any earlier reference in the field.
        activity.facebookInterstitial = new InterstitialAd(activity, activity.remoteConfig.getString("fb_full_screen"));
        activity.facebookInterstitial.loadAd(activity.facebookInterstitial.buildLoadAdConfig()
                .withAdListener(new ImageAdListener(activity))
                .build());
    }
}
