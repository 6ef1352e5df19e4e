/*
 * Main screen that shows two swipeable pages under a toolbar and a sliding tab strip, and shows an
 * interstitial ad once one loads. onCreate sets up the toolbar, builds the pager adapter, hooks
 * the tabs to the pager, then requests the ad. The adapter reads the library from third_DataHolder
 * when it is constructed. That data must therefore be stored before this activity starts, or
 * getLibrary().getData() throws a NullPointerException.
 */
package com.veldevia.photoFramesEffect.mangaStylesframe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.magazineData;
import com.veldevia.photoFramesEffect.mangaStylesframe.dataclass.mangaData;
import com.veldevia.photoFramesEffect.mangaStylesframe.fragment.third_Library_Fragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.samples.apps.iosched.ui.widget.third_SlidingTabLayout;

import java.util.List;

public class third_MainActivity extends third_BaseActivity {
    private NavigationAdapter mPagerAdapter;
    /**
     * Page titles by position: getPageTitle(0) gives "Manga" and getPageTitle(1) gives "Feature",
     * which matches getCount returning 2.
     */
    public static String[] Key = new String[]{"Manga","Feature"};

    /**
     * Each instance holds its own pager, so a destroyed screen's views are not kept.
     */
    public ViewPager mPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_activity_main);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.third_toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Elevation is set through ViewCompat so the call is accepted on platform versions that
        // lack View.setElevation.
        ViewCompat.setElevation(findViewById(R.id.third_header),
                getResources().getDimension(R.dimen.third_toolbar_elevation));
        mPagerAdapter = new NavigationAdapter(getSupportFragmentManager());
        mPager = (ViewPager) findViewById(R.id.third_pager);
        mPager.setAdapter(mPagerAdapter);

        final int tabHeight = getResources().getDimensionPixelSize(R.dimen.third_tab_height);
        final View pagerWrapper = findViewById(R.id.third_pager_wrapper);

        // The top padding is the value from getActionBarSize plus the tab height, so the pages
        // start below both bars; a 56px bar and 48px tabs give 104px.
        pagerWrapper.setPadding(0, getActionBarSize() + tabHeight, 0, 0);


        third_SlidingTabLayout mSlidingTabLayout = (third_SlidingTabLayout) findViewById(R.id.third_sliding_tabs);
        mSlidingTabLayout.setCustomTabView(R.layout.third_tab_indicator, android.R.id.text1);
        mSlidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.third_indicator));
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(mPager);


        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.third_Admob_Intrestial));

        interstitial.loadAd(new AdRequest.Builder().build());



        // The listener shows the ad as soon as loading completes, so it can appear over the screen
        // without any user action; a failed load is ignored.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Log.d("errorrrrrrrrr", "Interstitial ad was not ready to be shown.");
                }
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.third_menu_home, menu);

        return true;
    }

    /**
     * A state-saving pager adapter, so pages that scroll away are destroyed and recreated; each
     * page is a new third_Library_Fragment built with its position.
     */
    private static class NavigationAdapter extends FragmentStatePagerAdapter {
        List<magazineData> magazineData = third_DataHolder.getLibrary().getData().getMagazineData();
        List<mangaData> mangaData = third_DataHolder.getLibrary().getData().getMangaData();
        public NavigationAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int i) {
            return new third_Library_Fragment(i);
        }

        @Override
        public int getCount() {
            return 2;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return Key[position];
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes this screen instead of navigating to
        // a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {

            return super.onOptionsItemSelected(item);
        }
    }


}
