/*
 * Search screen that shows saved search terms as tappable tags and pages through matching videos
 * from SearchCoursePresenter. A search starts from the keyboard's search action or from a history
 * tag. Either way, page is reset to 1, the list is emptied, a loading indicator is shown and
 * presenter.search is called with page, type, sortOrder and keyword. Results arrive in
 * onHomeLoaded, which appends them, hides the history panel and sets the next page. Scrolling to
 * the end asks for that next page with the same keyword. Saved terms live in LitePal rows and are
 * mirrored in historyList for duplicate checks.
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
import com.zaldavan.vp.model.entity.SearchHistoryEntity_Home;
import com.zaldavan.vp.ui.adapter.SearchAdapter_Home;
import com.zaldavan.vp.ui.base.BaseActivity;
import com.zaldavan.vp.widgets.CustomFlowLayout;

import app.mvp.RequiresPresenter;
import app.presenter.SearchCoursePresenter;
import app.view.SearchCourseView;
import app.helper.CollectionUtils;
import app.helper.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

@RequiresPresenter(SearchCoursePresenter.class)
public class SearchActivity_Home extends BaseActivity<SearchCoursePresenter> implements SearchCourseView, View.OnClickListener {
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

    public View headerView;
    public SearchAdapter_Home adapter;
    public BaseLoadMoreModule loadMoreModule;
    /**
     * Backing list handed to the adapter in initView, so adding to or clearing it changes what the
     * adapter shows once it is notified.
     */
    public List<HomeListEntity.ListBean> resultList = new ArrayList<>();
    /**
     * Page number for the next request: set to 1 when a new search starts and moved forward from
     * the server's page in onHomeLoaded.
     */
    public int page = 1;
    /**
     * type and sortOrder are passed unchanged to every presenter.search call; nothing in this
     * class changes them.
     */
    public String type = "0";
    public String sortOrder = "sort desc,id desc";
    /**
     * Keyword of the active search, reused by load-more so later pages match the first one.
     */
    public String keyword = "";
    /**
     * In-memory copy of saved terms, used to avoid saving a term twice; filled from the database
     * in initData and added to whenever a new term is saved.
     */
    public List<String> historyList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity_Home.class);
        context.startActivity(intent);
    }

    @Override
    public void initArguments(Bundle bundle) {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initData() {
        // Loads every saved history row without blocking, then builds one tag view per row in
        // onFinish; when no rows come back the flow layout is left untouched.
        LitePal.findAllAsync(SearchHistoryEntity_Home.class).listen(new FindMultiCallback<SearchHistoryEntity_Home>() {
            @Override
            public void onFinish(List<SearchHistoryEntity_Home> histories) {
                if (CollectionUtils.isNotEmpty(histories)) {
                    // Old tags are removed first so a reload does not show each term twice.
                    flTags.removeAllViews();
                    for (int i = 0; i < histories.size(); i++) {
                        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, flTags, false);
                        TextView tvHistory = view.findViewById(R.id.tv_history);
                        historyList.add(histories.get(i).getHistory());
                        tvHistory.setText(histories.get(i).getHistory());
                        // The index is copied into a final local so each click listener reads the
                        // row it was built for.
                        final int position = i;
                        tvHistory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyboardUtils.hideKeyboard(SearchActivity_Home.this);
                                // A tag tap runs the same reset-and-search steps as the keyboard
                                // search but saves nothing, since the term is already in history.
                                keyword = histories.get(position).getHistory();
                                etSearch.setText(keyword);
                                //重置分页并搜索
                                page = 1;
                               resultList.clear();
                                // Both resultList and the adapter's data list are cleared before
                                // notifying, so rows from the last search vanish before the first
                                // new page arrives.
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                                showLoading();
                                presenter.search(page, type, sortOrder, keyword);
                            }
                        });
                        flTags.addView(view);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        // Inflated without a parent because the adapter attaches it as the list header.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_search_result, null);
        TextView tvHead = headerView.findViewById(R.id.tv_head);
        tvHead.setText("视频");

        adapter = new SearchAdapter_Home(R.layout.item_search_list, resultList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail screen for the tapped row, reading the video id from resultList
                // at the position the adapter reports.
                VideoDetailActivity.start(SearchActivity_Home.this,resultList.get(position).getVideo_id());
            }
        });
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_view);
        loadMoreModule = adapter.getLoadMoreModule();
        // With auto load more on, the adapter calls onLoadMore by itself as the last rows come
        // into view.
        loadMoreModule.setEnableLoadMore(true);
        loadMoreModule.setAutoLoadMore(true);
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reuses the current keyword and page, and page moves forward only in
                // onHomeLoaded.
                presenter.search(page, type, sortOrder, keyword);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning false for any other action
                // leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(SearchActivity_Home.this);
                    keyword = etSearch.getText().toString().trim();
                    // A blank or all-space entry stops here with a toast; returning true still
                    // consumes the action, and the previous results stay on screen.
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("请输入关键字");
                        return true;
                    }
                    //重置分页并搜索
                    page = 1;
                    resultList.clear();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    showLoading();
                    // A term is stored in the database and in historyList only if historyList
                    // lacks it, so searching "cat" twice keeps one row. The tag layout is not
                    // rebuilt here; a new term shows as a tag only when initData runs again.
                    if (CollectionUtils.isEmpty(historyList) || !historyList.contains(keyword)) {
                        SearchHistoryEntity_Home searchHistoryEntity = new SearchHistoryEntity_Home();
                        searchHistoryEntity.setHistory(keyword);
                        searchHistoryEntity.save();
                        historyList.add(keyword);
                    }
                    presenter.search(page, type, sortOrder, keyword);
                    return true;
                }
                return false;
            }
        });
        ivBack.setOnClickListener(this);
        ivDel.setOnClickListener(this);
    }

    @Override
    public void onCourseLoaded(CourseMoreEntity courseMoreEntity) {

    }

    @Override
    public void onHomeLoaded(HomeListEntity homeListEntity) {
        // Runs for the first page and for every load-more page alike.
        hideLoading();
        llHistory.setVisibility(View.GONE);
        List<HomeListEntity.ListBean> list = homeListEntity.getList();
        // An empty page ends paging: loadMoreEnd stops further automatic requests and page keeps
        // the server's number, so a reply for page 3 with no items leaves page at 3.
        if (CollectionUtils.isEmpty(list)) {
            //没有数据了
            loadMoreModule.loadMoreEnd();
            page = homeListEntity.getPage();
        } else {
            // A non-empty page sets page to the server's page plus one; after page 1 returns ten
            // items, the next load-more asks for page 2.
            page = homeListEntity.getPage() + 1;
            resultList.addAll(list);
            adapter.notifyDataSetChanged();
            loadMoreModule.loadMoreComplete();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_del:
                // Deletes every saved history row, then clears the tags and historyList so a later
                // search for any earlier term is saved again.
                LitePal.deleteAll(SearchHistoryEntity_Home.class);
                flTags.removeAllViews();
                historyList.clear();
                break;
            default:
                break;
        }
    }
}
