/*
 * Shows the VIP membership page and runs the purchase flow. initViews fills the profile header
 * from cached preferences and gives one list of six privilege entries to two adapters, while
 * initData asks the server for the VIP price and writes it onto the recharge button. Tapping that
 * button opens a pay-type dialog whose choice picks the order request: the Alipay path passes an
 * order string to AlipayPayer, and the other path passes the order data to PayActivity. A
 * confirmed Alipay payment sets the cached VIP flag and posts a VipStatusFreshEvent.
 */
package com.zaldavan.vp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.VipDesEntity;
import com.zaldavan.vp.model.entity.VipInfoEntity;
import com.zaldavan.vp.model.event.VipStatusFreshEvent;
import com.zaldavan.vp.ui.adapter.MineVipDeclareAdapter;
import com.zaldavan.vp.ui.adapter.MineVipPrivilegeAdapter;
import com.zaldavan.vp.ui.base.ToolbarActivity;
import com.zaldavan.vp.widgets.AutoFitTextView;
import com.zaldavan.vp.widgets.CustomShapeTextView;
import com.zaldavan.vp.widgets.dialog.DialogSelectPayType;
import com.zaldavan.vp.widgets.recycler.NestGridLayoutManager;
import com.zaldavan.vp.widgets.recycler.NestLinearLayoutManager;
import com.zaldavan.vp.widgets.recycler.NestRecyclerView;
import com.zaldavan.vp.wxapi.PayActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.mvp.BasePresenter;
import app.net.api.ResponseObserver;
import app.helper.HtmlUtils;
import app.helper.ImageLoader;
import app.helper.RxTransformers;
import app.helper.ToastUtils;
import pay.alipay.AlipayPayer;
import app.helper.ResUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineVipActivity extends ToolbarActivity<BasePresenter> implements View.OnClickListener {

    @BindView(R.id.rv_vip_privilege)
    public NestRecyclerView rvVipPrivilege;
    @BindView(R.id.rv_vip_declare)
    public NestRecyclerView rvVipDeclare;
    public MineVipPrivilegeAdapter privilegeAdapter;
    public MineVipDeclareAdapter declareAdapter;
    /**
     * Filled once in initViews; the same list object is passed to both privilegeAdapter and
     * declareAdapter.
     */
    public List<VipDesEntity> vipDescList = new ArrayList<>();

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.btn_go_recharge)
    public CustomShapeTextView btnGoRecharge;
    @BindView(R.id.btn_recharge)
    public Button btnRecharge;

    @BindView(R.id.iv_header)
    public CircleImageView ivHeader;
    @BindView(R.id.tv_nick)
    public TextView tvNick;
    @BindView(R.id.tv_video_num)
    public TextView tvVideoNum;
    @BindView(R.id.tv_new_num)
    public AutoFitTextView tvNewNum;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;

    /**
     * The Bundle is optional; when it is non-null its extras are added to the launch intent,
     * otherwise the activity starts with none.
     */
    public static void start(Context context, Bundle params) {
        Intent intent = new Intent(context, MineVipActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        // Sets only the layout, title and back button; this screen reads no extras.
        initLayout(R.layout.activity_mine_vip, R.string.mine_vip_title, BACK_VISIBLE);
    }

    @Override
    public void initData() {
        // The loading indicator is hidden on both the result path and the error path, so each
        // response ends it.
        showLoading();
        BasePresenter.apiService.getVipInfo().compose(RxTransformers.ioToMain())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<VipInfoEntity>() {
                    @Override
                    public void onResult(VipInfoEntity data, int code, String msg) {
                        hideLoading();
                        // Only code 1 counts as success, and the button then reads the price
                        // followed by the paid-member label, e.g. a price of 99 gives "99付费会员".
                        // Any other code shows the server message and leaves the button text
                        // unchanged.
                        if (code == 1) {
                            btnRecharge.setText(data.getVip_price() + "付费会员");
                        } else {
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        hideLoading();
                        ToastUtils.show(msg);
                    }

                });
    }

    @Override
    public void initViews() {
        // The agreement name is wrapped in a font tag so HtmlUtils renders it in the accent colour
        // inside the plain surrounding text.
        String protencol = "详情请见《<font color='#FF456D'>" + "用户协议" + "</font>》。";
        HtmlUtils.setHtmlText(tvProtocol, protencol);
        // Nickname, avatar and video count come from cached preferences, not from the network call
        // in initData, so they show whatever was last stored.
        SPUtils prefs = AppApplication.getPrefs();
        tvNick.setText(prefs.getString("sp_nick_name"));
        ImageLoader.getInstance().load(prefs.getString("sp_avatar"), ivHeader);
        tvVideoNum.setText(Html.fromHtml(ResUtils.getString(R.string.mine_video_num,
                prefs.getString("sp_video"))));
        // Six fixed entries, each made of an icon resource, a title and a description.
        vipDescList.add(new VipDesEntity(R.mipmap.icon_vip_fenxi, "监控分析", "会员授权淘宝联盟，可即时获取相关出单数据，了解最新的出单状态。"));
        vipDescList.add(new VipDesEntity(R.mipmap.icon_vip_lianjie, "好物链接", "VIP会员可直接在平台领取好物视频链接挂抖音橱窗参与带货。"));
        vipDescList.add(new VipDesEntity(R.mipmap.icon_vip_shipin, "好物视频", "VIP会员可直接在平台下载原创好物视频，发布抖音挂商品橱窗直接变现。"));
        vipDescList.add(new VipDesEntity(R.mipmap.icon_vip_chuchuang, "抖音橱窗", "抖音规则达成条件可以开通橱窗，平台免费为VIP会员开通橱窗带货功能。"));
        vipDescList.add(new VipDesEntity(R.mipmap.icon_vip_butie, "平台补贴", "VIP会员在平台下载视频发布抖音，每条视频享受平台补贴2元，年补贴约730元。"));
        vipDescList.add(new VipDesEntity(R.mipmap.icon_vip_fuchi, "新手扶持", "平台以线上课程、线下交流会等形式，为抖商新人广泛普及抖音相关运营知识。"));
        // The grid has four columns, so the six entries fill one row of four and a second row of
        // two.
        rvVipPrivilege.setLayoutManager(new NestGridLayoutManager(this, 4));
        privilegeAdapter = new MineVipPrivilegeAdapter(R.layout.item_mine_vip_privilege, vipDescList);
        rvVipPrivilege.setAdapter(privilegeAdapter);
        rvVipDeclare.setLayoutManager(new NestLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        declareAdapter = new MineVipDeclareAdapter(R.layout.item_mine_vip_declare, vipDescList);
        rvVipDeclare.setAdapter(declareAdapter);
        // All three clickable views use this activity as their listener, and onClick tells them
        // apart by view id.
        btnGoRecharge.setOnClickListener(this);
        btnRecharge.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_recharge:
                // Scrolls the page to its bottom end.
                scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            case R.id.btn_recharge:
                showPayTypeDialog();
                break;
            case R.id.tv_protocol:
                // The "intent_common_key" extra tells CommonActivity which page to show.
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", "from_type_agreement");
                CommonActivity.launch(context, bundle);
                break;
        }
    }

    private void showPayTypeDialog() {
        DialogSelectPayType dialog = new DialogSelectPayType(this, new DialogSelectPayType.CallBack() {
            @Override
            public void selectPay(int id) {
                // Only the rb_zhifubao option maps to pay type "1"; every other id maps to "2".
                if (R.id.rb_zhifubao == id) {
                    requestPayOrder("1");
                } else {
                    requestPayOrder("2");
                }
            }
        });
        // XPopup shows the dialog with a shaded background behind it.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * Pay type "1" requests the order through payVip and handles the data in onAlipayResult. Any
     * other value goes through payVipWeiXin, and the returned data is passed to PayActivity.
     */
    public void requestPayOrder(String pay_type) {
        if ("1".equals(pay_type)) {
            requestPayOrder(BasePresenter.apiService.payVip(pay_type), this::onAlipayResult);
        } else {
            requestPayOrder(BasePresenter.apiService.payVipWeiXin(pay_type), data -> PayActivity.start(context, data));
        }
    }

    private void onAlipayResult(Object data) {
        // The cast assumes the payVip response data is a String order for the payer.
        String result = (String) data;
        AlipayPayer payHelper = AlipayPayer.getInstance();
        payHelper.pay(this, result, new AlipayPayer.PayCallback() {
            @Override
            public void onSuccess(Map<String, String> map) {
                // Success requires resultStatus to be present and equal to "9000". A missing key
                // or any other status shows the failure toast.
                if (map.get("resultStatus") != null && map.get("resultStatus").equals("9000")) {
                    // The flag is stored before the event is posted, so anything that reads
                    // sp_is_vip after the event sees "1".
                    AppApplication.getPrefs().put("sp_is_vip", "1");
                    EventBus.getDefault().post(new VipStatusFreshEvent());
                    ToastUtils.show("开通成功");
                } else {
                    ToastUtils.show("开通失败");
                }
            }

            @Override
            public void onError(Exception e) {
                // A payer error only shows the exception message as a toast and leaves the VIP
                // flag as it was.
                ToastUtils.show(e.getMessage());
            }
        });
    }
}
