/*
 * Shows a paged list of courses, either the latest or the most popular, and plays a course's video
 * when it is tapped. readArguments reads the int type and picks the title. initViews builds the
 * adapter with that type and sets up the load-more module, and initData requests the first page.
 * Each page arrives in onSuccess, which appends it to the list the adapter shares and sets the
 * page for the next load-more request.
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
import com.zaldavan.vp.model.entity.CourseMoreEntity;
import com.zaldavan.vp.model.entity.VideoBean;
import com.zaldavan.vp.ui.adapter.CourseMoreAdapter;
import com.zaldavan.vp.ui.base.ToolbarActivity;

import app.mvp.RequiresPresenter;
import app.presenter.CourseMorePresenter;
import app.helper.CollectionUtils;
import app.view.CourseMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * type 0为最新课程 ，1为最热课程
 */
@RequiresPresenter(CourseMorePresenter.class)
public class CourseMoreActivity extends ToolbarActivity<CourseMorePresenter> implements CourseMoreView<CourseMoreEntity> {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public CourseMoreAdapter adapter;
    public List<VideoBean> items = new ArrayList<>();
    public BaseLoadMoreModule loadMoreModule;
    /**
     * Always empty here and sent unchanged with every request.
     */
    public String keyword= "";
    public int type = 0;
    /**
     * Next page to request; onSuccess rewrites it from the page number in each answer.
     */
    public int page = 1;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, CourseMoreActivity.class);
        intent.putExtra(C.IntentKey.INTENT_COMMON_KEY, type);
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle bundle) {
        // Any value other than 0 gets the popular-course title.
        type = getIntent().getIntExtra(C.IntentKey.INTENT_COMMON_KEY, 0);
        if (type == 0) {
            initLayout(R.layout.activity_more_common, R.string.course_latest_more_title, BACK_VISIBLE);
        } else {
            initLayout(R.layout.activity_more_common, R.string.course_hot_more_title, BACK_VISIBLE);
        }
    }

    @Override
    public void initData() {
        showLoading();
        presenter.loadMoreCourses(keyword, type, page);
    }

    @Override
    public void initViews() {
        // type is passed on to the adapter, so it must be read in readArguments before this runs.
        adapter = new CourseMoreAdapter(R.layout.item_course_hot, items, type);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the tapped course's video, title and course id to the player screen;
                // position indexes items because the adapter shares that list.
                SimplePlayerActivity.startWithCacheKey(CourseMoreActivity.this, items.get(position).getVideo(),
                        items.get(position).getTitle(),
                        items.get(position).getCourse_id());
            }
        });
        rvList.setAdapter(adapter);
        // The empty-view layout shows while the adapter holds no items, for example when the first
        // page comes back empty.
        adapter.setEmptyView(R.layout.layout_empty_view);
        loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setEnableLoadMore(true);
        loadMoreModule.setAutoLoadMore(true);
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page set by the last onSuccess, with the same keyword and type.
                presenter.loadMoreCourses(keyword, type, page);
            }
        });
    }

    @Override
    public void onSuccess(CourseMoreEntity courseMoreEntity) {
        hideLoading();
        List<VideoBean> list = courseMoreEntity.getList();
        // An empty page ends paging: the footer shows its end state and page keeps the number the
        // answer carries. Otherwise, for example page 2 with results, page becomes 3, the items
        // are appended and the footer is ready for the next scroll.
        if (CollectionUtils.isEmpty(list)) {
            loadMoreModule.loadMoreEnd();
            page = courseMoreEntity.getPage();
        } else {
            page = courseMoreEntity.getPage() + 1;
            items.addAll(list);
            adapter.notifyDataSetChanged();
            loadMoreModule.loadMoreComplete();
        }
    }
}
