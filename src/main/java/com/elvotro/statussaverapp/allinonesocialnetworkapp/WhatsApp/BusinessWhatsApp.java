/*
 * Shows a full-screen activity with three swipeable tabs: recent photos, recent videos and a saved
 * collection, each backed by a fragment. onCreate fills the adapter's fragment and title lists in
 * the same order, attaches the adapter to the ViewPager, and then links the TabLayout, which takes
 * its tab labels from the page titles. The toolbar's navigation click goes to a
 * BusinessClickListener built with this activity. navigateBack sends a back press through the
 * activity's dispatcher.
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

import app.status.ui.listeners.BusinessClickListener;
import app.status.fragment.BusinessPicsFragment;
import app.status.fragment.BusinessSavedFragment;
import app.status.fragment.BusinessVideosFragment;

import com.elvotro.statussaverapp.allinonesocialnetworkapp.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BusinessWhatsApp extends AppCompatActivity {
    /**
     * Going through the dispatcher lets any registered back callbacks handle the press before the
     * default action finishes the activity.
     */
    public static void navigateBack(BusinessWhatsApp businessWhatsApp) {
        businessWhatsApp.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This layout is shared with the sibling status screen in this package; the toolbar title
        // tells the two apart.
        setContentView(R.layout.activity_gbwhats_app);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new BusinessClickListener(this));
        toolbar.setTitle("Business WhatsApp Statuses");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        BusinessTabAdapter businessTabAdapter = new BusinessTabAdapter(this, fragmentManager);
        BusinessPicsFragment businessPicsFragment = new BusinessPicsFragment();
        // Add each fragment and its title in pairs. The tab count comes from fragments, so a
        // missing title would throw in getPageTitle.
        businessTabAdapter.fragments.add(businessPicsFragment);
        businessTabAdapter.titles.add("Recent Photos");
        BusinessVideosFragment businessVideosFragment = new BusinessVideosFragment();
        businessTabAdapter.fragments.add(businessVideosFragment);
        businessTabAdapter.titles.add("Recent Videos");
        BusinessSavedFragment businessSavedFragment = new BusinessSavedFragment();
        businessTabAdapter.fragments.add(businessSavedFragment);
        businessTabAdapter.titles.add("Collection");
        // All three pages are added before the adapter is set. ViewPager reads the page count when
        // the adapter is attached and throws if the count later changes without
        // notifyDataSetChanged.
        viewPager.setAdapter(businessTabAdapter);
        // Position 0 is photos, 1 is videos and 2 is the collection, following the order they were
        // added. setupWithViewPager below must come after setAdapter, because it builds the tabs
        // from the adapter's count and titles.
        viewPager.setCurrentItem(0);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /**
     * Pages follow list order. FragmentPagerAdapter calls getItem only when no fragment for that
     * position is already attached. After the activity is recreated, the restored fragments can
     * therefore be shown instead of the new instances in this list.
     */
    class BusinessTabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public BusinessTabAdapter(Context context, FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from fragments alone, so titles needs at least as many entries.
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}
