/*
 * Shows a vertically scrolling, paged list of home-list entries in one of two sort orders, and
 * opens the video detail screen when an entry is tapped. readArguments turns the launch extras
 * into the sort clause, the title and the type string. initData then asks the presenter for the
 * first page, and the load-more module asks for each later one. Every answer arrives in
 * onListLoaded, which appends to the list the adapter shares and sets the page number that the
 * next request uses.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.HomeListEntity;
import com.zaldavan.vp.ui.adapter.HomeListAdapter;
import com.zaldavan.vp.ui.base.ToolbarActivity;

import app.mvp.RequiresPresenter;
import app.presenter.HomeListPresenter;
import app.helper.CollectionUtils;
import app.view.HomeListView;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(HomeListPresenter.class)
public class BangdanActivity extends ToolbarActivity<HomeListPresenter> implements HomeListView {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public HomeListAdapter adapter;
    public List<HomeListEntity.ListBean> items = new ArrayList<>();
    public BaseLoadMoreModule loadMoreModule;
    /**
     * Next page to request; onListLoaded rewrites it from the page number the answer carries.
     */
    public int page = 1;
    public String orderBy;
    /**
     * Ends up holding the orderType string passed to launch, not the int type; that int only picks
     * orderBy and the title.
     */
    public String type = "0";
    public String keyword = "";

    /**
     * An int type of 0 gives the sales ranking and any other value gives the recommended ranking;
     * orderType reaches the presenter as the type string.
     */
    public static void launch(Context context, int type, String orderType) {
        Intent intent = new Intent(context, BangdanActivity.class);
        intent.putExtra(C.IntentKey.INTENT_COMMON_KEY, type);
        intent.putExtra(C.IntentKey.INTENT_COMMON_KEY2, orderType);
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle bundle) {
        int type = getIntent().getIntExtra(C.IntentKey.INTENT_COMMON_KEY, 0);
        this.type = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY2);
        // The local int only chooses the ordering clause and the title text; both orderings use
        // the same layout.
        if (type == 0){
            orderBy ="goods_sales desc,sort desc,id desc";
            initLayout(R.layout.activity_bangdan, R.string.bd_hot_title, BACK_VISIBLE);
        }else {
            orderBy ="is_recommend desc,sort desc,id desc";
            initLayout(R.layout.activity_bangdan, R.string.bd_tj_title, BACK_VISIBLE);
        }
    }

    @Override
    public void initData() {
        showLoading();
        presenter.loadList(page, type, orderBy, keyword);
    }

    @Override
    public void initViews() {
        adapter = new HomeListAdapter(R.layout.item_home_list, items);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes items directly, which works because the adapter was built on
                // this same list object.
                VideoDetailActivity.start(BangdanActivity.this, items.get(position).getVideo_id());
            }
        });
        loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setEnableLoadMore(true);
        loadMoreModule.setAutoLoadMore(true);
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the page left by the last onListLoaded, so after a first answer of page 1
                // this asks for page 2.
                presenter.loadList(page, type, orderBy, keyword);
            }
        });
    }

    @Override
    public void onListLoaded(HomeListEntity homeListEntity) {
        hideLoading();
        List<HomeListEntity.ListBean> list = homeListEntity.getList();
        // An empty page ends paging: the footer shows its end state and page keeps the number the
        // answer carries. Otherwise, for example page 1 with items, page becomes 2, the items are
        // appended to the shared list and the footer is reset for the next scroll.
        if (CollectionUtils.isEmpty(list)) {
            loadMoreModule.loadMoreEnd();
            page = homeListEntity.getPage();
        } else {
            page = homeListEntity.getPage() + 1;
            items.addAll(list);
            adapter.notifyDataSetChanged();
            loadMoreModule.loadMoreComplete();
        }
    }
}
