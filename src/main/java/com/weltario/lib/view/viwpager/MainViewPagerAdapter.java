/*
 * Feeds the main screen's pager a fixed list of fragments: getItem and getCount read the list
 * given to the constructor, and only the page on screen is resumed.
 */
package com.weltario.lib.view.viwpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主界面的页面，只有当前页进入 resumed
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public MainViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Off-screen pages stop at STARTED, so at most one fragment reaches RESUMED;
        // MainActivityTest finds the shown page this way.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
