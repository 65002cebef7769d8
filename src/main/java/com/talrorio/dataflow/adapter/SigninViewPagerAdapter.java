/*
 * Serves a fixed set of fragments and tab titles to a ViewPager. The page count comes from the
 * titles array, and each page index maps to the fragment and the title at that index.
 */
package com.talrorio.dataflow.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到页面的PagerAdapter
 */
public class SigninViewPagerAdapter extends FragmentPagerAdapter {

    private List fragments;
    private String[] titles;

    public SigninViewPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = new ArrayList();
        // Only the first titles.length fragments are copied, and a shorter fragments array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            this.fragments.add(fragments[i]);
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return new SpannableStringBuilder(titles[position]);
    }
}
