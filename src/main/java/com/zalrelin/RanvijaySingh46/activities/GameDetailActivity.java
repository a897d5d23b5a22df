/*
 * Shows a tabbed detail screen: the pages come from GamePagerController and sit in a ViewPager
 * that is kept in step with a TabLayout. Like the other screens, it also has an optional banner
 * ad, a back control and an image link. onCreate inflates the layout, starts Mobile Ads
 * initialization (whose callback may later fill adView) and then builds the tabs. onDestroy
 * releases adView if one was ever built.
 */
package com.zalrelin.RanvijaySingh46.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalrelin.RanvijaySingh46.Constant;
import com.zalrelin.RanvijaySingh46.Functions;
import com.zalrelin.RanvijaySingh46.R;
import com.zalrelin.RanvijaySingh46.controllers.GamePagerController;
import com.zalrelin.RanvijaySingh46.models.Cricket;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;

public class GameDetailActivity extends AppCompatActivity {

    public static Cricket cricket;
    TabLayout tabLayout;
    ViewPager viewPager;
    GamePagerController pagerController;
    AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_game);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Get a hashmap of the initialization statuses
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                }

                // Create a new ad view.
                FrameLayout gameBannerAdView = findViewById(R.id.bannerAdView);
                // Same gate as the other screens: the ad flag must be on, the banner id
                // non-empty and the activity not destroyed yet. Otherwise adView remains null.
                if (Constant.adShown && !Constant.BANNER_ADS_ID.equals("") && !isDestroyed()) {
                    adView = new AdView(GameDetailActivity.this);
                    adView.setAdUnitId(Constant.BANNER_ADS_ID);
                    gameBannerAdView.addView(adView);
                    adView.setAdSize(Functions.getAdSize(GameDetailActivity.this));
                    adView.loadAd(new AdRequest.Builder().build());
                    gameBannerAdView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The back control reuses onBackPressed, so it acts like the system back action here.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.gifImage).setOnClickListener(view -> startActivity(
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.fantasy_power_11_link))))
        );
        // Called only after setContentView, since it looks up the tab layout and pager in the
        // inflated layout.
        tabLayoutSetup();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adView is assigned only inside the ads callback, so it can still be null here, either
        // because the gate failed or because the callback never ran.
        if (adView != null)
            adView.destroy();
    }

    private void tabLayoutSetup() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // The page count passed in is the number of tabs declared in the layout, read at this
        // moment. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the
        // resumed state, while the pages kept beside it stay started.
        pagerController = new GamePagerController(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabLayout.getTabCount());
        viewPager.setAdapter(pagerController);
        // Selecting a tab moves the pager to the same position; the unselect and reselect
        // callbacks do nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Together with the tab listener above, this makes a swipe of the pager select the
        // matching tab, so each control keeps the other in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }


}
