/*
 * Shows a paged, pull-to-refresh list of materials below a header that holds an ad banner and two
 * tabs, and lets the user preview images, play a video, copy text or save media. Requests go
 * through the presenter: loadData() asks for the ad and the first page, and the answers come back
 * through showAd, showMaterials or onListError. The fields page, loadType and materialType are
 * shared state: loadData(int) sets them before each request, and showMaterials and onListError
 * read loadType to decide whether to replace or append. initView must run before any answer
 * arrives, because the callbacks use swipeRefresh, loadMoreModule and the adapter it sets up.
 */
package com.zaldavan.vp.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.AdEntity;
import com.zaldavan.vp.model.entity.MaterialListEntity;
import com.zaldavan.vp.model.entity.TabEntity;
import com.zaldavan.vp.ui.activity.CommentsPublishActivity;
import com.zaldavan.vp.ui.activity.SimplePlayerActivity;
import com.zaldavan.vp.ui.adapter.CommentsAdapter;
import com.zaldavan.vp.ui.base.BaseFragmentX;
import com.zaldavan.vp.widgets.dialog.DialogCommentsShare;
import com.zaldavan.vp.widgets.dialog.DialogCommentsShareSuccess;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.mvp.RequiresPresenter;
import app.presenter.MaterialPresenter;
import app.helper.LinkJumpUtils;
import app.helper.CollectionUtils;
import app.helper.ToastUtils;
import app.helper.ImageLoader;
import app.view.MaterialView;
import app.helper.ResUtils;
import app.helper.ClipboardUtils;
import app.helper.DownloadUtils;
import app.helper.MediaScanner;
import com.zaldavan.vp.widgets.popup.ImageViewerLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(MaterialPresenter.class)
public class FragmentMoments extends BaseFragmentX<MaterialPresenter> implements MaterialView, View.OnClickListener {

    /**
     * Builds the fragment with an empty argument bundle; this class reads none of its arguments.
     */
    public static FragmentMoments newInstance() {
        Bundle args = new Bundle();
        FragmentMoments fragment = new FragmentMoments();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Backing list handed to the adapter; showMaterials clears or extends it in place, and the
     * share dialog indexes into it by the clicked position.
     */
    public List<MaterialListEntity.ListBean> materials = new ArrayList<>();

    /**
     * One-based page number. A refresh resets it to 1 and each load-more adds 1 before the request
     * is made, and takes it back if the request fails.
     */
    public int page = 1;

    public CommonTabLayout tabLayout;

    /**
     * 0 when the last request was a refresh or tab change, 1 when it was a load-more;
     * showMaterials and onListError use it to choose between replacing and appending.
     */
    public int loadType = 0;

    /**
     * Material type sent with every list request; the first tab sets "2" and the second "1", so
     * the starting value matches the first tab.
     */
    public String materialType = "2";

    public ImageView ivBanner;
    public CommentsAdapter commentsAdapter;
    public RxPermissions rxPermissions;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    @BindView(R.id.iv_toolbar_other)
    public ImageView ivToolbarOther;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onClick(View v) {
    }

    @Override
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_moment, container, false);
        return rootView;
    }

    @Override
    public void initView() {
        // Bound to this fragment and used later by the share dialog to ask for storage permission.
        rxPermissions = new RxPermissions(this);
        View head = View.inflate(getContext(), R.layout.head_fragment_moments, null);
        ivBanner = head.findViewById(R.id.iv_banner);
        tabLayout = head.findViewById(R.id.tb);
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new TabEntity("商家素材"));
        tabList.add(new TabEntity("达人素材"));
        tabLayout.setTabData(tabList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        commentsAdapter = new CommentsAdapter(R.layout.item_comments_list, materials);
        rvList.setAdapter(commentsAdapter);
        // The header holds the banner and tabs; with header-with-empty enabled they stay visible
        // above the empty view when there are no materials.
        commentsAdapter.addHeaderView(head);
        commentsAdapter.setEmptyView(R.layout.layout_empty_view_have_head);
        commentsAdapter.setHeaderWithEmptyEnable(true);
        // Only these child ids reach the child click listener below: the six image slots and the
        // share button.
        commentsAdapter.addChildClickViewIds(R.id.imv_1, R.id.imv_2, R.id.imv_3, R.id.imv_4, R.id.imv_5, R.id.imv_6, R.id.tv_share);
        loadMoreModule = commentsAdapter.getLoadMoreModule();
        loadMoreModule.setEnableLoadMoreEndClick(false);
        // A first page too short to fill the screen does not start a load-more on its own, and
        // tapping the end view does nothing.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(1);
            }
        });
        commentsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // On an item with a video, a tap on any image slot plays that video instead of
                // opening the preview; only the share button always reaches the switch.
                if (view.getId() != R.id.tv_share && !TextUtils.isEmpty(commentsAdapter.getData().get(position).getVideo())) {
                    SimplePlayerActivity.start(getContext(), commentsAdapter.getData().get(position).getVideo(), "");
                    return;
                }
                switch (view.getId()) {
                    // Each slot opens the preview at its own index, so imv_1 starts at image 0 and
                    // imv_6 at image 5.
                    case R.id.imv_1:
                        showImagePreview(view, 0, commentsAdapter.getData().get(position).getImage());
                        break;
                    case R.id.imv_2:
                        showImagePreview(view, 1, commentsAdapter.getData().get(position).getImage());
                        break;
                    case R.id.imv_3:
                        showImagePreview(view, 2, commentsAdapter.getData().get(position).getImage());
                        break;
                    case R.id.imv_4:
                        showImagePreview(view, 3, commentsAdapter.getData().get(position).getImage());
                        break;
                    case R.id.imv_5:
                        showImagePreview(view, 4, commentsAdapter.getData().get(position).getImage());
                        break;
                    case R.id.imv_6:
                        showImagePreview(view, 5, commentsAdapter.getData().get(position).getImage());
                        break;
                    case R.id.tv_share:
                        showShareDialog(position);
                        break;
                }
            }
        });
        ivToolbarOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentsPublishActivity.launch(getContext(), null);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any tab but the first selects type "1"; the list is then reloaded from page 1,
                // because it still holds items of the other type.
                if (position == 0) {
                    materialType = "2";
                } else {
                    materialType = "1";
                }
                showLoading();
                loadData(0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void loadData() {
        // The loading indicator is shown first, then the ad and page 1 of the current type are
        // requested as two separate calls.
        showLoading();
        presenter.loadAd();
        loadData(0);
    }

    @Override
    public void showAd(AdEntity ad) {
        // When the response carries no ad, the banner keeps its old image and gets no click
        // handler.
        if (ad.getAd() != null) {
            ImageLoader.getInstance().displayImage(ad.getAd().getImage(), AppApplication.defaultImage, ivBanner);
            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads link type, value and title from the response captured when
                    // this listener was set.
                    LinkJumpUtils.jump(getContext(), ad.getAd().getLink_type(), ad.getAd().getLink_value(), ad.getAd().getTitle());
                }
            });
        }

    }

    @Override
    public void onError(int code, String message) {

    }

    public BaseLoadMoreModule loadMoreModule;

    @Override
    public void onListError(int code, String message) {
        swipeRefresh.setRefreshing(false);
        // Code 0 is read as no more data and only ends load-more, leaving page as it is. Otherwise
        // a failed refresh just shows the message, while a failed load-more undoes the increment,
        // e.g. page 4 back to 3, so the retry asks for the same page.
        if (code == 0) {
            loadMoreModule.loadMoreEnd();
        } else if (loadType == 0) {
            ToastUtils.show(message);
        } else {
            page--;
            loadMoreModule.loadMoreFail();
        }
    }

    private void showShareDialog(int position) {
        DialogCommentsShare dialogCommentsShare = new DialogCommentsShare(getContext(), new DialogCommentsShare.CallBack() {
            @Override
            public void click(int id) {
                switch (id) {
                    case R.id.ll_copy:
                        try {
                            // Any exception from copying is caught and shown as a failure toast.
                            ClipboardUtils.copy(getContext(), materials.get(position).getContent());
                            ToastUtils.show("复制成功");
                        } catch (Exception e) {
                            ToastUtils.show("复制失败");
                        }
                        break;
                    case R.id.ll_refresh:
                        // The spinner is turned on by hand because this refresh does not come from
                        // a swipe gesture.
                        swipeRefresh.setRefreshing(true);
                        loadData(0);
                        break;
                    case R.id.ll_save:
                    // Saving and both sharing buttons run the same download flow.
                    case R.id.ll_wx_friend:
                    case R.id.ll_wx:
                        List list = new ArrayList<>();
                        // An item with a video saves just that one video; otherwise every image
                        // entry of the item is saved as an image.
                        int type = DownloadUtils.TYPE_VIDEO;
                        if (TextUtils.isEmpty(materials.get(position).getVideo())) {
                            list.addAll(materials.get(position).getImage());
                            type = DownloadUtils.TYPE_IMAGE;
                        } else {
                            list.add(materials.get(position).getVideo());
                        }
                        final int saveType = type;
                        final String materialId = materials.get(position).getMaterial_id();
                        // Both storage permissions are requested together, and the consumer gets
                        // true only when all of them are granted.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (!granted) {//没有全部允许
                                    ToastUtils.show(ResUtils.getString(R.string.permission_storage_denied));
                                } else {//允许后的回调
                                    showLoading();
                                    DownloadUtils.download(list, saveType, new DownloadUtils.Callback() {
                                        @Override
                                        public void onSuccess(List<String> path) {
                                            // The saved paths are scanned with the same type, and
                                            // the success dialog appears only when the scan
                                            // succeeds.
                                            MediaScanner.scan(getContext(), path, saveType, new MediaScanner.Callback() {
                                                @Override
                                                public void onSuccess() {

                                                    DialogCommentsShareSuccess success = new DialogCommentsShareSuccess(getContext());
                                                    new XPopup.Builder(getContext())
                                                            .hasShadowBg(true)
                                                            .asCustom(success)
                                                            .show();
                                                    // The record call happens only after the media has
                                                    // been saved, for the item taken when the save began,
                                                    // even if the list was refreshed meanwhile.
                                                    presenter.recordShare(materialId);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    ToastUtils.show("保存失败");
                                                }
                                            });
                                            // The loading indicator is hidden as soon as the
                                            // download succeeds, without waiting for the scan
                                            // result.
                                            hideLoading();
                                        }

                                        @Override
                                        public void onFailure() {
                                            hideLoading();
                                            ToastUtils.show("保存失败");
                                        }
                                    });
                                }
                            }
                        });
                        break;

                }
            }
        });
        // The dialog's callback keeps the position it was opened for, so every button acts on that
        // one item.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .asCustom(dialogCommentsShare)
                .show();
    }


    /**
     * Opens a viewer over the item's images starting at pos and growing from the tapped view,
     * which is cast and so must be an ImageView; the save button and page indicator are hidden.
     */
    public void showImagePreview(View view, int pos, List<Object> images) {
        new XPopup.Builder(getContext())
                .asImageViewer((ImageView) view, pos, images, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                    }
                }, new ImageViewerLoader())
                .isShowSaveButton(false)
                .isShowIndicator(false)
                .show();
    }


    public void loadData(int mode) {
        // Mode 0 starts over at page 1 and mode 1 moves to the next page; any other mode keeps
        // page and loadType and asks for the same page again.
        if (mode == 0) {
            loadType = 0;
            page = 1;
        } else if (mode == 1) {
            page = page + 1;
            loadType = 1;
        }
        // The request always uses the type of the selected tab at the time of the call.
        presenter.loadMaterials(materialType, page);
    }

    @Override
    public void showMaterials(MaterialListEntity listEntity) {
        // The spinner stops on every successful answer, whether it came from a refresh or from a
        // load-more.
        swipeRefresh.setRefreshing(false);
        List<MaterialListEntity.ListBean> list = listEntity.getList();
        if (loadType == 0) {
            // An empty first page still clears the list, so the empty view shows under the header.
            materials.clear();
            if (CollectionUtils.isNotEmpty(list)) {
                materials.addAll(list);
            }
            // A new first page lifts an earlier end of load-more.
            loadMoreModule.loadMoreComplete();
        } else {
            if (CollectionUtils.isEmpty(list)) {
                // An empty later page ends load-more and leaves the list untouched.
                loadMoreModule.loadMoreEnd(false);
            } else {
                this.materials.addAll(list);
                loadMoreModule.loadMoreComplete();
            }
        }
        // The whole list is redrawn because both paths change the list in place.
        commentsAdapter.notifyDataSetChanged();
    }
}
