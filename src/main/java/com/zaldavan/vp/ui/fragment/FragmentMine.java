/*
 * Shows the account summary (avatar, nickname, balance, video count, VIP badge and the Douyin,
 * Taobao and Alipay binding states) from values held in the app's shared preferences, and sends
 * taps on its rows and buttons to other screens. loadData issues a presenter load and paints the
 * cached values at once; the onSuccess and showError callbacks stop the pull-to-refresh spinner,
 * and onSuccess repaints from preferences. While registered on EventBus (from inflateView until
 * onDestroy), user-info, Douyin and Taobao events repaint the screen and a VIP event starts a
 * fresh presenter load. The cached Douyin and Taobao flags also decide which screen onClick opens
 * for those rows.
 */
package com.zaldavan.vp.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.event.BindTaoBaoEvent;
import com.zaldavan.vp.model.event.DouYinFreshEvent;
import com.zaldavan.vp.model.event.UserInfoFreshEvent;
import com.zaldavan.vp.model.event.VipStatusFreshEvent;
import com.zaldavan.vp.ui.activity.MIneCollectActivity;
import com.zaldavan.vp.ui.activity.MineBalanceDetailActivity;
import com.zaldavan.vp.ui.activity.MineBindAliActivity;
import com.zaldavan.vp.ui.activity.MineBindDouYinActivity;
import com.zaldavan.vp.ui.activity.MineBindDouYinDetailActivity;
import com.zaldavan.vp.ui.activity.MineBindTaoBaoActivity;
import com.zaldavan.vp.ui.activity.MineBindTaoBaoAuthorizationActivity;
import com.zaldavan.vp.ui.activity.MineCustomerActivity;
import com.zaldavan.vp.ui.activity.MineFansNeedActivity;
import com.zaldavan.vp.ui.activity.MineInfoActivity;
import com.zaldavan.vp.ui.activity.MineInviteActivity;
import com.zaldavan.vp.ui.activity.MineMessageActivity;
import com.zaldavan.vp.ui.activity.MineRechargeActivity;
import com.zaldavan.vp.ui.activity.MineSetCoreActivity;
import com.zaldavan.vp.ui.activity.MineVideoActivity;
import com.zaldavan.vp.ui.activity.MineVipActivity;
import com.zaldavan.vp.ui.activity.MineWithDrawActivity;
import com.zaldavan.vp.ui.base.BaseFragmentX;
import com.zaldavan.vp.widgets.CustomShapeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.mvp.RequiresPresenter;
import app.presenter.UserInfoPresenter;
import app.helper.ImageLoader;
import app.helper.ToastUtils;
import app.view.MineView;
import app.helper.ResUtils;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 我的
 */
@RequiresPresenter(UserInfoPresenter.class)
public class FragmentMine extends BaseFragmentX<UserInfoPresenter> implements
        MineView,
        View.OnClickListener {

    @BindView(R.id.iv_header)
    public CircleImageView ivHeader;
    @BindView(R.id.ll_info)
    public LinearLayout llInfo;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.tv_nick)
    public TextView tvNick;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_video_num)
    public TextView tvVideoNum;
    @BindView(R.id.ll_video)
    public LinearLayout llVideo;
    @BindView(R.id.tv_scan_all)
    public TextView tvScanAll;
    @BindView(R.id.iv_1)
    public ImageView iv1;
    @BindView(R.id.iv_2)
    public ImageView iv2;
    @BindView(R.id.iv_3)
    public ImageView iv3;
    @BindView(R.id.iv_4)
    public ImageView iv4;
    @BindView(R.id.rl_mine_un_upload)
    public RelativeLayout rlMineUnUpload;
    @BindView(R.id.rl_mine_un_examine)
    public RelativeLayout rlMineUnExamine;
    @BindView(R.id.rl_mine_refuse)
    public RelativeLayout rlMineRefuse;
    @BindView(R.id.rl_mine_complete)
    public RelativeLayout rlMineComplete;
    @BindView(R.id.btn_recharge)
    public CustomShapeTextView btnRecharge;
    @BindView(R.id.btn_withdraw)
    public CustomShapeTextView btnWithdraw;
    @BindView(R.id.btn_money_detail)
    public CustomShapeTextView btnMoneyDetail;
    @BindView(R.id.tv_year_vip)
    public TextView tvYearVip;
    @BindView(R.id.rl_year_vip)
    public RelativeLayout rlYearVip;
    @BindView(R.id.tv_douyin)
    public TextView tvDouyin;
    @BindView(R.id.rl_bind_douyin)
    public RelativeLayout rlBindDouyin;
    @BindView(R.id.tv_authorize_taobao)
    public TextView tvAuthorizeTaobao;
    @BindView(R.id.rl_authorize_taobao)
    public RelativeLayout rlAuthorizeTaobao;
    @BindView(R.id.tv_bind_ali)
    public TextView tvBindAli;
    @BindView(R.id.rl_bind_ali)
    public RelativeLayout rlBindAli;
    @BindView(R.id.rl_invite)
    public RelativeLayout rlInvite;
    @BindView(R.id.rl_my_collect)
    public RelativeLayout rlMyCollect;
    @BindView(R.id.rl_fans_need)
    public RelativeLayout rlFansNeed;
    @BindView(R.id.rl_customer_service)
    public RelativeLayout rlCustomerService;
    @BindView(R.id.rl_message)
    public RelativeLayout rlMessage;
    @BindView(R.id.rl_set_core)
    public RelativeLayout rlSetCore;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;


    /**
     * Preference values cached as strings by refreshUserInfo, where "0" means not opened or not
     * bound. They stay null until the first refresh, and bindDouyin and bindTaobao are read again
     * later by onClick.
     */
    public String avatarUrl;
    public String nickName;
    public String money;
    public String isVip;
    public String videoCount;
    public String bindTaobao;
    public String bindAlipay;
    public String bindDouyin;

    public FragmentMine() {
    }

    /**
     * 刷新个人信息
     */
    private void refreshUserInfo() {
        // Reads only local preferences, so the screen shows whatever the last login response
        // stored; presenter.loadUserInfo must write these keys before onSuccess calls back in.
        SPUtils sp = AppApplication.getSp();
        avatarUrl = sp.getString(C.Constant.SP_AVATAR);
        nickName = sp.getString(C.Constant.SP_NICK_NAME);
        money = sp.getString(C.Constant.SP_MONEY);
        isVip = sp.getString("sp_is_vip");
        videoCount = sp.getString(C.Constant.SP_VIDEO);
        bindTaobao = sp.getString(C.Constant.SP_BIND_TAOBAO);
        bindAlipay = sp.getString(C.Constant.SP_BIND_ALIPAY);
        bindDouyin = sp.getString(C.Constant.SP_BIND_DOUYIN);
        // Each widget is updated only when its value is non-empty, so a missing or empty key
        // leaves the widget's current content in place instead of blanking it.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.getInstance().display(avatarUrl, ivHeader);
        }
        if (!TextUtils.isEmpty(nickName)) {
            tvNick.setText(nickName);
        }
        if (!TextUtils.isEmpty(money)) {
            // The string resource is formatted with the amount and then parsed as HTML, so any
            // markup in the resource is rendered as styled text.
            tvMoney.setText(Html.fromHtml(ResUtils.getFormattedString(R.string.mine_account_money, money)));
        }
        // Any non-empty value other than exactly "0" counts as VIP and shows the badge and sets
        // the VIP row text. A "0" only hides the badge and does not reset tvYearVip.
        if (!TextUtils.isEmpty(isVip)) {
            if ("0".equals(isVip)) {//0是未开通，1是已开通
                ivVip.setVisibility(View.GONE);
            } else {
                ivVip.setVisibility(View.VISIBLE);
                tvYearVip.setText("已开通");
            }
        }
        if (!TextUtils.isEmpty(videoCount)) {
            tvVideoNum.setText(Html.fromHtml(ResUtils.getFormattedString(R.string.mine_video_num, videoCount)));
        }
        // The binding flags follow the same rule: only an exact "0" shows the unbound text, and
        // any other non-empty value, such as "1" or "2", shows the bound text.
        if (!TextUtils.isEmpty(bindDouyin)) {
            if ("0".equals(bindDouyin)) {//0是未开通，1是已开通
                tvDouyin.setText("未绑定");
            } else {
                tvDouyin.setText("已绑定");
            }
        }
        if (!TextUtils.isEmpty(bindTaobao)) {
            if ("0".equals(bindTaobao)) {//0是未开通，1是已开通
                tvAuthorizeTaobao.setText("未授权");
            } else {
                tvAuthorizeTaobao.setText("已授权");
            }
        }
        if (!TextUtils.isEmpty(bindAlipay)) {
            if ("0".equals(bindAlipay)) {//0是未开通，1是已开通
                tvBindAli.setText("未绑定");
            } else {
                tvBindAli.setText("已绑定");
            }
        }

    }

    public static FragmentMine newInstance() {

        // The argument bundle is empty; the fragment reads all of its data from preferences
        // instead.
        Bundle args = new Bundle();

        FragmentMine fragment = new FragmentMine();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        // The cached preference values are painted right after the load is issued, so they appear
        // without waiting for onSuccess, which repaints once the load reports back.
        showLoading();
        presenter.loadUserInfo();
        refreshUserInfo();
    }

    @Override
    public void initView() {
        // Every clickable view uses this fragment as its listener, and onClick tells them apart by
        // view id.
        llInfo.setOnClickListener(this);
        btnRecharge.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        btnMoneyDetail.setOnClickListener(this);
        llVideo.setOnClickListener(this);
        rlMineUnUpload.setOnClickListener(this);
        rlMineUnExamine.setOnClickListener(this);
        rlMineRefuse.setOnClickListener(this);
        rlMineComplete.setOnClickListener(this);
        rlYearVip.setOnClickListener(this);
        rlBindDouyin.setOnClickListener(this);
        rlAuthorizeTaobao.setOnClickListener(this);
        rlBindAli.setOnClickListener(this);
        rlInvite.setOnClickListener(this);
        rlMyCollect.setOnClickListener(this);
        rlFansNeed.setOnClickListener(this);
        rlCustomerService.setOnClickListener(this);
        rlMessage.setOnClickListener(this);
        rlSetCore.setOnClickListener(this);
        // A pull only reloads through the presenter. The spinner stays visible until onSuccess or
        // showError turns it off.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadUserInfo();
            }
        });
    }

    @Override
    public void showError(int code, String msg) {
        // Values already on screen are kept, because no repaint happens on error.
        ToastUtils.showToast(msg);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        // Ids with no case here fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.ll_info://个人信息详情
                MineInfoActivity.launch(getContext(), null);
                break;
            case R.id.btn_recharge://充值
                MineRechargeActivity.start(getContext(), null);
                break;
            case R.id.btn_withdraw://提现
                MineWithDrawActivity.start(getContext(), null);
                break;
            case R.id.btn_money_detail://明细
                MineBalanceDetailActivity.start(getContext(), null);
                break;
            case R.id.ll_video://视频
                MineVideoActivity.start(getContext(), null);
                break;
            case R.id.rl_mine_un_upload://待上传
                // Each status row opens the same video screen with its own string code, "0" to
                // "3", under the common intent key. The bundles need separate names because all
                // switch cases share one scope.
                Bundle bundle = new Bundle();
                bundle.putString(C.IntentKey.INTENT_COMMON_KEY, "0");
                MineVideoActivity.start(getContext(), bundle);
                break;
            case R.id.rl_mine_un_examine://待审核
                Bundle bundle1 = new Bundle();
                bundle1.putString(C.IntentKey.INTENT_COMMON_KEY, "1");
                MineVideoActivity.start(getContext(), bundle1);
                break;
            case R.id.rl_mine_refuse://被拒绝
                Bundle bundle2 = new Bundle();
                bundle2.putString(C.IntentKey.INTENT_COMMON_KEY, "2");
                MineVideoActivity.start(getContext(), bundle2);
                break;
            case R.id.rl_mine_complete://已完成
                Bundle bundle3 = new Bundle();
                bundle3.putString(C.IntentKey.INTENT_COMMON_KEY, "3");
                MineVideoActivity.start(getContext(), bundle3);
                break;
            case R.id.rl_year_vip://vip
                MineVipActivity.start(getContext(), null);
                break;
            case R.id.rl_bind_douyin://绑定抖音
                // This uses the flag from the last refreshUserInfo. Only an exact "0" opens the
                // binding screen; "1", any other value, or null (before the first refresh) opens
                // the detail screen.
                if ("0".equals(bindDouyin)) {//0是未开通，1是已开通
                    MineBindDouYinActivity.start(getContext(), null);//绑定抖音
                } else {
                    MineBindDouYinDetailActivity.start(getContext(), null);

                }
                break;
            case R.id.rl_authorize_taobao://授权淘宝
                if ("0".equals(bindTaobao)) {//0是未开通，1是已开通
                    // An unbound Taobao account opens the authorization screen, passing the URL
                    // from the constants and a title from resources. Any other flag value,
                    // including null, opens the bound-account screen instead.
                    MineBindTaoBaoAuthorizationActivity.launch(getContext(), C.Constant.getTaobaoAuthorizationUrl(), ResUtils.getString(R.string.mine_taobao_title));
                } else {
                    MineBindTaoBaoActivity.launch(getContext(), null);
                }
                break;
            case R.id.rl_bind_ali://绑定支付宝
                MineBindAliActivity.start(getContext(), null);
                break;
            case R.id.rl_invite://推广
                MineInviteActivity.start(getContext(), null);
                break;
            case R.id.rl_my_collect://我的收藏
                MIneCollectActivity.start(getContext(), null);
                break;
            case R.id.rl_fans_need://粉丝需求
                MineFansNeedActivity.launch(getContext(), null);
                break;
            case R.id.rl_customer_service:
                MineCustomerActivity.launch(getContext(), null);
                break;
            case R.id.rl_message://消息
                MineMessageActivity.start(getContext(), null);
                break;
            case R.id.rl_set_core:
                MineSetCoreActivity.start(getContext(), null);
                break;
        }
    }


    @Override
    public View inflateView(LayoutInflater inflater,
                            @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // This registration is paired with the unregister in onDestroy. Together they keep the
        // subscriber methods below live for the whole fragment lifetime, not just while the view
        // exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs the handler on the thread that posts the event. refreshUserInfo touches views,
     * so these events must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfoFreshEvent event) {
        refreshUserInfo();
    }

    /**
     * A VIP change triggers a full presenter load instead of a repaint. The new state reaches the
     * screen through onSuccess.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(VipStatusFreshEvent event) {
        presenter.loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DouYinFreshEvent event) {
        refreshUserInfo();
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(BindTaoBaoEvent event) {
        refreshUserInfo();
    }

    @Override
    public void onSuccess() {
        // Ending the spinner here and in showError covers both outcomes of a pull-to-refresh.
        swipeRefresh.setRefreshing(false);
        refreshUserInfo();
    }
}
