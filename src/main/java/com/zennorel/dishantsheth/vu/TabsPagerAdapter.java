package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of a tab screen: one fragment per tab title.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    /**
     * getCount uses pages while getPageTitle indexes titles, so both arrays must be the same
     * length.
     */
    private final Fragment[] pages;

    public TabsPagerAdapter(FragmentManager fm, String[] titles, Fragment[] pages) {
        super(fm);
        this.titles = titles;
        this.pages = pages;
    }

    /**
     * A page of the given fragment for each title, with the title as its argument under key.
     */
    public TabsPagerAdapter(Context context, FragmentManager fm, String[] titles, Class<? extends Fragment> page, String key) {
        this(fm, titles, new Fragment[titles.length]);
        for (int i = 0; i < titles.length; i++) {
            Bundle args = new Bundle();
            args.putString(key, titles[i]);
            // page needs a public no-argument constructor for instantiate. Each page gets its own
            // Bundle; for Timetable that is seven fragments, with "day" set from MON to SUN.
            pages[i] = Fragment.instantiate(context, page.getName(), args);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // This returns the same instance each time, and FragmentPagerAdapter calls it only when it
        // holds no fragment for that position.
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
