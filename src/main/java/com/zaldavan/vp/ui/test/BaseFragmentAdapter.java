/*
 * Feeds a FragmentPagerAdapter from a list of fragments and an optional array of titles: getCount
 * and getItem read the list, and getPageTitle reads the array at the same position, so the two
 * must stay in step.
 */
package com.zaldavan.vp.ui.test;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {


    public List<Fragment> fragments;
    public String[] titles;

    public BaseFragmentAdapter(FragmentManager fragmentManager) {
        this(fragmentManager, null, null);
    }

    public BaseFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        super(fragmentManager);
        // A null list becomes an empty one, so addFragment and getCount work at once.
        this.fragments = fragments == null ? (new ArrayList<Fragment>()) : fragments;
        this.titles = titles;
    }

    public void addFragment(Fragment fragment) {
        // The public field may have been set to null later, so the list is created again before
        // adding.
        if (isEmpty()) {
            fragments = new ArrayList<Fragment>();
        }
        fragments.add(fragment);
    }

    /**
     * True only when the list is null; an empty list gives false, and getCount then returns 0
     * through size().
     */
    public boolean isEmpty() {
        return fragments == null;
    }


    @Override
    public int getCount() {
        return isEmpty() ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return isEmpty() ? null : fragments.get(i);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional in the constructors: without them a page has no title. Throws if
        // titles is shorter than the fragment list.
        return titles == null ? null : titles[position];
    }
}
