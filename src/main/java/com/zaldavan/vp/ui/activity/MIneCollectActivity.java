/*
 * Shows the user's collected videos in a list and lets each one be opened or removed from the
 * collection. MineCollectPresenter loads the list into showMineList and reports removals through
 * onCollectSuccess or onCollectError. A FavorateFreshEvent from EventBus triggers a reload. The
 * activity registers with EventBus in readArguments and unregisters in onDestroy.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.HomeListEntity;
import com.zaldavan.vp.model.event.FavorateFreshEvent;
import com.zaldavan.vp.ui.adapter.MineCollectAdapter;
import com.zaldavan.vp.ui.base.ToolbarActivity;

import app.mvp.RequiresPresenter;
import app.presenter.MineCollectPresenter;
import app.helper.ToastUtils;
import app.view.MineCollectView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(MineCollectPresenter.class)
public class MIneCollectActivity extends ToolbarActivity<MineCollectPresenter> implements MineCollectView {

  public static void start(Context context, Bundle bundle) {
    Intent starter = new Intent(context, MIneCollectActivity.class);
    if (bundle != null)
      starter.putExtras(bundle);
    context.startActivity(starter);
  }

  @BindView(R.id.rv_list) public RecyclerView rvList;
  /**
   * The adapter is built over this list object, which is only ever changed in place and never
   * reassigned.
   */
  public List<HomeListEntity.ListBean> videos = new ArrayList<>();
  public MineCollectAdapter adapter;
  /**
   * Row index of the last favour-icon click, kept so onCollectSuccess knows which item to drop.
   */
  public int position;

  @Override public void readArguments(Bundle savedInstanceState) {
    initLayout(R.layout.activity_mine_collect, R.string.mine_my_collect_str, BACK_VISIBLE);
    // Registered here and released in onDestroy, so refresh events reload the list for as long as
    // the screen exists.
    EventBus.getDefault().register(this);
  }

  @Override
  public void initData() {
    showLoading();
    presenter.loadCollectedVideos();
  }

  @Override public void initViews() {
    rvList.setLayoutManager(new LinearLayoutManager(context));
    adapter = new MineCollectAdapter(R.layout.item_home_list, videos);
    rvList.setAdapter(adapter);
    // The empty layout shows when videos has no items; the next call lets a header appear together
    // with it.
    adapter.setEmptyView(R.layout.layout_empty_view);
    adapter.setHeaderWithEmptyEnable(true);
    adapter.addChildClickViewIds(R.id.iv_favor);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        VideoDetailActivity.start(context, videos.get(position).getVideo_id());
      }
    });

    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
          case R.id.iv_favor:
            showLoading();
            // Stored before the request because the success callback takes no arguments and must
            // remove the same index.
            MIneCollectActivity.this.position = position;
            presenter.uncollectVideo(videos.get(position).getVideo_id());
            break;
        }
      }
    });
  }

  @Override
  public void showMineList(HomeListEntity entity) {
    videos.clear();
    videos.addAll(entity.getList());
    adapter.notifyDataSetChanged();
  }

  @Override public void onCollectError(int errorCode, String msg) {
    ToastUtils.show(msg);
  }

  @Override public void onCollectSuccess() {
    // Removes by index, not by video id, and then redraws the whole list.
    videos.remove(position);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * POSTING runs the reload on whichever thread posted the event.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onEvent(FavorateFreshEvent event) {
    presenter.loadCollectedVideos();
  }

  @Override public void onError(int errorCode, String msg) {
    ToastUtils.show(msg);
  }
}
