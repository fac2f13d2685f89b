/*
 * Shows a vertical list, with dividers, of 50 generated strings built from a title taken from the
 * fragment arguments. newInstance stores the key in the arguments; initView reads it back, fills
 * items and attaches an ItemAdapter over that same list. mRecyclerView is filled in by
 * ListFragment_ViewBinding and must be bound before initView runs.
 */
package com.zaldavan.vp.ui.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.ui.base.BaseFragmentX;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends BaseFragmentX {

    @BindView(R.id.rv_list)
    public RecyclerView mRecyclerView;

    public static final String ARG_KEY = "key";

    /**
     * Title used when the fragment has no arguments.
     */
    public String title = "测试";

    public ItemAdapter adapter;
    public List<String> items = new ArrayList<>();
    public ListFragment() {
    }


    /**
     * The key travels in the arguments Bundle, which Android keeps when it recreates the fragment
     * through the empty constructor.
     */
    public static ListFragment newInstance(String key) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.test_fragment, container, false);
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getString returns null for a missing key, and the strings then end in "null".
            title = arguments.getString(ARG_KEY);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(manager);

        // items is a field and is not cleared here, so a second initView call appends another 50
        // rows.
        for (int i = 0; i < 50; i++) {
            // For i = 3 and title "A" this yields "我是第3个A".
            String s = String.format("我是第%d个" + title, i);
            items.add(s);
        }
        adapter = new ItemAdapter(getContext(), items);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }
}
