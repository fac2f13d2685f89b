/*
 * Data-detail screen: a sliding tab bar over a pager with four fixed periods (today, yesterday,
 * last 7 days, last 30 days). Each page is a new FragmentDataList built without arguments, so
 * every tab shows the same kind of list and is told nothing about its period. Swiping between
 * pages is turned off with the pager's no-scroll mode, leaving the tabs to switch pages.
 */
package com.zaldavan.vp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.base.BaseFragmentX;
import com.zaldavan.vp.widgets.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * @desc 数据明细
 */
public class FragmentData extends BaseFragmentX {
    /**
     * The length of this array sets the page count, so adding a title adds a page.
     */
    public final String[] tabTitles = new String[]{"今天", "昨天", "近7天", "近30天"};
    @BindView(R.id.tb)
    public SlidingTabLayout tb;
    @BindView(R.id.vp)
    public NoScrollViewPager vp;

    public DataPagerAdapter pagerAdapter;

    public static FragmentData newInstance() {
        Bundle args = new Bundle();
        FragmentData fragment = new FragmentData();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is stored in the inherited rootView field as well as returned.
        rootView = inflater.inflate(R.layout.fragment_data, container, false);
        return rootView;
    }

    @Override
    public void loadData() {

    }



    @Override
    public void initView() {
        // Uses the child fragment manager because the pages live inside this fragment.
        pagerAdapter = new DataPagerAdapter(getChildFragmentManager());
        vp.setAdapter(pagerAdapter);
        // The tab bar reads its count and labels from the pager adapter, so the adapter is set
        // first.
        tb.setViewPager(vp);
        vp.setNoScroll(true);
    }


    public class DataPagerAdapter extends FragmentPagerAdapter {
        public DataPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The position is not used, so every tab gets an identical new list fragment.
            return FragmentDataList.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the matching tab label, such as "近7天" for position 2.
            return tabTitles[position];
        }
    }
}
