/*
 * Shows a full-screen activity with three swipeable tabs for recent photos, recent videos and
 * saved pictures, each backed by a fragment. onCreate fills the adapter's fragment and title lists
 * in matching order, sets the adapter on the ViewPager, and then links the TabLayout, which labels
 * its tabs from the page titles. Toolbar navigation clicks go to a GbClickListener built with this
 * activity. navigateBack sends a back press through the dispatcher.
 */
package com.elvotro.statussaverapp.allinonesocialnetworkapp.WhatsApp;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.status.ui.listeners.GbClickListener;
import app.status.fragment.GbPicsFragment;
import app.status.fragment.GbSavedPicturesFragment;
import app.status.fragment.GbStatusVideosFragment;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GBWhatsApp extends AppCompatActivity {
    /**
     * Back callbacks registered with the dispatcher get the press before the default action
     * finishes the activity.
     */
    public static void navigateBack(GBWhatsApp gbWhatsApp) {
        gbWhatsApp.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The toolbar title set below is what tells this screen apart from the sibling screen that
        // uses the same layout.
        setContentView(R.layout.activity_gbwhats_app);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new GbClickListener(this));
        toolbar.setTitle("GBWhatsApp Statuses");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        GBTabAdapter gBTabAdapter = new GBTabAdapter(this, fragmentManager);
        GbPicsFragment gbPicsFragment = new GbPicsFragment();
        // Each fragment is added together with its title. getPageTitle indexes titles by the same
        // position that getItem uses on fragments.
        gBTabAdapter.fragments.add(gbPicsFragment);
        gBTabAdapter.titles.add("Recent Photos");
        GbStatusVideosFragment gbStatusVideosFragment = new GbStatusVideosFragment();
        gBTabAdapter.fragments.add(gbStatusVideosFragment);
        gBTabAdapter.titles.add("Recent Videos");
        GbSavedPicturesFragment gbSavedPicturesFragment = new GbSavedPicturesFragment();
        gBTabAdapter.fragments.add(gbSavedPicturesFragment);
        gBTabAdapter.titles.add("Collection");
        // The lists are complete before this call, because ViewPager takes the page count when the
        // adapter is attached.
        viewPager.setAdapter(gBTabAdapter);
        viewPager.setCurrentItem(0);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /**
     * getItem runs only for positions that have no fragment attached yet, so after recreation the
     * restored fragments may be shown in place of these instances.
     */
    class GBTabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public GBTabAdapter(Context context, FragmentManager fragmentManager) {
            super(fragmentManager);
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
            // A position beyond the last title throws, so the two lists must stay the same length.
            return this.titles.get(position);
        }
    }
}
