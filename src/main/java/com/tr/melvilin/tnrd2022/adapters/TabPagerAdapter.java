/*
 * Keeps fragments and titles in two parallel lists that addFragment fills together, so index i of
 * each list is the same tab. Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown tab is
 * resumed; the others stay started.
 */
package com.tr.melvilin.tnrd2022.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The tabs of a ViewPager: one fragment and its title per tab, in the order added.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final ArrayList<String> titleList = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * getCount reads the size live, so tabs added after attaching need a notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
