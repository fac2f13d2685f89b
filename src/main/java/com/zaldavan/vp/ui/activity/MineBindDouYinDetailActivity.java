/*
 * Shows the bound Douyin account. initData asks DouyinBindPresenter for the bind info, and
 * showBindInfo fills the avatar, nickname, link and a label from it. The change button goes back
 * to MineBindDouYinActivity and closes this screen.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.BindInfoEntity;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.CustomShapeTextView;

import app.mvp.RequiresPresenter;
import app.presenter.DouyinBindPresenter;
import app.helper.ImageLoader;
import app.helper.ToastUtils;
import app.view.DouyinBindView;
import app.helper.ResUtils;

@RequiresPresenter(DouyinBindPresenter.class)
public class MineBindDouYinDetailActivity extends ToolbarActivity<DouyinBindPresenter> implements DouyinBindView, View.OnClickListener {

   @BindView(R.id.iv_header)
   public ImageView ivHeader;
   @BindView(R.id.tv_name)
   public TextView tvName;
   @BindView(R.id.tv_link)
   public TextView tvLink;
   @BindView(R.id.tv_examine)
   public CustomShapeTextView tvExamine;
   @BindView(R.id.btn_change_commit)
   public Button btnChangeCommit;
   @BindView(R.id.ll_success)
   public LinearLayout llSuccess;
   @BindView(R.id.btn_set)
   public CustomShapeTextView btnSet;

   public String bindUrl;

   public static void start(Context context, Bundle bundle) {
      Intent intent = new Intent(context, MineBindDouYinDetailActivity.class);
      if (bundle != null) {
         intent.putExtras(bundle);
      }
      context.startActivity(intent);
   }

   @Override
   public void readArguments(Bundle savedInstanceState) {
      // Unlike the other screens in this package, no back-visibility flag is passed here.
      initLayout(R.layout.activity_mine_bind_dou_yin_detail, R.string.mine_douyin_title);
   }

   @Override
   public void initData() {
      showLoading();
      presenter.loadDouyinBind();
   }

   @Override
   public void initViews() {
      btnChangeCommit.setOnClickListener(this);
      btnSet.setOnClickListener(this);
   }

   @Override
   public void onError(int errorCode, String msg) {
      ToastUtils.show(msg);
   }

   @Override
   public void showBindInfo(BindInfoEntity bindInfoEntity) {
      ImageLoader.getInstance().load(bindInfoEntity.getAvatar(), ivHeader);
      tvName.setText(bindInfoEntity.getNickname());
      // The link text is only replaced when the server sends a non-empty one, so an empty value
      // leaves the layout's own text in place.
      if (!TextUtils.isEmpty(bindInfoEntity.getDouyin_url())) {
         tvLink.setText(bindInfoEntity.getDouyin_url());
      }
      // Only the exact string "1" for is_shop selects the shop label; null or any other value
      // falls back to the string resource.
      if ("1".equals(bindInfoEntity.getIs_shop())) {
         tvExamine.setText("带货账号");
      } else {
         tvExamine.setText(ResUtils.getString(R.string.mine_douyin_examine_str));
      }
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.btn_change_commit:
            // Returns to the entry screen so the user can bind again, finishing this one so it is
            // not left behind.
            MineBindDouYinActivity.start(context, null);
            finish();
            break;
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }
}
