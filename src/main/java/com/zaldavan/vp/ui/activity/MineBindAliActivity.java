/*
 * Lets the user bind or change a payout account of type alipay. initViews picks one of two modes
 * from the stored bind flag: a read-only view showing the stored name and account, or an entry
 * form. The modify button switches the read-only view into the form. The commit button checks both
 * fields and hands them to BindAccountPresenter, whose reply comes back in onSuccess or onError.
 * realName and alipayAccount carry the submitted values from the click to onSuccess.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.event.UserInfoFreshEvent;
import com.zaldavan.vp.ui.base.ToolbarActivity;

import app.mvp.RequiresPresenter;
import app.presenter.BindAccountPresenter;
import app.helper.ToastUtils;
import app.view.BindAccountView;

import org.greenrobot.eventbus.EventBus;

@RequiresPresenter(BindAccountPresenter.class)
public class MineBindAliActivity extends ToolbarActivity<BindAccountPresenter> implements BindAccountView {

   @BindView(R.id.et_account)
   public EditText etAccount;
   @BindView(R.id.et_name)
   public EditText etName;
   @BindView(R.id.btn_commit)
   public Button btnCommit;
   @BindView(R.id.tv_nick)
   public TextView tvNick;
   @BindView(R.id.tv_account)
   public TextView tvAccount;
   @BindView(R.id.ll_info)
   public RelativeLayout llInfo;
   @BindView(R.id.btn_commit_modify)
   public Button btnCommitModify;

   public String bindStatus;// 0未绑定 1已绑定
   public String alipayAccount;
   public String realName;

   public static void start(Context context, Bundle bundle) {
      Intent intent = new Intent(context, MineBindAliActivity.class);
      if (bundle != null) {
         intent.putExtras(bundle);
      }
      context.startActivity(intent);
   }

   @Override
   public void readArguments(Bundle savedInstanceState) {
      initLayout(R.layout.activity_mine_bind_ali, R.string.mine_bind_ali_str, BACK_VISIBLE);
   }

   @Override
   public void initData() {

   }

   @Override
   public void initViews() {
      // A missing flag defaults to "0", so a user with nothing stored sees the entry form; any
      // other value counts as bound.
      bindStatus = AppApplication.getInstance().getSpStringOrDefault(C.Constant.SP_BIND_ALIPAY, "0");
      if ("0".equals(bindStatus)) {
         llInfo.setVisibility(View.GONE);
         etAccount.setVisibility(View.VISIBLE);
         etName.setVisibility(View.VISIBLE);
         btnCommit.setVisibility(View.VISIBLE);
         btnCommitModify.setVisibility(View.GONE);
      } else {
         llInfo.setVisibility(View.VISIBLE);
         etAccount.setVisibility(View.GONE);
         etName.setVisibility(View.GONE);
         btnCommit.setVisibility(View.GONE);
         btnCommitModify.setVisibility(View.VISIBLE);
         tvNick.setText(AppApplication.getInstance().getSpStringOrDefault(C.Constant.SP_ALIPAY_REALNAME, ""));
         tvAccount.setText(AppApplication.getInstance().getSpStringOrDefault(C.Constant.SP_ALIPAY_ACCOUNT, ""));
      }
      // Only flips the views into the form state. It sends nothing, and the stored account stays
      // as it is until a new commit succeeds.
      btnCommitModify.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            llInfo.setVisibility(View.GONE);
            etAccount.setVisibility(View.VISIBLE);
            etName.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.VISIBLE);
            btnCommitModify.setVisibility(View.GONE);
         }
      });
      btnCommit.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Both inputs are trimmed, so text made only of spaces counts as empty and stops the
            // request with a toast.
            realName = etName.getText().toString().trim();
            alipayAccount = etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(alipayAccount)) {
               ToastUtils.show("请输入完整信息");
               return;
            }
            showLoading();
            presenter.bindAccount("alipay", alipayAccount, realName);
         }
      });
   }

   @Override
   public void onError(int errorCode, String msg) {
      // BindAccountPresenter has already hidden the loading view shown before the request.
      ToastUtils.show(msg);
   }

   @Override
   public void onSuccess() {
      // Stores the flag and the submitted pair so the next visit opens in the read-only mode, then
      // posts UserInfoFreshEvent for other subscribers before closing.
      AppApplication.getInstance().putSpString(C.Constant.SP_BIND_ALIPAY, "1");
      AppApplication.getInstance().putSpString(C.Constant.SP_ALIPAY_REALNAME, realName);
      AppApplication.getInstance().putSpString(C.Constant.SP_ALIPAY_ACCOUNT, alipayAccount);
      EventBus.getDefault().post(new UserInfoFreshEvent());
      ToastUtils.show("绑定成功");
      finish();
   }
}
