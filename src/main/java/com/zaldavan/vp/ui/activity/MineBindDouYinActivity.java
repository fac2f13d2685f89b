/*
 * Binds a Douyin account in two steps. The bind button checks the typed link and starts the Douyin
 * SDK authorization. An auth code then arrives as a BindDouYinEvent over EventBus, and onEvent
 * sends it to the server together with the typed link. On success it stores the bind flag, posts
 * DouYinFreshEvent and moves to the detail screen. The EventBus registration made in readArguments
 * is removed in onDestroy.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.event.BindDouYinEvent;
import com.zaldavan.vp.model.event.DouYinFreshEvent;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.dialog.DialogImgTips;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.RxTransformers;
import app.helper.ToastUtils;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineBindDouYinActivity extends ToolbarActivity {

   @BindView(R.id.et_douyin_account)
   public EditText etDouyinAccount;
   @BindView(R.id.btn_bind)
   public Button btnBind;
   @BindView(R.id.tv_tip)
   public TextView tvTip;

   /**
    * Set on each bind click and read later in onEvent, so the link that is sent is the one typed
    * when authorization began.
    */
   public String douyinAccount;
   public String douyinUrl;

   public static void start(Context context, Bundle bundle) {
      Intent intent = new Intent(context, MineBindDouYinActivity.class);
      if (bundle != null) {
         intent.putExtras(bundle);
      }
      context.startActivity(intent);
   }

   @Override
   public void readArguments(Bundle savedInstanceState) {
      initLayout(R.layout.activity_mine_bind_dou_yin, R.string.mine_douyin_title, BACK_VISIBLE);
      // This registration must be matched by the unregister in onDestroy. Without that, EventBus
      // would keep a reference to the finished activity and keep delivering events to it.
      EventBus.getDefault().register(this);
   }

   @Override
   public void initData() {

   }

   @Override
   public void initViews() {
      btnBind.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            douyinAccount = etDouyinAccount.getText().toString().trim();
            if (TextUtils.isEmpty(douyinAccount)) {
               ToastUtils.show("请输入抖音主页链接");
            } else {
               // start the Douyin authorization request
               DouYinOpenApi helper = DouYinOpenApiFactory.create(MineBindDouYinActivity.this);
               // Asks only for the user_info scope; state is a fixed value.
               Authorization.Request request = new Authorization.Request();
               request.scope = "user_info";
               request.state = "ww";
               helper.authorize(request);
            }
         }
      });
      tvTip.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The tip opens a custom dialog through XPopup with a shadow background behind it.
            DialogImgTips dialogImgTips = new DialogImgTips(context);
            new XPopup.Builder(MineBindDouYinActivity.this.context)
                    .hasShadowBg(true)
                    .autoDismiss(true)
                    .asCustom(dialogImgTips)
                    .show();
         }
      });
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   /**
    * POSTING mode runs this on whichever thread posts the event, and showLoading is called there
    * directly.
    */
   @Subscribe(threadMode = ThreadMode.POSTING)
   public void onEvent(BindDouYinEvent bindDouYinEvent) {
      showLoading();
      // The bind call goes through the shared schedulers transformer and is tied to this
      // activity's lifecycle. Both callbacks hide the loading view before doing anything else.
      BasePresenter.apiService.bindDouyin("douyin", bindDouYinEvent.getAuthcode(), douyinAccount)
              .compose(RxTransformers.applySchedulers())
              .compose(bindToLifecycle())
              .subscribe(new ResponseObserver<Object>() {

                 @Override
                 public void onError(String msg, int code) {
                    MineBindDouYinActivity.this.hideLoading();
                    ToastUtils.show(msg);
                 }

                 @Override
                 public void onResult(Object body, int code, String msg) {
                    MineBindDouYinActivity.this.hideLoading();
                    // Only code 1 counts as success. Any other code is shown as a toast, and the
                    // screen stays open for another try.
                    if (code == 1) {
                       AppApplication.getInstance().putSpString(C.Constant.SP_BIND_DOUYIN, "1");
                       ToastUtils.show("绑定成功");
                       EventBus.getDefault().post(new DouYinFreshEvent());
                       MineBindDouYinDetailActivity.start(MineBindDouYinActivity.this.context, null);
                       finish();
                    } else {
                       ToastUtils.show(msg);
                    }
                 }
              });
   }
}
