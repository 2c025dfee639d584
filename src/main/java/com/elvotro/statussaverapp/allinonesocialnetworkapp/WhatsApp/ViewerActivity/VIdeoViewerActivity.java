package com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.ViewerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.viewer.listeners.VideoAdErrorListener;
import app.viewer.listeners.VideoCloseClickListener;
import app.viewer.listeners.VideoOpenClickListener;
import app.viewer.listeners.VideoPlayClickListener;
import app.viewer.listeners.VideoPreparedListener;
import app.viewer.listeners.VideoSaveClickListener;
import app.viewer.listeners.VideoSendClickListener;
import app.viewer.listeners.VideoShareClickListener;
import app.viewer.listeners.VideoShareTextClickListener;
import app.viewer.listeners.VideoTaskCompleteListener;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.facebook.ads.InterstitialAd;

import java.io.File;

/**
 * Plays a video status full screen, resuming where it was paused, with close, save, share and
 * send-to-WhatsApp controls. Extras: "video" the path, "type" "0"/"1"/"2", "atype" "1" from the
 * recent tabs, "0" from a Collection.
 */
public class VIdeoViewerActivity extends AppCompatActivity {
    public String filePath;
    public String fileName;
    public String shareTarget;
    // The "type" extra: "0", "1" or "2".
    private String statusType;

    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public InterstitialAd facebookInterstitial;

    public FirebaseRemoteConfig remoteConfig;

    public VideoView videoView;
    // Where playback was when the activity was paused; VideoPreparedListener seeks back to it.
    public int playbackPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_viewer);

        Intent intent = getIntent();
        filePath = intent.getStringExtra("video");
        statusType = intent.getStringExtra("type");
        String atype = intent.getStringExtra("atype");
        fileName = new File(filePath).getName();
        shareTarget = ImageViewerActivity.getShareTarget(statusType);

        videoView = findViewById(R.id.viewer_video);
        videoView.setVideoPath(filePath);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));

        findViewById(R.id.viewer_close).setOnClickListener(new VideoCloseClickListener(this));
        findViewById(R.id.viewer_close_text).setOnClickListener(new VideoCloseClickListener(this));
        findViewById(R.id.viewer_save).setOnClickListener(new VideoOpenClickListener(this));
        findViewById(R.id.viewer_save_text).setOnClickListener(new VideoPlayClickListener(this));
        findViewById(R.id.viewer_share).setOnClickListener(new VideoShareClickListener(this));
        findViewById(R.id.viewer_share_text).setOnClickListener(new VideoSaveClickListener(this));
        findViewById(R.id.viewer_send).setOnClickListener(new VideoSendClickListener(this));
        findViewById(R.id.viewer_send_text).setOnClickListener(new VideoShareTextClickListener(this));

        // From a Collection the file already lives in the save folder, so there is nothing to save.
        if ("0".equals(atype)) {
            findViewById(R.id.viewer_save).setVisibility(View.GONE);
            findViewById(R.id.viewer_save_text).setVisibility(View.GONE);
        }

//========================== Advertisement Integration ===========================//
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        // The interstitial is built only when the fetch completes, so admobInterstitial stays
        // null until then. The close listener checks for null.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new VideoTaskCompleteListener(this));
//========================== Advertisement Integration ===========================//
    }

    /**
     * Keeps the position for VideoPreparedListener, which seeks back to it when the video is
     * prepared again.
     */
    @Override
    public void onPause() {
        super.onPause();
        playbackPosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    public static int getPlaybackPosition(VIdeoViewerActivity activity) {
        return activity.playbackPosition;
    }

    public void downloadFile(String path, String name) {
        ImageViewerActivity.copyToSaveFolder(this, statusType, path, name);
    }

    public void shareFile(String type, String path) {
        startActivity(Intent.createChooser(ImageViewerActivity.sendIntent(type, path), "Share via"));
    }

    public void shareFileTo(String type, String path, String target) {
        ImageViewerActivity.sendTo(this, ImageViewerActivity.sendIntent(type, path), target);
    }

    /**
     * Runs when the remote config fetch completes; loads the AdMob interstitial.
     */
    public static void handleTaskComplete(VIdeoViewerActivity activity) {
        activity.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        activity.admobInterstitial.setAdUnitId(activity.remoteConfig.getString("admob_full_screen"));
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.admobInterstitial.loadAd(adRequest);
        activity.admobInterstitial.setAdListener(new VideoAdErrorListener(activity));
    }

    /**
     * Runs when the AdMob load fails; loads the Facebook interstitial instead.
     */
    public static void handleAdLoadFailure(VIdeoViewerActivity activity) {
        activity.facebookInterstitial = new InterstitialAd(activity, activity.remoteConfig.getString("fb_full_screen"));
        // Loaded without a listener: its events need no handling here.
        activity.facebookInterstitial.loadAd(activity.facebookInterstitial.buildLoadAdConfig().build());
    }
}
