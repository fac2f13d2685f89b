package app.helper;

import android.text.TextUtils;

import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.LoginBean;

import e.g.b.r1;

public class SessionUtils {

    public static void saveLogin(final LoginBean loginBean) {

        r1 appApplication = AppApplication.b();
        appApplication.G("sp_mid", loginBean.getMid());
        appApplication.G("sp_invite_code", loginBean.getInvite_code());
        appApplication.G("sp_avatar", loginBean.getAvatar());
        appApplication.G("sp_nick_name", loginBean.getNickname());
        appApplication.G("sp_phone", loginBean.getPhone());
        appApplication.G("sp_login_at", loginBean.getLogin_at());
        appApplication.G("sp_money", loginBean.getMoney());
        appApplication.G("sp_video", loginBean.getVideo());
        if (!TextUtils.isEmpty(loginBean.getAuthorization())) {
            appApplication.G("sp_authorization", loginBean.getAuthorization());
        }
        if (!TextUtils.isEmpty(loginBean.getIs_vip())) {
            appApplication.G("sp_is_vip", loginBean.getIs_vip());
        }
        if (!TextUtils.isEmpty(loginBean.getVip_end_time())) {
            appApplication.G("sp_vip_end_time", loginBean.getVip_end_time());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_alipay())) {
            appApplication.G("sp_bind_alipay", loginBean.getBind_alipay());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_alipay())) {
            appApplication.G("sp_bind_alipay", loginBean.getBind_alipay());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_douyin())) {
            appApplication.G("sp_bind_douyin", loginBean.getBind_douyin());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_taobao())) {
            appApplication.G("sp_bind_taobao", loginBean.getBind_taobao());
        }
        if (!TextUtils.isEmpty(loginBean.getAlipay_account())) {
            appApplication.G("sp_alipay_account", loginBean.getAlipay_account());
        }
        if (!TextUtils.isEmpty(loginBean.getAlipay_realname())) {
            appApplication.G("sp_alipay_realname", loginBean.getAlipay_realname());
        }
    }

    public static void saveTaskGoing(String pkg, String appName, String taskmoney, String task_id) {
        r1 appApplication = AppApplication.b();
        appApplication.G("sp_task_going_app_package_name", pkg);
        appApplication.G("sp_task_going_app__name", appName);
        appApplication.G("sp_task_going_app_money", taskmoney);
        appApplication.G("sp_task_going_app_task_id", task_id);
    }

    public static void clearTask() {
        AppApplication.b().d();
    }


}
