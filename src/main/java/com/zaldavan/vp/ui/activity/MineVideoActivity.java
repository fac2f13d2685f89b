/*
 * Lists the user's video orders under five status tabs with paging. Each row can copy its goods
 * link, save its video to the device, or submit a link for its order. reloadData sets pageNo and
 * loadType and asks the presenter for one page of the current status. The presenter answers
 * through showVideoOrders or onError, and both read loadType to decide whether to replace the list
 * or append to it. Choosing a tab or submitting a link restarts from page one, while the adapter's
 * load-more callback asks for the next page.
 */
package com.zaldavan.vp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.TabEntity;
import com.zaldavan.vp.model.entity.VideoOrderEntity;
import com.zaldavan.vp.ui.adapter.MineVideoAdapter;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.dialog.DialogCommitLink;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.mvp.RequiresPresenter;
import app.presenter.VideoOrderPresenter;
import app.helper.MediaScanner;
import app.helper.CollectionUtils;
import app.helper.DownloadUtils;
import app.helper.ToastUtils;
import app.view.VideoOrderView;
import app.helper.ResUtils;
import app.helper.ClipboardUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表界面
 *
 */
@RequiresPresenter(VideoOrderPresenter.class)
public class MineVideoActivity extends ToolbarActivity<VideoOrderPresenter> implements VideoOrderView {


    @BindView(R.id.tb)
    public CommonTabLayout tb;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;


    /**
     * Paging controller taken from the adapter in initViews; showVideoOrders and onError report
     * each page's outcome to it.
     */
    public BaseLoadMoreModule loadMoreModule;
    public RxPermissions permissions;
    /**
     * Backing list handed to videoAdapter and changed in place, so the positions passed to the
     * click callbacks index straight into it.
     */
    public List<VideoOrderEntity.VideoOrder> videoOrders = new ArrayList<>();
    public MineVideoAdapter videoAdapter;
    /**
     * Indexed by tab position: tab 0 (all) maps to the empty string and tabs 1 to 4 map to "0" to
     * "3". For example, selecting tab 2 sets status to "1".
     */
    public final String[] statusFilters = new String[]{"", "0", "1", "2", "3"};
    /**
     * Status filter sent with every page request; the empty string means all statuses.
     */
    public String status = "";
    public String filterTag = "";
    //启动时传入的视频状态
    public String initialStatus = "";
    /**
     * Page of the last request, starting at 1. It moves back by one when a next-page request
     * fails, so that page is asked for again.
     */
    public int pageNo = 1;
    public int pageSize = C.Page.PAGE_LIMIT;
    /**
     * 0 when the last request restarted from page one, 1 when it asked for the next page. The
     * response handlers use it to choose between replacing and appending rows.
     */
    public int loadType = 0;

    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, MineVideoActivity.class);
        if (bundle != null) {
            starter.putExtras(bundle);
        }
        context.startActivity(starter);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        initLayout(R.layout.activity_mine_video, R.string.mine_have_video_str, BACK_VISIBLE);
        // May be null when no extra was passed; initViews treats null the same as empty.
        initialStatus = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY);
    }

    @Override
    public void initData() {
        // The loading indicator is shown before the first page-one request is sent.
        showLoading();
        reloadData(0);
    }

    @Override
    public void initViews() {
        // The tab order here must match both statusFilters and the initialStatus switch below,
        // since all three use the same positions.
        ArrayList<CustomTabEntity> tablist = new ArrayList<>();
        tablist.add(new TabEntity("全部"));
        tablist.add(new TabEntity("待上传"));
        tablist.add(new TabEntity("待审核"));
        tablist.add(new TabEntity("被拒绝"));
        tablist.add(new TabEntity("已完成"));
        tb.setTabData(tablist);

        permissions = new RxPermissions(this);
        //您的视频
        rvList.setLayoutManager(new LinearLayoutManager(context));
        videoAdapter = new MineVideoAdapter(R.layout.item_mine_video_list, videoOrders);
        rvList.setAdapter(videoAdapter);
        // The empty layout appears whenever the list has no rows, including after a refresh that
        // fails.
        videoAdapter.setEmptyView(R.layout.layout_empty_view);
        loadMoreModule = videoAdapter.getLoadMoreModule();
        loadMoreModule.setEnableLoadMoreEndClick(false);//最后一页是否可以点击
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);//是否一页内容不满自动加载
        // Only these three child ids reach the child click listener below. A click anywhere else
        // on a row goes to the item listener and opens that video's detail screen.
        videoAdapter.addChildClickViewIds(R.id.tv_copy, R.id.tv_save_video, R.id.tv_commit_link);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VideoDetailActivity.start(context, videoOrders.get(position).getVideo_id());
            }
        });
        videoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_copy:
                        try {
                            // Any exception while copying is caught and reported as a failure
                            // toast instead of propagating out of the click handler.
                            ClipboardUtils.copy(context, videoOrders.get(position).getGoods_url());
                            ToastUtils.show("复制成功");
                        } catch (Exception e) {
                            ToastUtils.show("复制失败");
                        }
                        break;
                    case R.id.tv_save_video:
                        // The download helper takes a list, so the one video URL is wrapped in a
                        // list and passed with start index 0.
                        final List<String> videoPaths = new ArrayList<>();
                        videoPaths.clear();
                        videoPaths.add(videoOrders.get(position).getVideo());

                        // Storage read and write permissions are requested together. The consumer
                        // gets a single result, which is true only if both are granted.
                        permissions.request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (!granted) {
                                            ToastUtils.show(ResUtils.getString(R.string.permission_storage_denied));
                                        } else {
                                            showLoading();
                                            // The loading indicator covers the download. It is
                                            // hidden on failure, or right after the media scan
                                            // starts on success.
                                            DownloadUtils.download(videoPaths, 0, new DownloadUtils.Callback() {
                                                @Override
                                                public void onFailed() {
                                                    hideLoading();
                                                    ToastUtils.show("保存失败");
                                                }

                                                @Override
                                                public void onSuccess(List<String> files) {

                                                    // The downloaded files are scanned so the saved
                                                    // video shows up in media apps. The success or
                                                    // failure toast comes from the scan's result, not
                                                    // from the download's.
                                                    MediaScanner.scan(context, files, 0, new MediaScanner.Callback() {
                                                        @Override
                                                        public void onFailed() {
                                                            ToastUtils.show("保存失败");
                                                        }

                                                        @Override
                                                        public void onSuccess() {
                                                            ToastUtils.show("保存成功");
                                                        }
                                                    });
                                                    hideLoading();
                                                }
                                            });
                                        }
                                    }
                                });
                        break;
                    case R.id.tv_commit_link:
                        // When the dialog reports a link, the clicked row's order number and that
                        // link go to the presenter, which answers through onSubmitSuccess or
                        // onSubmitError.
                        DialogCommitLink dialogCommitLink = new DialogCommitLink(context, new DialogCommitLink.DialogOperationInterface() {

                            @Override
                            public void onDismiss(String link) {
                                showLoading();
                                presenter.submitOrder(videoOrders.get(position).getOrder_no(), link);
                            }
                        });
                        new XPopup.Builder(context)
                                .hasShadowBg(true)
                                .asCustom(dialogCommitLink)
                                .show();
                        break;
                }
            }
        });
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more always asks for the page after pageNo, with the current status filter.
                reloadData(1);
            }
        });
        tb.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // A tab change restarts from page one with the new filter, so rows of the old
                // status are replaced rather than mixed in.
                status = statusFilters[position];
                showLoading();
                reloadData(0);
            }
        });

        // Selects the tab that matches the status passed at launch, and sets the status used by
        // the next reloadData call. For example, "2" selects tab 3 with status "2". Any unknown
        // value falls back to the first tab and all statuses.
        if (TextUtils.isEmpty(initialStatus)) {
            tb.setCurrentTab(0);
            status = "";
        } else {
            switch (initialStatus) {
                case "0"://待上传
                    tb.setCurrentTab(1);
                    status = "0";
                    break;
                case "1"://待审核
                    tb.setCurrentTab(2);
                    status = "1";
                    break;
                case "2"://被拒绝
                    tb.setCurrentTab(3);
                    status = "2";
                    break;
                case "3"://已完成
                    tb.setCurrentTab(4);
                    status = "3";
                    break;
                default:
                    tb.setCurrentTab(0);
                    status = "";
                    break;
            }
        }

    }

    //type 为 1 时加载下一页,否则从第一页重新加载
    private void reloadData(int type) {
        // For example, with pageNo at 2, type 1 requests page 3. Any other type resets pageNo to 1
        // and marks the request as a refresh.
        if (type == 1) {
            pageNo++;
            loadType = 1;
        } else {
            loadType = 0;
            pageNo = 1;
        }
        // The request uses the status current at call time. Its answer arrives later through
        // showVideoOrders or onError.
        presenter.loadVideoOrders(status, pageNo);
    }

    @Override
    public void onSubmitSuccess(String message) {
        // After a link is accepted, the list is fetched again from page one so it matches the
        // server's current data.
        reloadData(0);
        ToastUtils.show(message);
    }

    @Override
    public void onSubmitError(int errno, String errstr) {
        // A failed submission only shows the message and leaves the list unchanged.
        ToastUtils.show(errstr);
    }

    @Override
    public void showVideoOrders(VideoOrderEntity entity) {
        // On a refresh, the list is cleared and refilled, so an empty page leaves it empty. On a
        // next page, an empty result ends paging; a non-empty one is appended and the load-more
        // footer is released.
        List<VideoOrderEntity.VideoOrder> list = entity.getList();
        if (loadType == 0) {
            videoOrders.clear();
            if (CollectionUtils.isNotEmpty(list)) {
                videoOrders.addAll(list);
            }
        } else {
            if (CollectionUtils.isEmpty(list)) {
                loadMoreModule.loadMoreEnd(false);
            } else {
                videoOrders.addAll(list);
                loadMoreModule.loadMoreComplete();
            }
        }
        // The whole list is redrawn in every case, since a refresh may have removed rows as well
        // as added them.
        videoAdapter.notifyDataSetChanged();
    }


    @Override
    public void onError(int errno, String errstr) {
        // An errno of 0 is treated as no more data. It ends paging with no toast and leaves pageNo
        // as it is.
        if (errno == 0) {
            loadMoreModule.loadMoreEnd();
        } else {
            if (loadType == 0) { //下拉刷新
                ToastUtils.show(errstr);
            } else {//上拉刷新
                // Undoes the increment made by reloadData. For example, a failed request for page
                // 3 returns pageNo to 2, so the next load-more asks for page 3 again.
                pageNo--;
                loadMoreModule.loadMoreFail();
            }
        }
        // A failed refresh clears the rows shown; a failed or finished next page keeps them.
        if (loadType == 0) videoOrders.clear();
        videoAdapter.notifyDataSetChanged();
    }

}
