/*
 * Shows a paged list of the user's messages. initData loads page 1 through MessagePresenter, and
 * the adapter's load-more module asks for the next page when the list is scrolled to its end.
 * loadMode records whether the pending answer is a refresh or an append. showMessages and
 * showError use it to decide whether to replace the list, append to it, or undo the page step.
 * messages is passed to the adapter, changed in place, and then the adapter is notified.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.MessageEntity;
import com.zaldavan.vp.ui.adapter.MineMessageAdapter;
import com.zaldavan.vp.ui.base.ToolbarActivity;

import app.helper.CollectionUtils;
import app.helper.ToastUtils;
import app.mvp.RequiresPresenter;
import app.presenter.MessagePresenter;
import app.view.MessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
@RequiresPresenter(value = MessagePresenter.class)
public class MineMessageActivity extends ToolbarActivity<MessagePresenter> implements MessageView {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * Handed to the adapter in initViews; showMessages clears and refills this same list instead
     * of assigning a new one.
     */
    public List<MessageEntity.MessageBean> messages = new ArrayList<>();
    public MineMessageAdapter adapter;
    public BaseLoadMoreModule loadMoreModule;
    /**
     * Starts at 1 and is set back to 1 on every refresh.
     */
    public int pageIndex = 1;      //当前页
    public int pageSize = C.Page.PAGE_LIMIT;      //每页显示个数
    public int loadMode = 0; //加载模式;  0: 刷新 1：加载

    public static void start(final Context context, final Bundle bundle) {
        Intent intent = new Intent(context, MineMessageActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle arguments) {
        initLayout(R.layout.activity_mine_message, R.string.mine_message_str, BACK_VISIBLE);
    }

    @Override
    public void initData() {
        showLoading();
        queryMessageData(0);
    }

    @Override
    public void initViews() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineMessageAdapter(R.layout.item_mine_message, messages);
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_view);
        loadMoreModule = adapter.getLoadMoreModule();
        // Load more runs only by scrolling, not by tapping the end footer. It also does not run
        // when the first page does not fill the screen.
        loadMoreModule.setEnableLoadMoreEndClick(false);
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                queryMessageData(1);
            }
        });
    }

    /**
     * Status 1 appends: after page 2, pageIndex becomes 3 and loadMode becomes 1. Any other status
     * is a refresh from page 1. The index is raised before the request, so a failed append has to
     * lower it again.
     */
    private void queryMessageData(int status) {
        if (status == 1) {
            pageIndex++;
            loadMode = 1;
        } else {
            loadMode = 0;
            pageIndex = 1;
        }
        presenter.loadMessages(pageIndex);
    }

    @Override
    public void showError(int code, String msg) {
        // Code 0 is treated as no more data and ends load more in either mode.
        if (code == 0) {
            loadMoreModule.loadMoreEnd();
        } else {
            if (loadMode == 0) {
                ToastUtils.showAppToast(msg);
            } else {
                // Undoes the step from queryMessageData. For example, a failure while loading page
                // 3 leaves pageIndex at 2, so the next load more asks for page 3 again.
                pageIndex--;
                loadMoreModule.loadMoreFail();
            }
        }
    }

    @Override
    public void showMessages(MessageEntity messageEntity) {
        List<MessageEntity.MessageBean> list = messageEntity.getList();
        // A refresh replaces everything; a null or empty list leaves it empty, so the empty view
        // shows.
        if (loadMode == 0) {
            messages.clear();
            if (CollectionUtils.isNotEmpty(list)) {
                messages.addAll(list);
            }
        } else {
            if (CollectionUtils.isEmpty(list)) {
                // An empty page ends paging; passing false keeps the end footer visible instead of
                // hiding it.
                loadMoreModule.loadMoreEnd(false);
            } else {
                messages.addAll(list);
                loadMoreModule.loadMoreComplete();
            }
        }
        // Runs for both modes after the list has changed.
        adapter.notifyDataSetChanged();
    }
}
