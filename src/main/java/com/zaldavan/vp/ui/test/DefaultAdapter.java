/*
 * Holds the item list and the item click listeners for RecyclerView adapters, and keeps the view
 * in step by pairing each list edit with the narrowest notify call it can work out. Subclasses
 * create and bind the rows and read data directly. data must be non-null before any add, insert or
 * remove; only isEmpty and clear test for null, and replaceData swaps the list.
 */
package com.zaldavan.vp.ui.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<T> data;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;


    public void addAll(List<T> list) {
        addAll(list, false);
    }

    public void insertAll(List<T> list, int pos) {
        if (list == null || list.size() == 0) {
            return;
        }
        data.addAll(pos, list);
        // The ranged notify animates just the new rows: inserting 3 items at pos 2 of 5 moves the
        // old rows 2–4 to 5–7.
        notifyItemRangeInserted(pos, list.size());
    }

    public void addAll(List<T> list, boolean removeOld) {
        // A null or empty list returns before the full refresh, so no redraw happens.
        if (list == null || list.size() == 0) {
            return;
        }
        data.addAll(list);
        notifyDataSetChanged();
    }


    public void add(T t) {
        if (t == null) {
            return;
        }
        data.add(t);
        // The new item is last, so its position is the size minus one after the add.
        notifyItemInserted(data.size() - 1);
    }

    public void insert(T t, int pos) {
        // pos may equal the list size to append; any larger value makes List.add throw
        // IndexOutOfBoundsException.
        data.add(pos, t);
        notifyItemInserted(pos);
    }

    /**
     * Empties the list and redraws.
     */
    public void clear() {
        if (isEmpty()) {
            return;
        }
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public boolean isEmpty() {
        return data == null || data.size() == 0;
    }


    public void removeAt(int pos) {
        this.data.remove(pos);
        notifyItemRemoved(pos);
    }

    public void remove(T t) {
        // indexOf compares with equals, so only the first equal item is removed.
        int position = data.indexOf(t);
        if (position < 0) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void removeAllAt(List<T> list, int pos) {
        if (list == null || list.size() == 0) {
            return;
        }
        // removeAll drops every equal element wherever it is, so every row is redrawn.
        this.data.removeAll(list);
        notifyDataSetChanged();
    }

    public void replaceData(List<T> data) {
        if (data == null) {
            return;
        }
        // The passed list itself becomes the one later edits change; null is ignored and the old
        // list stays.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * The listener fields are stored raw, so T here is whatever the listener declares;
     * BaseRecyclerAdapter passes the row's item as data.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, RecyclerView.ViewHolder holder, T data, int position);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, T data, int position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }


}
