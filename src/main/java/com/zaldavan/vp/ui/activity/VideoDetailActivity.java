/*
 * Shows one video's detail header (banner images, title, sales, stock, prices, HTML description,
 * favorite state) above a two-column grid of other videos that loads more pages as the user
 * scrolls. initData reads the video id from the launching intent and asks the presenter for the
 * detail and the first list page. The presenter answers through showVideoDetail and showVideoList,
 * which use the header views, adapter and load-more module built in initViews. Favorite and
 * download taps go to the presenter with the same videoId, and onCollectResult flips the local
 * favorite state. showPopup shows a tips dialog whose dismiss action opens MineVideoActivity and
 * closes this screen.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.HomeListEntity;
import com.zaldavan.vp.model.entity.VideoDetailEntity;
import com.zaldavan.vp.model.event.FavorateFreshEvent;
import com.zaldavan.vp.ui.adapter.HomeListAdapter;
import com.zaldavan.vp.ui.adapter.VideoDetailBannerAdapter;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.decoration.VideoDecoration;
import com.zaldavan.vp.widgets.dialog.DialogCommonTips;
import com.lxj.xpopup.core.BasePopupView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseViewHolder;

import app.mvp.RequiresPresenter;
import app.presenter.VideoDetailPresenter;
import app.helper.CollectionUtils;
import app.helper.HtmlUtils;
import app.helper.ToastUtils;
import app.view.VideoDetailView;
import app.helper.ResUtils;
import app.helper.ScreenUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Names VideoDetailPresenter as this screen's presenter, matching the presenter field's type given
 * through the ToolbarActivity type argument.
 */
@RequiresPresenter(VideoDetailPresenter.class)
public class VideoDetailActivity extends ToolbarActivity<VideoDetailPresenter> implements VideoDetailView, View.OnClickListener {

   /**
    * These bound fields are filled by VideoDetailActivity_ViewBinding from the activity layout and
    * set back to null on unbind.
    */
   @BindView(R.id.rv_list)
   public RecyclerView rvList;
   @BindView(R.id.ll_collect)
   public LinearLayout llCollect;
   @BindView(R.id.iv_collect)
   public ImageView ivCollect;
   @BindView(R.id.tv_collect)
   public TextView tvCollect;

   @BindView(R.id.btn_download)
   public Button btnDown;

   /**
    * Inflated by hand in initViews and added as the adapter header, so its views are looked up
    * with findViewById on the header rather than bound.
    */
   public View headerView;

   public BannerViewPager<String, BaseViewHolder<String>> bannerView;

   public TextView tvName;
   public TextView tvSales;
   public TextView tvLeftNum;
   public TextView tvYgz;
   public TextView tvPtbt;
   public TextView tvOldPrice;
   public TextView tvPrice;
   public TextView tvSpecial;

   public HomeListAdapter adapter;

   public VideoDecoration decoration;

   /**
    * Taken from the adapter; showVideoList tells it whether a page finished or the list ended.
    */
   public BaseLoadMoreModule loadMoreModule;

   /**
    * The adapter holds this same list, so appending here and notifying the adapter is how new
    * items appear; item clicks also index into it.
    */
   public List<HomeListEntity.ListBean> dataList = new ArrayList<>();
   /**
    * Next page to request, starting at 1 and reset from each response in showVideoList.
    */
   public int page = 1;
   /**
    * Filter values passed unchanged on every loadList call, first page and later pages alike.
    */
   public String categoryId = "0";
   public String orderBy = "is_recommend desc,sort desc,id desc";
   public String keyword = "";

   /**
    * Mirrors the server's favorite flag from showVideoDetail and is flipped after each collect
    * response.
    */
   public boolean isCollected;

   public String videoId;

   public BasePopupView popupView;
   public DialogCommonTips tipsDialog;


   /**
    * The id travels under the common intent key that initData reads back; item clicks reuse this
    * to open another instance of this screen.
    */
   public static void start(Context context, String videoId) {
      Intent intent = new Intent(context, VideoDetailActivity.class);
      intent.putExtra(C.IntentKey.INTENT_COMMON_KEY, videoId);
      context.startActivity(intent);
   }

   @Override
   public void readArguments(Bundle arguments) {
      // Only sets layout, title and back button; the video id is read later in initData.
      initLayout(R.layout.activity_video_detail, R.string.detail_title, BACK_VISIBLE);
   }

   @Override
   public void initData() {
      // Only showVideoList calls hideLoading, so the loading state lasts until the list answers,
      // even if the detail arrives first.
      showLoading();
      videoId = getIntent().getStringExtra(C.IntentKey.INTENT_COMMON_KEY);
      presenter.loadDetail(videoId);
      presenter.loadList(page, categoryId, orderBy, keyword);
   }

   @Override
   public void initViews() {
      // Inflated with no parent because the adapter, not a layout, attaches it.
      headerView = LayoutInflater.from(this).inflate(R.layout.video_detail_header, null);
      bannerView = headerView.findViewById(R.id.banner);
      tvName = headerView.findViewById(R.id.tv_name);
      tvSales = headerView.findViewById(R.id.tv_sales);
      tvLeftNum = headerView.findViewById(R.id.tv_left_num);
      tvYgz = headerView.findViewById(R.id.tv_ygz);
      tvPtbt = headerView.findViewById(R.id.tv_ptbt);
      tvOldPrice = headerView.findViewById(R.id.tv_old_price);
      tvPrice = headerView.findViewById(R.id.tv_price);
      tvSpecial = headerView.findViewById(R.id.tv_special);

      adapter = new HomeListAdapter(R.layout.item_detail_list, dataList);
      GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
      decoration = new VideoDecoration(this);
      rvList.setLayoutManager(gridLayoutManager);


      //设置分割线
      rvList.addItemDecoration(decoration);

      // The header is added before setAdapter, so the grid shows it above the first item from the
      // start.
      adapter.addHeaderView(headerView);
      rvList.setAdapter(adapter);

      //item点击事件
      adapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            //拿到想用的id进行操作，
            VideoDetailActivity.start(VideoDetailActivity.this, dataList.get(position).getVideo_id());
         }
      });

      //上拉加载更多模块
      loadMoreModule = adapter.getLoadMoreModule();
      //加载更多是否可用
      loadMoreModule.setEnableLoadMore(true);
      //是否自动加载更多
      loadMoreModule.setAutoLoadMore(true);
      // Requests whatever page showVideoList left in the page field after the last response.
      loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
         @Override
         public void onLoadMore() {
            presenter.loadList(page, categoryId, orderBy, keyword);
         }
      });

      llCollect.setOnClickListener(this);
      btnDown.setOnClickListener(this);

      tipsDialog = new DialogCommonTips(this);
      // Dismissing the tips dialog opens MineVideoActivity, closes the dialog, then finishes this
      // screen.
      tipsDialog.setCancelOrderOperation(new DialogCommonTips.DialogOperationInterface() {
         @Override
         public void onDismiss() {
            MineVideoActivity.start(context, null);
            tipsDialog.dismiss();
            finish();
         }
      });
      popupView = new XPopup.Builder(this).hasShadowBg(true).asCustom(tipsDialog);

      initBanner();
   }

   private void initBanner() {
      // Indicator style 4 and 5dp corners converted to pixels are set before create(); images
      // arrive later through refreshData in showVideoDetail.
      bannerView.setIndicatorStyle(4)
            .setRoundCorner(ScreenUtils.dpToPx(context, 5.0f))
            .setAdapter(new VideoDetailBannerAdapter())
            .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
               @Override
               public void onPageClick(int position) {}
            })
            .create();
   }

   @Override
   public void showVideoList(HomeListEntity entity) {
      hideLoading();
      List<HomeListEntity.ListBean> list = entity.getList();

      // An empty page ends load-more so no further requests fire; page takes the reported number.
      // Example: a response for page 3 with no items leaves page at 3, while a non-empty page 2
      // sets page to 3.
      if (CollectionUtils.isEmpty(list)) {
         loadMoreModule.loadMoreEnd();
         page = entity.getPage();
      } else {
         page = entity.getPage() + 1;
         dataList.addAll(list);
         // Redraws the whole list, header included, after the append.
         adapter.notifyDataSetChanged();
         loadMoreModule.loadMoreComplete();
      }
   }

   @Override
   public void showVideoDetail(VideoDetailEntity entity) {
      tvName.setText(entity.getTitle());
      tvSales.setText("月销量：" + entity.getGoods_sales());
      // Stock is converted to a String because setText with an int would be read as a resource id.
      tvLeftNum.setText(String.valueOf(entity.getVideo_stock()));
      tvYgz.setText(ResUtils.getFormattedString(R.string.detail_ygz, entity.getIncome()));
      tvPtbt.setText(ResUtils.getFormattedString(R.string.detail_ptbt, entity.getSubsidy()));
      tvOldPrice.setText(ResUtils.getFormattedString(R.string.detail_yj, entity.getMarket_price()));

      // Draws the old price struck through; setFlags sets the paint's flags to exactly this value,
      // replacing whatever flags it had.
      Paint paint = tvOldPrice.getPaint();
      paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

      tvPrice.setText(entity.getGoods_price());

      // The description is rendered as HTML into tvSpecial, and the banner receives the image
      // list.
      HtmlUtils.setHtml(tvSpecial, entity.getDesc());
      bannerView.refreshData(entity.getImages());

      //0:未收藏
      if (entity.getIs_collect() == 0) {
         ivCollect.setImageResource(R.mipmap.ic_favorate_off);
         tvCollect.setText("收藏");
         isCollected = false;
      } else {
         ivCollect.setImageResource(R.mipmap.ic_favorate_on);
         tvCollect.setText("已收藏");
         isCollected = true;
      }
   }

   /**
    * Uses the state from before the toggle to choose the new display, then flips it. Example:
    * isCollected true gives the "off" icon, posts FavorateFreshEvent for listening screens, and
    * leaves isCollected false.
    */
   @Override
   public void onCollectResult(String message) {
      showToast(message);
      if (isCollected) {
         ivCollect.setImageResource(R.mipmap.ic_favorate_off);
         tvCollect.setText("收藏");
         //如果用户取消收藏，则通知收藏页面刷新
         EventBus.getDefault().post(new FavorateFreshEvent());
      } else {
         ivCollect.setImageResource(R.mipmap.ic_favorate_on);
         tvCollect.setText("已收藏");
      }
      isCollected = !isCollected;
   }

   @Override
   public void showMessage(String message) {
      ToastUtils.showAppToast(message);
   }

   /**
    * The message is not used; the same prebuilt dialog is shown every time.
    */
   @Override
   public void showPopup(String message) {
      popupView.show();
   }

   @Override
   public void onClick(View v) {
      // Both actions show loading first and send the current videoId to the presenter.
      switch (v.getId()) {
         //收藏
         case R.id.ll_collect:
            showLoading();
            presenter.toggleCollect(videoId);
            break;
         //下载
         case R.id.btn_download:
            showLoading();
            presenter.download(videoId);
            break;
         default:
            break;
      }
   }


   /**
    * The banner loop stops while paused and restarts on resume; the null check covers a banner not
    * yet created in initViews.
    */
   @Override
   public void onPause() {
      super.onPause();
      if (bannerView != null) {
         bannerView.stopLoop();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      if (bannerView != null) {
         bannerView.startLoop();
      }
   }
}
