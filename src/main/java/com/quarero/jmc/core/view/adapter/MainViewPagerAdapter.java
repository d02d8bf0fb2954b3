/*
 * Backs the main ViewPager with the given fragments; the page count and each page come straight
 * from the list, with no titles.
 */
package com.quarero.jmc.core.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's pages, one fragment each, in the order of the list.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must be non-null; each position indexes it directly.
     */
    private List<Fragment> fragments;

    public MainViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
