/*
 * Fills the view fields of a `FragmentMine` from an inflated layout when constructed, and clears
 * them again on `unbind`. The constructor looks up each id in `source` and casts it to the field's
 * type, so the layout must contain every listed id with a matching view class. After `unbind` the
 * fragment's fields are all null and this object holds no reference to it, so any later access to
 * those fields through the fragment fails with a null reference. `unbind` may be called only once.
 */
package com.zaldavan.vp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.vp.R;
import com.zaldavan.vp.widgets.CustomShapeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared on the first `unbind`; the null check in `unbind` depends
   * on this.
   */
  public FragmentMine target;

  @UiThread
  public FragmentMine_ViewBinding(FragmentMine target, View source) {
    // The assignments below follow the order of the fields; they do not depend on one another, so
    // adding a view means one lookup line here and one null assignment in `unbind`.
    this.target = target;

    // `findRequiredViewAsType` fails if the id is absent or the view cannot be cast to the given
    // class, naming the field in its message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The recharge, withdraw and money-detail buttons all use the app's `CustomShapeTextView`, so
    // the layout must declare that class for each of them, not a plain `TextView`.
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", CustomShapeTextView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", CustomShapeTextView.class);
    target.btnMoneyDetail = Utils.findRequiredViewAsType(source, R.id.btn_money_detail, "field 'btnMoneyDetail'", CustomShapeTextView.class);
    target.tvScanAll = Utils.findRequiredViewAsType(source, R.id.tv_scan_all, "field 'tvScanAll'", TextView.class);
    // The icon fields are bound just before the row layouts that follow them, each from its own
    // id.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.rlMineUnUpload = Utils.findRequiredViewAsType(source, R.id.rl_mine_un_upload, "field 'rlMineUnUpload'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.rlMineUnExamine = Utils.findRequiredViewAsType(source, R.id.rl_mine_un_examine, "field 'rlMineUnExamine'", RelativeLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.rlMineRefuse = Utils.findRequiredViewAsType(source, R.id.rl_mine_refuse, "field 'rlMineRefuse'", RelativeLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.rlMineComplete = Utils.findRequiredViewAsType(source, R.id.rl_mine_complete, "field 'rlMineComplete'", RelativeLayout.class);
    target.tvYearVip = Utils.findRequiredViewAsType(source, R.id.tv_year_vip, "field 'tvYearVip'", TextView.class);
    target.rlYearVip = Utils.findRequiredViewAsType(source, R.id.rl_year_vip, "field 'rlYearVip'", RelativeLayout.class);
    target.tvDouyin = Utils.findRequiredViewAsType(source, R.id.tv_douyin, "field 'tvDouyin'", TextView.class);
    target.rlBindDouyin = Utils.findRequiredViewAsType(source, R.id.rl_bind_douyin, "field 'rlBindDouyin'", RelativeLayout.class);
    target.tvAuthorizeTaobao = Utils.findRequiredViewAsType(source, R.id.tv_authorize_taobao, "field 'tvAuthorizeTaobao'", TextView.class);
    target.rlAuthorizeTaobao = Utils.findRequiredViewAsType(source, R.id.rl_authorize_taobao, "field 'rlAuthorizeTaobao'", RelativeLayout.class);
    target.tvBindAli = Utils.findRequiredViewAsType(source, R.id.tv_bind_ali, "field 'tvBindAli'", TextView.class);
    target.rlBindAli = Utils.findRequiredViewAsType(source, R.id.rl_bind_ali, "field 'rlBindAli'", RelativeLayout.class);
    target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    target.rlMyCollect = Utils.findRequiredViewAsType(source, R.id.rl_my_collect, "field 'rlMyCollect'", RelativeLayout.class);
    target.rlFansNeed = Utils.findRequiredViewAsType(source, R.id.rl_fans_need, "field 'rlFansNeed'", RelativeLayout.class);
    target.rlCustomerService = Utils.findRequiredViewAsType(source, R.id.rl_customer_service, "field 'rlCustomerService'", RelativeLayout.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.rlSetCore = Utils.findRequiredViewAsType(source, R.id.rl_set_core, "field 'rlSetCore'", RelativeLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    // A layout that changes this view's class away from `SwipeRefreshLayout` will fail the cast at
    // bind time.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMine target = this.target;
    // Guards against a second call, after which `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds on to the fragment.
    this.target = null;

    // Every field bound in the constructor is set back to null here, so a field added to one list
    // must be added to the other.
    target.ivHeader = null;
    target.tvNick = null;
    target.ivVip = null;
    target.tvVideoNum = null;
    target.llInfo = null;
    target.tvMoney = null;
    target.btnRecharge = null;
    target.btnWithdraw = null;
    target.btnMoneyDetail = null;
    target.tvScanAll = null;
    target.iv1 = null;
    target.rlMineUnUpload = null;
    target.iv2 = null;
    target.rlMineUnExamine = null;
    target.iv3 = null;
    target.rlMineRefuse = null;
    target.iv4 = null;
    target.rlMineComplete = null;
    target.tvYearVip = null;
    target.rlYearVip = null;
    target.tvDouyin = null;
    target.rlBindDouyin = null;
    target.tvAuthorizeTaobao = null;
    target.rlAuthorizeTaobao = null;
    target.tvBindAli = null;
    target.rlBindAli = null;
    target.rlInvite = null;
    target.rlMyCollect = null;
    target.rlFansNeed = null;
    target.rlCustomerService = null;
    target.rlMessage = null;
    target.rlSetCore = null;
    target.llVideo = null;
    target.swipeRefresh = null;
  }
}
