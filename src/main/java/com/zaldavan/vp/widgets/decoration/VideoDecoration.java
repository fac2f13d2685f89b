/*
 * Spaces the cards of a RecyclerView grid. getItemOffsets turns the adapter position into an index
 * within the adapter's data, skipping header rows, then finds the card's column and splits one gap
 * between neighbouring columns so every column loses the same width.
 */
package com.zaldavan.vp.widgets.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Spacing for the video detail's two-column "more videos" grid: the header keeps the full width,
 * each card gets a gap around it, shared evenly between the columns.
 */
public class VideoDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public VideoDecoration(Context context) {
        // Five density-independent pixels, rounded to whole pixels.
        space = Math.round(5 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int headers = adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount() : 0;
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int index = position - headers;
        // Headers, positions not yet bound and rows past the data, such as a footer, get no
        // offsets.
        if (position == RecyclerView.NO_POSITION || index < 0
                || (adapter instanceof BaseQuickAdapter && index >= ((BaseQuickAdapter<?, ?>) adapter).getData().size())) {
            return;
        }
        int column = index % spanCount;
        // With 2 spans and space 10, column 0 gets left 10, right 5 and column 1 gets left 5,
        // right 10: each card loses 15, and the middle gap is 10, like the outer edges.
        outRect.left = space * (spanCount - column) / spanCount;
        outRect.right = space * (column + 1) / spanCount;
        // Only the first row gets a top gap; later rows use the bottom gap of the row above.
        outRect.top = index < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
