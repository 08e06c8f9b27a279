/*
 * Feeds a ViewPager from a FragmentPagerItems list: the count and titles come straight from the
 * list, and each page's fragment is created by its creator with the list's context.
 * FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so a creator
 * builds a fresh fragment only then.
 */
package com.solberia.qushengqian.smarttablayout.utils.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/** Pager adapter over FragmentPagerItems; the page titles are the tab titles. */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    private final FragmentPagerItems pages;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).instantiate(pages.getContext());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }
}
