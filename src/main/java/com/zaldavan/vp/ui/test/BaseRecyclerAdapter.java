/*
 * Binds a list of items to RecyclerView rows that all inflate one layout. onCreateViewHolder
 * inflates layoutId into a BaseRecyclerHolder and wires row click and long-click, and
 * onBindViewHolder passes each item to the subclass's convert. The item list and the listener
 * fields live in DefaultAdapter, so list edits made there change what these methods read. The
 * click callbacks look up the item when the click happens, not when the row is bound.
 */
package com.zaldavan.vp.ui.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends DefaultAdapter<T> {

    public Context context;
    public final int layoutId;

    /**
     * Fills one row's views for one item; holder.getView caches each lookup, so calling it on
     * every bind is cheap.
     */
    public abstract void convert(BaseRecyclerHolder holder, T item, int position);

    public BaseRecyclerAdapter(Context cxt, int layoutId) {
        this.context = cxt;
        this.layoutId = layoutId;
        // Starts with an empty, non-null list, so DefaultAdapter's add and addAll work
        // immediately.
        this.data = new ArrayList<T>();
    }

    public BaseRecyclerAdapter(Context cxt, int layoutId, List<T> data) {
        this.context = cxt;
        this.layoutId = layoutId;
        // Keeps the caller's list itself; a null list makes getItemCount return 0 through isEmpty.
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 0 : data.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here creates only BaseRecyclerHolder
        // instances.
        convert((BaseRecyclerHolder) holder, data.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final BaseRecyclerHolder holder;
        holder = new BaseRecyclerHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        // viewType is passed on so that a subclass can turn off row clicks for a given type
        // through isItemClickable.
        setItemListeners(parent,holder,viewType);
        return holder;
    }

    /**
     * Hook for subclasses; by default every row type is clickable.
     */
    public boolean isItemClickable(int viewType) {
        return true;
    }

    public void setViewClickListener(BaseRecyclerHolder holder, int viewId, View.OnClickListener onClickListener) {
        holder.getView(viewId).setOnClickListener(onClickListener);
    }

    public void setItemListeners(ViewGroup parent, final BaseRecyclerHolder holder, final int viewType) {
        if (isItemClickable(viewType)) {
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after the rows
                    // were created still takes effect.
                    if (onItemClickListener != null) {
                        // The adapter position is the index into data, as on the long-click path.
                        int pos = holder.getAdapterPosition();
                        T data = BaseRecyclerAdapter.this.data.get(pos);
                        onItemClickListener.onItemClick(v, holder, data, pos);
                    }
                }
            });

            holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        int pos = holder.getAdapterPosition();
                        return onItemLongClickListener.onItemLongClick(v, holder, BaseRecyclerAdapter.this.data.get(pos), pos);
                    } else {
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                }
            });
        }
    }

}
