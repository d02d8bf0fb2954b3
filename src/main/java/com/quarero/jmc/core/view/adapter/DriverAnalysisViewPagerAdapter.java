/*
 * Backs a ViewPager with a fixed fragment list, one page per entry, and gives each page an
 * optional title by index.
 */
package com.quarero.jmc.core.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the given fragments in order; setTitles gives the tab titles, paired with the fragments by
 * index.
 */
public class DriverAnalysisViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public DriverAnalysisViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list is kept as is, and getCount reads its size on each call.
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, every page title is null. With titles, the array must be at least as
        // long as the fragment list, or a later position throws.
        return titles == null ? null : titles[position];
    }
}
