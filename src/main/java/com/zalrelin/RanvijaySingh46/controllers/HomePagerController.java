/*
 * Supplies the tabs of the home screen: position 0 is the cricket list, 1 the news and 2 football,
 * each built fresh when the pager asks for it. The page count is the tabCount the caller passes,
 * and getItem maps only positions 0 to 2.
 */
package com.zalrelin.RanvijaySingh46.controllers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalrelin.RanvijaySingh46.fragment.CricketFragment;
import com.zalrelin.RanvijaySingh46.fragment.FootballFragment;
import com.zalrelin.RanvijaySingh46.fragment.NewsFragment;

public class HomePagerController extends FragmentPagerAdapter {

    private final int tabCount;
    public HomePagerController(FragmentManager fm, int behavior, int tabCount) {
        super(fm, behavior);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            return new CricketFragment();
        } else if (position == 1) {
            return new NewsFragment();
        } else if (position == 2) {
            return new FootballFragment();
        }

        return null;
    }


    @Override
    public int getCount() {
        return tabCount;
    }

}
