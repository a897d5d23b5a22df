package com.zalrelin.RanvijaySingh46;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zalrelin.RanvijaySingh46.adapter.SliderAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.TimerTask;

/**
 * The home screen's slide show: a pager of images over a row of dots, one dot a page.
 */
public class SliderView extends LinearLayout {

    private final ViewPager viewPager;
    private final TabLayout tabDots;
    private final SliderAdapter sliderAdapter;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        tabDots = new TabLayout(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(tabDots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        sliderAdapter = new SliderAdapter(context, viewPager, tabDots);
    }

    /**
     * Shows the images at urls; a tap on a page opens the link at the same index.
     */
    public void setLinkImages(ArrayList<String> urls, ArrayList<String> links) {
        sliderAdapter.setLinkImages(urls, links);
        viewPager.setAdapter(sliderAdapter);
        tabDots.setupWithViewPager(viewPager);
    }

    /**
     * A task that moves to the next page, and from the last back to the first, on the main thread.
     */
    public TimerTask getTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                post(() -> {
                    int count = sliderAdapter.getCount();
                    if (count > 0) {
                        viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                    }
                });
            }
        };
    }
}
