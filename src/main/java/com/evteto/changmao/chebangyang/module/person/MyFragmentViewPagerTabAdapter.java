/*
 * Serves fragments and tab titles by index from two lists it keeps by reference; the page count
 * comes from fragmentList alone, so titleList must have at least as many entries as fragmentList.
 */
package com.evteto.changmao.chebangyang.module.person;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager 的页面适配器：标题与 Fragment 按下标一一对应
 */
public class MyFragmentViewPagerTabAdapter extends FragmentPagerAdapter {

    private final List<String> titleList;
    private final List<Fragment> fragmentList;

    public MyFragmentViewPagerTabAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm);
        this.titleList = titleList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps a fragment once it has been created, so replacing the entry
        // at an index already shown may not change that page.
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
