/*
 * Shows a paged list of fan entries for one type taken from the fragment arguments, loading pages
 * through the presenter into a RecyclerView with a load-more footer. requestData keeps page and
 * loadType up to date before each request. The presenter's callbacks, showFansList and onError,
 * read loadType to decide whether to replace or append and how to handle a failure. A
 * FansListFreshEvevt on EventBus reloads from page 1.
 */
package com.zaldavan.vp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.FansListEntity;
import com.zaldavan.vp.model.event.FansListFreshEvevt;
import com.zaldavan.vp.ui.adapter.MineFansNeedAdapter;
import com.zaldavan.vp.ui.base.BaseFragmentX;

import app.mvp.RequiresPresenter;
import app.presenter.FansPresenter;
import app.helper.CollectionUtils;
import app.helper.ToastUtils;
import app.view.FansView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(FansPresenter.class)
public class FragmentMineFansNeed extends BaseFragmentX<FansPresenter> implements FansView{
    /**
     * This is the argument key for the type, read in onCreate. Without arguments, fansType stays
     * null and is passed to the presenter as null.
     */
    public static final String ARG_TYPE = "type";
    public String fansType;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public MineFansNeedAdapter adapter;
    /**
     * The adapter is built on this same list instance, so it must be changed in place and followed
     * by notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
     */
    public List<FansListEntity.ListBean> fansList = new ArrayList<>();
    public TextView tvEmpty;
    public BaseLoadMoreModule loadMoreModule;
    /**
     * Pages are 1-based, and loadData always starts from 1.
     */
    public int page = 1;
    public int pageSize = C.Page.PAGE_LIMIT;
    public int loadType = 0;//加载类型,默认(刷新),1:加载更多


    public FragmentMineFansNeed() {
    }

    public static FragmentMineFansNeed newInstance(String type) {

        Bundle args = new Bundle();
        args.putString(ARG_TYPE,type);
        FragmentMineFansNeed fragment = new FragmentMineFansNeed();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * type 1 advances the page, any other value resets to page 1; the page is incremented before
     * the request, and a failed load-more steps it back so the retry asks for the same page.
     */
    private void requestData(int type){
        if (type == 1){
            page++;
            loadType = 1;
        }else {
            loadType = 0;
            page = 1;
        }
        presenter.loadFans(fansType, page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            fansType = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    public void loadData() {
        showLoading();
        requestData(0);
    }

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineFansNeedAdapter(R.layout.item_mine_fans_need, fansList);
        rvList.setAdapter(adapter);

        adapter.setEmptyView(R.layout.layout_empty_view);
        // The empty layout comes from layout_empty_view, and its tv_empty text is replaced with
        // the fans-specific message.
        tvEmpty = adapter.getEmptyLayout().findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.mine_fans_need_empty_str);
        loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setEnableLoadMoreEndClick(false);
        // With this off, scrolling does not trigger load-more while the first page does not fill
        // the screen.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                requestData(1);
            }
        });

    }

    @Override
    public void onError(int code, String msg) {
        // Code 0 is treated as the end of data for both refresh and load-more. Any other code
        // shows a toast on refresh and marks the footer as failed on load-more.
        if (code == 0) {//没有更多
            loadMoreModule.loadMoreEnd();
        } else {//其余错误
            if (loadType == 0) {//刷新
                ToastUtils.showToast(msg);
            } else {//加载更多
                page--;
                loadMoreModule.loadMoreFail();
            }

        }
    }

    @Override
    public void showFansList(FansListEntity fansListEntity) {
        List<FansListEntity.ListBean> data = fansListEntity.getList();
        // A refresh clears the list even when the new page is empty, which leaves the empty view
        // showing. A load-more that returns nothing ends paging instead of appending.
        if (loadType == 0) {//刷新
            fansList.clear();
            if (CollectionUtils.isNotEmpty(data)) {
                fansList.addAll(data);
            }
        } else {//加载更多
            if (CollectionUtils.isEmpty(data)) {
                loadMoreModule.loadMoreEnd(false);
            } else {
                fansList.addAll(data);
                loadMoreModule.loadMoreComplete();
            }
        }
        // The whole list is redrawn on every response, both for a replace and for an append.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment for
        // its whole lifetime.
        rootView = inflater.inflate(R.layout.fragment_mine_fans_need, container, false);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(FansListFreshEvevt event) {
        // The handler runs on the posting thread and restarts from page 1, replacing the current
        // list once the response arrives.
        requestData(0);
    }
}
