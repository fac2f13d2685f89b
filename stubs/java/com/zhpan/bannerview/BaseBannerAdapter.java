/*
 * Stand-in for BannerViewPager 3.1.x's com.zhpan.bannerview.BaseBannerAdapter (the library is not
 * served here): a RecyclerView adapter over the banner's data. Subclasses give the page layout
 * (getLayoutId), make the holder (createViewHolder) and bind it (onBind). A click on a page goes
 * to the BannerViewPager's OnPageClickListener.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    protected List<T> mList = new ArrayList<>();
    private BannerViewPager.OnPageClickListener mPageClickListener;

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 needs every page to fill it.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return createViewHolder(itemView, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull final VH holder, int position) {
        onBind(holder, mList.get(position), position, mList.size());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mPageClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mPageClickListener.onPageClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    void setData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        notifyDataSetChanged();
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        mPageClickListener = listener;
    }

    public abstract VH createViewHolder(View itemView, int viewType);

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
