/*
 * Course search screen that shows saved keywords as tags, runs paged searches through
 * SearchCoursePresenter and lists the results in a CourseMoreAdapter with a header and automatic
 * load-more. A search starts either from the keyboard's search action or from a tap on a tag. Both
 * reset page to 1, empty the list and request page 1 with the current keyword and sortType.
 * onCourseLoaded appends each page to videoList and advances page, and the load-more listener then
 * repeats the request for that page. Keywords are saved to LitePal, and historyList mirrors them
 * so the same keyword is not saved twice.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.CourseMoreEntity;
import com.zaldavan.vp.model.entity.HomeListEntity;
import com.zaldavan.vp.model.entity.SearchHistoryEntity_Course;
import com.zaldavan.vp.model.entity.VideoBean;
import com.zaldavan.vp.ui.adapter.CourseMoreAdapter;
import com.zaldavan.vp.ui.base.BaseActivity;
import com.zaldavan.vp.widgets.CustomFlowLayout;

import app.mvp.RequiresPresenter;
import app.presenter.SearchCoursePresenter;
import app.helper.CollectionUtils;
import app.view.SearchCourseView;

import app.helper.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

@RequiresPresenter(SearchCoursePresenter.class)
public class SearchActivity_Course extends BaseActivity<SearchCoursePresenter> implements SearchCourseView, View.OnClickListener {
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity_Course.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.et_search)
    public EditText etSearch;

    @BindView(R.id.iv_del)
    public ImageView ivDel;

    @BindView(R.id.fl_tags)
    public CustomFlowLayout flTags;

    @BindView(R.id.ll_history)
    public LinearLayout llHistory;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    public CourseMoreAdapter adapter;
    public BaseLoadMoreModule loadMoreModule;
    /**
     * Backing list given to the adapter; results are appended here before the adapter is notified.
     */
    public List<VideoBean> videoList = new ArrayList<>();
    /**
     * Next page to request: reset to 1 for each new search and set in onCourseLoaded from the page
     * the response reports.
     */
    public int page = 1;
    /**
     * Stays 0 in this class and is passed both to the adapter and to every search request.
     */
    public int sortType = 0;
    /**
     * Keyword of the current search, which the load-more listener reuses for later pages.
     */
    public String keyword = "";
    /**
     * In-memory copy of the saved keywords, filled from the database load and from new searches,
     * used to decide whether a keyword still needs saving.
     */
    public List<String> historyList = new ArrayList<>();

    @Override
    public void initArguments(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initData() {

        // Show the saved search history as clickable tags
        LitePal.findAllAsync(SearchHistoryEntity_Course.class).listen(new FindMultiCallback<SearchHistoryEntity_Course>() {
            @Override
            public void onFinish(List<SearchHistoryEntity_Course> histories) {
                if (CollectionUtils.isNotEmpty(histories)){
                    flTags.removeAllViews();
                    for (int i = 0; i < histories.size(); i++){
                        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, flTags,false);
                        TextView tvHistory = view.findViewById(R.id.tv_history);
                        // Each loaded keyword also goes into historyList, so a later typed search
                        // for it is not saved again.
                        historyList.add(histories.get(i).getHistory());
                        tvHistory.setText(histories.get(i).getHistory());
                        // Copy of i for the anonymous listener, which can only capture effectively
                        // final locals.
                        int index = i;
                        tvHistory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyboardUtils.hideSoftInput(SearchActivity_Course.this);
                                // Same reset as the keyboard search, except the keyword comes from
                                // the tag and is not saved again.
                                keyword = histories.get(index).getHistory();
                                etSearch.setText(keyword);
                                page = 1;
                                // Both the backing list and the adapter's data are cleared before
                                // notifying, so old results disappear before page 1 arrives.
                                videoList.clear();
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                                showLoading();
                                presenter.searchCourse(keyword, sortType, page);
                            }
                        });
                        flTags.addView(view);
                    }
                }
            }
        });
    }

    public View headerView;

    @Override
    public void initView() {
        // Inflated without a parent and attached to the adapter as its header below.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_search_result, null);
        ((TextView) headerView.findViewById(R.id.tv_head)).setText("课程");
        etSearch.setHint(R.string.course_search_hint);
        // Built on videoList; onCourseLoaded adds new results only to that list and then calls
        // notifyDataSetChanged.
        adapter = new CourseMoreAdapter(R.layout.item_course_hot, videoList, sortType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false);
        rvList.setLayoutManager(layoutManager);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the player with the video, title and course id of the videoList entry at
                // the clicked position.
                SimplePlayerActivity.startWithCacheKey(SearchActivity_Course.this,videoList.get(position).getVideo(),videoList.get(position).getTitle(),videoList.get(position).getCourse_id());
            }
        });
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_view);
        loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setEnableLoadMore(true);
        loadMoreModule.setAutoLoadMore(true);
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page that onCourseLoaded left in page, with the current keyword;
                // for example, once page 2 arrives with items, page is 3 and this asks for page 3.
                presenter.searchCourse(keyword, sortType, page);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; any other action returns false
                // so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(SearchActivity_Course.this);
                    keyword = etSearch.getText().toString().trim();
                    // keyword is overwritten before this check, so an empty entry still replaces
                    // the previous keyword.
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("请输入关键字");
                    } else {
                        page = 1;
                        videoList.clear();
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        showLoading();
                        // Remember new keywords in the search history
                        if (CollectionUtils.isEmpty(historyList) || !historyList.contains(keyword)) {
                            SearchHistoryEntity_Course searchHistoryEntity = new SearchHistoryEntity_Course();
                            searchHistoryEntity.setHistory(keyword);
                            searchHistoryEntity.save();
                            historyList.add(keyword);
                        }
                        presenter.searchCourse(keyword, sortType, page);
                    }
                    return true;
                }
                return false;
            }
        });
        ivBack.setOnClickListener(this);
        ivDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                // Deletes every saved keyword, then clears the tags and historyList so that later
                // searches are saved again.
                LitePal.deleteAll(SearchHistoryEntity_Course.class);
                flTags.removeAllViews();
                historyList.clear();
                break;
        }
    }

    @Override
    public void onCourseLoaded(CourseMoreEntity course) {
        hideLoading();
        // The history panel is hidden once any response arrives, even one with no results.
        llHistory.setVisibility(View.GONE);
        List<VideoBean> list = course.getList();
        // An empty page ends load-more and sets page to the returned page number; otherwise page
        // becomes that number plus one. Example: a response for page 1 with items sets page to 2,
        // and a later empty response for page 2 leaves it at 2 and stops loading.
        if (CollectionUtils.isEmpty(list)) {
            loadMoreModule.loadMoreEnd();
            page = course.getPage();
        } else {
            page = course.getPage() + 1;
            videoList.addAll(list);
            adapter.notifyDataSetChanged();
            loadMoreModule.loadMoreComplete();
        }
    }

    @Override
    public void onHomeLoaded(HomeListEntity home) {

    }
}
