/*
 * Shows a tabbed list of fan requests with one page per status filter, plus a button that opens
 * the publish screen. initViews builds a pager adapter whose page i is titled titles[i] and filled
 * by a FragmentMineFansNeed created with statuses[i]. It then hands the adapter to the pager,
 * links the tab strip to the pager, and puts the pager in no-scroll mode.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.ui.fragment.FragmentMineFansNeed;
import com.zaldavan.vp.widgets.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class MineFansNeedActivity extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.tb)
    SlidingTabLayout tb;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    private FansPagerAdapter adapter;

    private final String[] titles = new String[]{"全部", "待审核", "被拒绝", "进行中", "已完成"};
    /**
     * Parallel to titles. getCount uses titles.length while getItem indexes this array, so both
     * arrays must keep the same length and order or a page gets the wrong filter or an index
     * error.
     */
    private final String[] statuses = new String[]{"", "0", "3", "1", "2"};

    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineFansNeedActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        initLayout(R.layout.activity_mine_fans_need, R.string.mine_fans_need_str, BACK_VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        adapter = new FansPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter and getPageTitle, so this must
        // come after setAdapter.
        tb.setViewPager(vp);
        vp.setNoScroll(true);
        btnPublish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_publish) {
            // Passes null, so launch adds no extras to the intent.
            MineFansPublishNeedActivity.launch(context, null);
        }
    }

    private class FansPagerAdapter extends FragmentStatePagerAdapter {
        public FansPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentMineFansNeed.newInstance(statuses[position]);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Returning POSITION_NONE makes the adapter treat every existing page as stale on
         * notifyDataSetChanged, so each visible fragment is rebuilt through getItem.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
