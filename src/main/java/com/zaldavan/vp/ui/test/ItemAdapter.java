/*
 * Shows each string as the text of the tv view in the item_string row layout.
 */
package com.zaldavan.vp.ui.test;

import android.content.Context;
import android.widget.TextView;

import com.zaldavan.vp.R;

import java.util.List;

public class ItemAdapter extends BaseRecyclerAdapter<String> {

    public ItemAdapter(Context cxt, List<String> data) {
        super(cxt, R.layout.item_string, data);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position) {
        // getView caches the lookup, so rebinding a recycled row does not search its tree again.
        TextView contentV = holder.getView(R.id.tv);
        contentV.setText(item);
    }
}
