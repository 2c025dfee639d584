/*
 * Home screen that sets up a navigation drawer, a three-tab pager of status photos, videos and
 * saved items, a launch-count rating prompt and full-screen ads. onCreate starts a background
 * status load, fills the pager, runs the rating check against the appRater preferences, then
 * fetches remote config and, once that completes, creates and loads an AdMob interstitial whose
 * unit id comes from the config. The Facebook interstitial is created only when
 * loadFacebookInterstitial is called. The drawer opens the other site activities; every third
 * opening of either WhatsApp variant, and leaving through the back dialog, shows whichever
 * interstitial is loaded, AdMob first.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.rating.dialogs.RateNowClickListener;
import app.rating.dialogs.RatingButtonColorListener;
import app.rating.dialogs.RatingSnackbarHelper;
import app.rating.dialogs.ResetLaunchCountListener;
import app.rating.dialogs.ResetLaunchDataListener;
import app.social.listeners.MainAdListener;
import app.social.listeners.MainAdmobListener;
import app.social.listeners.MainRateClickListener;
import app.status.fragment.WhatsAppSavedFragment;
import app.status.fragment.WhatsAppStatusPicsFragment;
import app.status.fragment.WhatsAppVideosFragment;
import app.status.ui.listeners.StatusLoadTask;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.BusinessWhatsApp;
import com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp.GBWhatsApp;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public NavigationView navigationView;
    /**
     * Static, so the click counts are shared by all instances and outlive a recreated activity
     * while the process lives; each runs from 0 to 3 and is reset on the third click.
     */
    public static int gbWhatsAppClicks = 0;
    public static int businessWhatsAppClicks = 0;

    public RatingSnackbarHelper ratingHelper;

    /**
     * Both ads stay null until their load starts, which is why every show call checks for null
     * before isLoaded or isAdLoaded.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public InterstitialAd facebookInterstitial;


    public Button rateUsButton;
    public Button okButton;

    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.navigationview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The Audience Network SDK is initialised here, before loadFacebookInterstitial can create
        // an ad.
        AudienceNetworkAds.initialize(this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        this.navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        // Colour the toggle icon white
        DrawerArrowDrawable toggleIcon = toggle.getDrawerArrowDrawable();
        int iconColor = getResources().getColor(R.color.white);
        if (iconColor != toggleIcon.getColor()) {
            toggleIcon.setColor(iconColor);
        }

        // Bring the toggle icon in line with the drawer state
        toggle.syncState();
        this.navigationView.setNavigationItemSelectedListener(this);

        ViewPager mViewPager = findViewById(R.id.pager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // ViewPager raises any limit below 1 to 1, so the pages next to the current one are still
        // kept alive.
        mViewPager.setOffscreenPageLimit(0);

        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // queueing behind them on the default serial executor; the empty array passes it no
        // parameters.
        new StatusLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

        // The fragments and titles lists are filled in step, so index i of each describes the same
        // tab; getPageTitle reads titles by the pager's position, so the two lists must stay the
        // same length.
        TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager());
        WhatsAppStatusPicsFragment photos = new WhatsAppStatusPicsFragment();
        adapter.fragments.add(photos);
        adapter.titles.add("Recent Photos");

        WhatsAppVideosFragment videos = new WhatsAppVideosFragment();
        adapter.fragments.add(videos);
        adapter.titles.add("Recent Videos");

        WhatsAppSavedFragment savedVideos = new WhatsAppSavedFragment();
        adapter.fragments.add(savedVideos);
        adapter.titles.add("Collection");

        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(mViewPager);

        ratingHelper = new RatingSnackbarHelper(MainActivity.this);
        // Asks for a rating from the second launch on, unless the user turned it off
        RatingSnackbarHelper helper = ratingHelper;
        SharedPreferences prefs = helper.context.getSharedPreferences("appRater", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("dontShowAgain", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            // Counts this launch before deciding: on a fresh install the stored count is 0, so
            // this is launch 1 and only the first-launch date is recorded; on the next launch the
            // count becomes 2 and the dialog appears.
            long launchCount = prefs.getLong("launchCount", 0L) + 1L;
            editor.putLong("launchCount", launchCount);
            long firstLaunch = prefs.getLong("dateFirstLaunch", 0L);
            if (firstLaunch == 0L) {
                firstLaunch = System.currentTimeMillis();
                editor.putLong("dateFirstLaunch", firstLaunch);
            }
            // The time test holds whenever the clock has not gone back since the first launch, so
            // in practice the launch count alone decides.
            if (launchCount >= 2L && System.currentTimeMillis() >= firstLaunch) {
                AlertDialog.Builder builder = new AlertDialog.Builder(helper.context);
                builder.setTitle("Rate US :)");
                builder.setMessage("If you enjoy using SocialGarage, please take a moment to rate it. Thanks for your support !");
                builder.setPositiveButton("Never", new ResetLaunchDataListener(helper, editor));
                builder.setNegativeButton("Skip", new ResetLaunchCountListener(helper, editor));
                builder.setNeutralButton("Rate Now ", new RateNowClickListener(helper, editor));
                AlertDialog rateDialog = builder.create();
                rateDialog.setOnShowListener(new RatingButtonColorListener(helper, rateDialog));
                rateDialog.show();
            }
            // show does not wait for an answer, so apply runs before any button is pressed and the
            // new count and date are saved whether or not the user responds.
            editor.apply();
        }

//========================== Advertisement Integration ===========================//
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A zero interval lets every launch fetch fresh values instead of reusing a cached fetch;
        // until a fetch activates, getString falls back to the XML defaults set on the next lines.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        // The callback ignores the task's result, so the ad is built on success and on failure
        // alike, with the activated value if there is one and the default otherwise.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> {
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(MainActivity.this);
            admobInterstitial.setAdUnitId(remoteConfig.getString("admob_full_screen"));
            AdRequest adRequest = new AdRequest.Builder().build();
            admobInterstitial.loadAd(adRequest);
            admobInterstitial.setAdListener(new MainAdmobListener(MainActivity.this));
        });
//========================== Advertisement Integration ===========================//

    }

    public final void loadFacebookInterstitial()
    {
        // Reads the fb_full_screen key, a different key from the one SplashActivity uses for its
        // Facebook ad.
        facebookInterstitial = new InterstitialAd(this, remoteConfig.getString("fb_full_screen"));
        InterstitialAdListener interstitialAdListener = new MainAdListener(MainActivity.this);
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());
    }

    public static void requestFacebookInterstitial(MainActivity activity) {
        activity.loadFacebookInterstitial();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent gbWhatsApp;
        // Third-click example: counts 1 and 2 only open the screen; count 3 shows AdMob if loaded,
        // else Facebook if loaded, else nothing, resets to 0, and the screen opens in every case.
        if (id == R.id.GB_whatsapp) {
        gbWhatsAppClicks++;
        if (gbWhatsAppClicks == 3){
            if (admobInterstitial != null && admobInterstitial.isLoaded()){
                admobInterstitial.show();
            } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()){
                facebookInterstitial.show();
            }
            gbWhatsAppClicks = 0;
        }

        gbWhatsApp = new Intent(MainActivity.this, GBWhatsApp.class);
        startActivity(gbWhatsApp);
        } else if (id == R.id.B_whatsapp) {
            businessWhatsAppClicks++;
            if (businessWhatsAppClicks == 3){
                if (admobInterstitial != null && admobInterstitial.isLoaded()){
                    admobInterstitial.show();
                } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()){
                    facebookInterstitial.show();
                }
                businessWhatsAppClicks = 0;
            }

            gbWhatsApp = new Intent(MainActivity.this, BusinessWhatsApp.class);
            startActivity(gbWhatsApp);
        } else if (id == R.id.facebook) {
            gbWhatsApp = new Intent(MainActivity.this, Facebook.class);
            startActivity(gbWhatsApp);
        } else if (id == R.id.instagram) {
            gbWhatsApp = new Intent(MainActivity.this, Instagram.class);
            startActivity(gbWhatsApp);
        } else if (id == R.id.twitter) {
            gbWhatsApp = new Intent(MainActivity.this, Twitter.class);
            startActivity(gbWhatsApp);
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        return true;
    }

    public void showRateUsDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.custom_alert_box);

        rateUsButton = dialog.findViewById(R.id.RATE_US);
        rateUsButton.setOnClickListener(new MainRateClickListener(this));

        okButton = dialog.findViewById(R.id.OK);
        // OK shows a loaded ad, AdMob first, and then finishes the activity whether or not an ad
        // was shown.
        okButton.setOnClickListener(view -> {
            if (admobInterstitial != null && admobInterstitial.isLoaded()){
                admobInterstitial.show();
            } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()){
                facebookInterstitial.show();
            }
            finish();
        });

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: the bottom sheet is shown instead, and of its two buttons
        // only OK calls finish here.
        showRateUsDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Serves a fixed list of fragments by position; the pager shows exactly as many tabs as
     * fragments were added, three in onCreate.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;
        public final List<String> titles;

        public TabPagerAdapter(Context c, FragmentManager fm) {
            super(fm);
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}
