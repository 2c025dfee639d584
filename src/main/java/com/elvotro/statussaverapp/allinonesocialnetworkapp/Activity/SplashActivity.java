/*
 * Launch screen that sets up Firebase and remote config, makes sure storage and network
 * permissions are granted, and then hands over to MainActivity, showing an interstitial first if
 * one has finished loading. On API 23 and up a missing permission triggers a request, and
 * onRequestPermissionsResult moves on once the user answers, granted or not; otherwise the
 * hand-over happens inside onCreate. The remote config fetch starts last and
 * SplashCompleteListener receives its result; the load methods, reached through the static request
 * helpers, create the AdMob and Facebook ads with unit ids read from that config.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import app.social.listeners.SplashAdListener;
import app.social.listeners.SplashCompleteListener;
import app.social.listeners.SplashInterstitialListener;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class SplashActivity extends Activity {

    /**
     * The field initializer runs during construction, so context is this activity itself and is
     * never null; the null test in onCreate therefore always passes.
     */
    public Context context = this;
    public String tag = "Splash";

    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public InterstitialAd facebookInterstitial;

    public FirebaseRemoteConfig remoteConfig;

    public final void loadAdmobInterstitial()
    {
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(SplashActivity.this);
        admobInterstitial.setAdUnitId(remoteConfig.getString("admob_full_screen"));
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new SplashInterstitialListener(SplashActivity.this));
    }

    public final void loadFacebookInterstitial()
    {
        // Uses the fb_interstitial key, unlike MainActivity, which reads fb_full_screen.
        facebookInterstitial = new InterstitialAd(this, remoteConfig.getString("fb_interstitial"));
        InterstitialAdListener interstitialAdListener = new SplashAdListener(SplashActivity.this);
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());
    }

    public void goToMainActivity(){
        // When called from onCreate both ad fields are still null, as nothing earlier in onCreate
        // creates them, so MainActivity opens without an ad.
        if (admobInterstitial != null && admobInterstitial.isLoaded()){
            admobInterstitial.show();
        } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()){
            facebookInterstitial.show();
        }

        Intent i = new Intent(SplashActivity.this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities so MainActivity
        // starts as the new root; finish then also ends the splash itself.
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FirebaseApp.initializeApp(this);
        setContentView(R.layout.activity_splash);

        //========================== Advertisement Integration ===========================//
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults come from XML so getString has values before the fetch at the end of onCreate
        // completes.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        //========================== Advertisement Integration ===========================//

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("TAG", "@@@ IN IF Build.VERSION.SDK_INT >= 23");
            String[] PERMISSIONS = new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Checks whether every permission is already granted
            boolean hasPermissions = true;
            // Stops at the first permission not granted; if all five are granted, hasPermissions
            // stays true and no request is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
                for (String permission : PERMISSIONS) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        hasPermissions = false;
                        break;
                    }
                }
            }
            if (!hasPermissions) {
                Log.d("TAG", "@@@ IN IF hasPermissions");
                // Request code 112 has to match the check in onRequestPermissionsResult, or the
                // answer would be ignored and the activity would stay on the splash screen.
                ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, 112);
            } else {
                Log.d("TAG", "@@@ IN ELSE hasPermissions");
                goToMainActivity();
            }
        } else {
            Log.d("TAG", "@@@ IN ELSE  Build.VERSION.SDK_INT >= 23");
            goToMainActivity();
        }

        // Started after the permission branch, so on the direct path goToMainActivity has already
        // run when this fetch begins.
        remoteConfig.fetchAndActivate().addOnCompleteListener(SplashActivity.this, new SplashCompleteListener(SplashActivity.this));
    }

    /**
     * Static helpers that let other classes start either ad load on a given splash instance.
     */
    public static void requestAdmobInterstitial(SplashActivity activity) {
        activity.loadAdmobInterstitial();
    }

    public static void requestFacebookInterstitial(SplashActivity activity) {
        activity.loadFacebookInterstitial();
    }

    public static String getTag(SplashActivity activity) {
        return activity.tag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 112) {
            // Only grantResults[0], the answer for the first permission in the request, picks the
            // toast; an empty array, as when the request is interrupted, counts as denied, and
            // goToMainActivity follows either way.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Log.d("TAG", "@@@ PERMISSIONS Denied");
                Toast.makeText(context, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
            } else {
                Log.d("TAG", "@@@ PERMISSIONS grant");
                Toast.makeText(context, "PERMISSIONS ACCEPTED", Toast.LENGTH_LONG).show();
            }
            goToMainActivity();
        }
    }
}
