/*
 * RecyclerView that sets itself up as a vertical list with a single-colour divider between rows.
 * The one- and two-argument constructors chain to the three-argument one, so every construction
 * path installs the layout manager and the decoration.
 */
package com.zaldavan.vp.widgets.recycler;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldavan.vp.R;

/**
 * 垂直分割线
 */
public class VerticalDividerRecyclerView extends RecyclerView {

    public VerticalDividerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalDividerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalDividerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A default LinearLayoutManager is vertical and not reversed.
        setLayoutManager(new LinearLayoutManager(getContext()));
        // VERTICAL matches the list orientation and draws horizontal lines between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(new ColorDrawable(getResources().getColor(R.color.line_color_f9f)));
        addItemDecoration(itemDecoration);
    }
}
