/*
 * Holds a paged list of strings but binds nothing to its rows, so each row shows its layout
 * exactly as inflated.
 */
package com.zaldavan.vp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DataListAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public DataListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

    }
}
