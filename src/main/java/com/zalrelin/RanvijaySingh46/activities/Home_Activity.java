/*
 * Main screen: a navigation drawer, a tabbed ViewPager from HomePagerController, an image slider
 * filled from the server, and an optional banner ad. onCreate starts ad initialization and the
 * slider request, then sets up the toolbar toggle, the drawer items and the tabs. The request
 * queue and the Timer that advances the slides are fields so that onDestroy can cancel and stop
 * them. The Timer exists only after a successful slider response, and back always finishes the
 * activity.
 */
package com.zalrelin.RanvijaySingh46.activities;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.zalrelin.RanvijaySingh46.Constant;
import com.zalrelin.RanvijaySingh46.Functions;
import com.zalrelin.RanvijaySingh46.R;
import com.zalrelin.RanvijaySingh46.SliderView;
import com.zalrelin.RanvijaySingh46.controllers.HomePagerController;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Home_Activity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private ViewPager viewPager;
    private AdView adView;
    /**
     * Looked up before startSlideShow is called, because the response handler writes the images
     * and details into it.
     */
    private SliderView sliderView;
    private RequestQueue requestQueue;
    /**
     * Created only in the slider success handler, so it is still null if the request failed or had
     * not answered before the screen was destroyed.
     */
    private Timer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // sliderView
        sliderView = findViewById(R.id.sliderView);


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
                // No banner is made for a screen that was left before this callback came.
                if (Constant.adShown && !Constant.BANNER_ADS_ID.equals("") && !isDestroyed()) {
                    adView = new AdView(Home_Activity.this);
                    adView.setAdUnitId(Constant.BANNER_ADS_ID);
                    gameBannerAdView.addView(adView);
                    adView.setAdSize(Functions.getAdSize(Home_Activity.this));
                    adView.loadAd(new AdRequest.Builder().build());
                    gameBannerAdView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The ads callback and the slider response are both asynchronous, and neither waits for
        // the other, so they may arrive in either order.
        startSlideShow();


        drawerLayout = findViewById(R.id.drawerLayout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Passing the toolbar lets the toggle show the drawer icon on it and open or close the
        // drawer when the icon is tapped; app_name serves as both the open and the close
        // description.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.app_name,
                R.string.app_name
        );

        drawerLayout.addDrawerListener(toggle);
        // syncState sets the icon to match the drawer's current state, and the listener added just
        // before it keeps the icon in step while the drawer slides.
        toggle.syncState();
        drawerSetup();
        tabLayoutSetup();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
        // The slider's answer, if still on its way, is dropped, and the slide show stops.
        requestQueue.cancelAll(request -> true);
        // requestQueue is never null here because onCreate always calls startSlideShow; timer has
        // its own check because it is set only after a response.
        requestQueue.stop();
        if (timer != null)
            timer.cancel();
    }

    private void tabLayoutSetup() {
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);


        HomePagerController pagerController = new HomePagerController(
                getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                tabLayout.getTabCount());
        viewPager.setAdapter(pagerController);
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
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * Each item closes the drawer from the start edge before it acts, so the screen is left with
     * the drawer shut.
     */
    private void drawerSetup() {
        TextView nav_tips = findViewById(R.id.nav_tips);
        nav_tips.setOnClickListener(view -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(Home_Activity.this, TipsActivity.class));
        });
        TextView nav_faq = findViewById(R.id.nav_faq);
        nav_faq.setOnClickListener(view -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(Home_Activity.this, FAQActivity.class));
        });
        TextView nav_contact_us = findViewById(R.id.nav_contact_us);
        nav_contact_us.setOnClickListener(view -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            sendEmail();
        });
        TextView nav_share = findViewById(R.id.nav_share);
        nav_share.setOnClickListener(view -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The shared text is the app_share_text resource followed by the store listing address
            // for this app's own package name.
            String shareBody = getResources().getString(R.string.app_share_text)
                    + " https://play.google.com/store/apps/details?id=" + getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        });
        TextView nav_rate = findViewById(R.id.nav_rate);
        nav_rate.setOnClickListener(view -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            // Opens this package's store page through the market scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        });
    }

    /**
     * ACTION_SENDTO with a bare mailto URI matches only apps that handle that scheme; the
     * recipient, subject and body travel as extras.
     */
    public void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO)
                .setData(new Uri.Builder().scheme("mailto").build())
                .putExtra(Intent.EXTRA_EMAIL, new String[]{"Support Desk <contact@support.example>"})
                .putExtra(Intent.EXTRA_SUBJECT, "Hello")
                .putExtra(Intent.EXTRA_TEXT, "I need some help regarding");
        ComponentName emailApp = intent.resolveActivity(getPackageManager());
        ComponentName unsupportedAction = ComponentName.unflattenFromString("com.android.fallback/.Fallback");
        // Resolving to the named fallback component counts the same as no match, and leads to the
        // toast.
        if (emailApp != null && !emailApp.equals(unsupportedAction))
            try {
                Intent chooser = Intent.createChooser(intent, "Send email with");
                startActivity(chooser);
                // Returning skips the toast; a failed resolution and an ActivityNotFoundException
                // from startActivity both fall through to it.
                return;
            } catch (ActivityNotFoundException ignored) {
                ignored.fillInStackTrace();
            }
        Toast.makeText(this, "Couldn't find an email app and account", Toast.LENGTH_SHORT)
                .show();
    }


    private void startSlideShow() {
        String url = Constant.APP_URL_MAIN + "api.php?slider=true";
        // The success handler builds the slides and the timer. The error listener only prints the
        // stack trace, so after a failure the slider gets no images and timer stays null.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, response -> {
            ArrayList<String> imageUrls = new ArrayList<>();
            ArrayList<String> details = new ArrayList<>();
            // Each element needs the string fields thumb and detail. An element missing either one
            // throws JSONException and is skipped, adding nothing to either list, so the two lists
            // stay equal in length and paired by index.
            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObject;
                try {
                    jsonObject = response.getJSONObject(i);

                    String thumb = jsonObject.getString("thumb");
                    String detail = jsonObject.getString("detail");
                    // thumb is a file name under the server's images folder, so the URL is
                    // APP_URL_MAIN, then images/, then that name.
                    imageUrls.add(Constant.APP_URL_MAIN + "images/" + thumb);
                    details.add(detail);
                } catch (JSONException e) {
                    e.fillInStackTrace();
                }
            }
            sliderView.setLinkImages(imageUrls, details);
            TimerTask timerTask = sliderView.getTimerTask();
            timer = new Timer();
            // The first run waits one second per image, then repeats every three seconds; with
            // four images, the task runs at 4000 ms, then 7000, 10000 and so on. An empty array
            // gives a delay of zero. Timer runs the task on its own background thread.
            timer.schedule(timerTask, (imageUrls.size() * 1000), 3000);
        }, Throwable::printStackTrace);
        // A new request queue is created on every call to this method, and stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Back always finishes this activity directly, bypassing the default back handling, whatever
     * state the drawer is in.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        finish();
    }
}
