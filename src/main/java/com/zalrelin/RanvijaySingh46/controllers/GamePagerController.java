/*
 * Maps each tab of the game screen to a new fragment: position 0 gives the preview, 1 the contest
 * codes and 2 the team. The page count is the tabCount the caller passes, and only positions 0 to
 * 2 are mapped.
 */
package com.zalrelin.RanvijaySingh46.controllers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalrelin.RanvijaySingh46.fragment.CodesFragment;
import com.zalrelin.RanvijaySingh46.fragment.PreviewFragment;
import com.zalrelin.RanvijaySingh46.fragment.TeamFragment;

public class GamePagerController extends FragmentPagerAdapter {

    private final int tabCount;

    /**
     * behavior is passed straight to FragmentPagerAdapter and decides which lifecycle state pages
     * off screen reach.
     */
    public GamePagerController(FragmentManager fm, int behavior, int tabCount) {
        super(fm, behavior);
        this.tabCount = tabCount;
    }
    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            return new PreviewFragment();
        } else if (position == 1) {
            return new CodesFragment();
        } else if (position == 2) {
            return new TeamFragment();
        }

        return null;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
