/*
 * Shows four driving-analysis periods as tabs over a ViewPager, one child fragment per period.
 * initData adds one tab per title, then creates the recent, week, month and year fragments in that
 * same order. It hands them and the titles to DriverAnalysisViewPagerAdapter through the child
 * fragment manager and links the TabLayout to the pager. No presenter or component is set up for
 * this container.
 */
package com.quarero.jmc.core.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.view.adapter.DriverAnalysisViewPagerAdapter;
import com.quarero.jmc.core.view.common.WEFragment;

import java.util.ArrayList;
import java.util.List;

public class DriverAnalysisFragment extends WEFragment {

    @BindView(R.id.tl_driver_analysis_detail)
    TabLayout tabLayout;

    @BindView(R.id.vp_driver_analysis_detail)
    ViewPager viewPager;

    private DriverAnalysisViewPagerAdapter adapter;

    private DriverAnalysisRecentlyFragment recentlyFragment;
    private DriverAnalysisWeekFragment weekFragment;
    private DriverAnalysisMonthFragment monthFragment;
    private DriverAnalysisYearFragment yearFragment;

    /**
     * Index i labels page i, so this order has to match the order in which fragments are added
     * below.
     */
    private String[] titles = { "最近", "近七天", "本月", "本年" };

    private List<String> contentList = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_driver_analysis, null, false);
    }

    @Override
    protected void initData() {
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }

        recentlyFragment = new DriverAnalysisRecentlyFragment();
        weekFragment = new DriverAnalysisWeekFragment();
        monthFragment = new DriverAnalysisMonthFragment();
        yearFragment = new DriverAnalysisYearFragment();

        fragments.add(recentlyFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        fragments.add(yearFragment);

        adapter = new DriverAnalysisViewPagerAdapter(getChildFragmentManager(), fragments);
        adapter.setTitles(titles);

        // With four pages, a limit of 4 keeps every page retained on either side of the current
        // one, so no period page is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps the
        // selected tab and the current page in step.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Left empty: nothing is injected for this container.
     */
    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }


}
