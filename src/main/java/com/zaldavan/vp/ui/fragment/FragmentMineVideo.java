/*
 * Shows one page-by-page list of the user's video orders, filtered by the `type` string taken from
 * the fragment arguments, and lets each row save its video, submit a link for its order or copy
 * its goods URL. `loadData` and the load-more listener both go through `loadPage`, which sets
 * `pageNum` and `loadMode` and then asks the presenter for that page. The presenter answers
 * through `showVideoOrders` or `onError`, and those use `loadMode` to decide whether to replace or
 * append. Both edit the shared `videoList` in place, and the adapter reads that same list. A
 * successful link submission reloads from page 1.
 */
package com.zaldavan.vp.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import app.helper.ClipboardUtils;
import app.helper.ResUtils;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import app.mvp.RequiresPresenter;
import com.zaldavan.vp.model.entity.VideoOrderEntity;
import app.presenter.VideoOrderPresenter;
import com.zaldavan.vp.ui.activity.VideoDetailActivity;
import com.zaldavan.vp.ui.adapter.MineVideoAdapter;
import com.zaldavan.vp.ui.base.BaseFragmentX;
import app.helper.CollectionUtils;
import app.helper.DownloadUtils;
import app.helper.MediaScanner;
import app.helper.ToastUtils;
import app.view.VideoOrderView;
import com.zaldavan.vp.widgets.dialog.DialogCommitLink;
import com.lxj.xpopup.XPopup;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(VideoOrderPresenter.class)
public class FragmentMineVideo extends BaseFragmentX<VideoOrderPresenter> implements VideoOrderView {
    /**
     * Bundle key used by `newInstance` to store the order type, and by `onCreate` to read it back.
     */
    public static final String ARG_TYPE = "type";

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * The adapter is built on this exact list object, so it must be changed in place and followed
     * by `notifyDataSetChanged`; assigning a new list here would leave the adapter showing the old
     * one.
     */
    public List<VideoOrderEntity.VideoOrder> videoList = new ArrayList<>();
    public MineVideoAdapter adapter;
    /**
     * One-based page index: it goes up before a load-more request and down again after a failed
     * one.
     */
    public int pageNum = 1;
    public int pageSize = C.Page.PAGE_LIMIT;
    // 0: refresh, 1: load more
    public int loadMode = 0;
    public BaseLoadMoreModule loadMoreModule;
    public RxPermissions permissions;
    /**
     * Stays null when the fragment has no arguments, and is passed to the presenter as is.
     */
    public String type; // 订单类型

    /**
     * Puts the type in the arguments bundle rather than a field, so `onCreate` can read it back
     * through `getArguments`.
     */
    public static FragmentMineVideo newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        FragmentMineVideo fragment = new FragmentMineVideo();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Also stores the inflated view in the inherited `rootView` field before returning it.
        return rootView = inflater.inflate(R.layout.fragment_mine_video, container, false);
    }

    @Override
    public void loadData() {
        showLoading();
        // Any mode other than 1 counts as a refresh, so this loads page 1 and `showVideoOrders`
        // will replace the list.
        loadPage(0);
    }

    /**
     * Mode 1 advances pageNum before the request; any other mode resets to page 1. loadMode
     * records which one is in flight, so showVideoOrders and onError know whether to replace or
     * append.
     */
    private void loadPage(int mode) {
        if (mode == 1) {
            pageNum++;
            loadMode = 1;
        } else {
            loadMode = 0;
            pageNum = 1;
        }
        presenter.loadVideoOrders(type, pageNum);
    }

    @Override
    public void initView() {
        // Built on the fragment so that `request` can ask for runtime permissions from this
        // screen.
        permissions = new RxPermissions(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineVideoAdapter(R.layout.item_mine_video_list, videoList);
        rvList.setAdapter(adapter);
        // Shown by the adapter while `videoList` is empty, for example after a refresh that
        // returns no orders.
        adapter.setEmptyView(R.layout.layout_empty_view);
        loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setEnableLoadMoreEndClick(false);
        // Load-more will not fire when the first page does not fill the screen, so a short first
        // page does not trigger a request for page 2.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        //点击监听
        adapter.addChildClickViewIds(R.id.tv_copy, R.id.tv_save_video, R.id.tv_commit_link);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // `position` indexes `videoList` directly, which matches only while the adapter
                // shows no rows besides the list items.
                VideoDetailActivity.start(getContext(), videoList.get(position).getVideo_id());
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_save_video:
                        // One-item list holding this row's video URL, declared final so the
                        // permission and download callbacks can capture it.
                        final List<String> resList = new ArrayList<>();
                        resList.clear();
                        resList.add(videoList.get(position).getVideo());
                        // RxPermissions emits one boolean, true only when every requested
                        // permission is granted.
                        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean result) throws Exception {
                                        if (!result) {
                                            ToastUtils.show(ResUtils.getString(R.string.permission_storage_denied));
                                        } else {
                                            showLoading();
                                            DownloadUtils.download(resList, DownloadUtils.TYPE_VIDEO, new DownloadUtils.Callback() {
                                                @Override
                                                public void onFailure() {
                                                    hideLoading();
                                                    ToastUtils.show("保存失败");
                                                }

                                                @Override
                                                public void onSuccess(List<String> fileList) {
                                                    // The downloaded files are handed to the media
                                                    // scanner, whose own callback shows the success or
                                                    // failure toast.
                                                    MediaScanner.scan(getContext(), fileList, DownloadUtils.TYPE_VIDEO, new MediaScanner.Callback() {
                                                        @Override
                                                        public void onFailure() {
                                                            ToastUtils.show("保存失败");
                                                        }

                                                        @Override
                                                        public void onSuccess() {
                                                            ToastUtils.show("保存成功");
                                                        }
                                                    });
                                                    // Runs right after the scan is started, so the
                                                    // loading view closes before the scan result toast
                                                    // appears.
                                                    hideLoading();
                                                }
                                            });
                                        }
                                    }
                                });
                        break;
                    case R.id.tv_commit_link:
                        // The dialog passes the entered link to `onDismiss`; `position` is
                        // captured from the click, so the submission uses the order number of the
                        // row that was tapped.
                        DialogCommitLink commitLink = new DialogCommitLink(getContext(), new DialogCommitLink.DialogOperationInterface() {
                            @Override
                            public void onDismiss(String link) {
                                showLoading();
                                presenter.submitOrder(videoList.get(position).getOrder_no(), link);
                            }
                        });
                        new XPopup.Builder(getContext()).hasShadowBg(Boolean.TRUE).asCustom(commitLink).show();
                        break;
                    case R.id.tv_copy:
                        // Any exception from the copy is caught and shown as a failure toast
                        // instead of reaching the click handler.
                        try {
                            ClipboardUtils.copy(getContext(), videoList.get(position).getGoods_url());
                            ToastUtils.show("复制成功");
                        } catch (Exception e) {
                            ToastUtils.show("复制失败");
                        }
                        break;
                }
            }
        });
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Mode 1 moves to the next page and marks the reply as an append.
                loadPage(1);
            }
        });
    }

    @Override
    public void showVideoOrders(VideoOrderEntity videoOrderEntity) {
        // On a refresh (`loadMode` 0) the list is cleared first, so an empty or null page leaves
        // the empty view showing. On load-more, say page 3, an empty page ends loading and nothing
        // is added, while a non-empty page is appended and loading is marked complete.
        List<VideoOrderEntity.VideoOrder> videoOrderList = videoOrderEntity.getList();
        if (loadMode == 0) {
            videoList.clear();
            if (CollectionUtils.isNotEmpty(videoOrderList)) {
                videoList.addAll(videoOrderList);
            }
        } else {
            if (CollectionUtils.isEmpty(videoOrderList)) {
                // Passing false keeps the "no more data" footer visible rather than hiding it.
                loadMoreModule.loadMoreEnd(false);
            } else {
                videoList.addAll(videoOrderList);
                loadMoreModule.loadMoreComplete();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int status, String msg) {
        // Status 0 ends load-more in either mode. Any other status shows the message on a refresh,
        // or on load-more undoes the page step, so a failed request for page 3 puts `pageNum` back
        // to 2 and the retry asks for page 3 again.
        if (status == 0) {
            loadMoreModule.loadMoreEnd();
        } else if (loadMode == 0) {
            ToastUtils.show(msg);
        } else {
            pageNum--;
            loadMoreModule.loadMoreFail();
        }
    }

    @Override
    public void onSubmitError(int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        // The refresh clears and refills `videoList`, so the list reflects the submitted order's
        // new state.
        loadPage(0);
        ToastUtils.show(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view is created, so `type` is already set when `loadPage` sends it to
        // the presenter.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
        }
    }
}
