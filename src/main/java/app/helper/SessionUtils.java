package app.helper;

import android.text.TextUtils;

import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.LoginBean;

import com.blankj.utilcode.util.SPUtils;

public class SessionUtils {

    public static void saveLogin(final LoginBean loginBean) {

        SPUtils appApplication = AppApplication.getCache();
        appApplication.put("sp_mid", loginBean.getMid());
        appApplication.put("sp_invite_code", loginBean.getInvite_code());
        appApplication.put("sp_avatar", loginBean.getAvatar());
        appApplication.put("sp_nick_name", loginBean.getNickname());
        appApplication.put("sp_phone", loginBean.getPhone());
        appApplication.put("sp_login_at", loginBean.getLogin_at());
        appApplication.put("sp_money", loginBean.getMoney());
        appApplication.put("sp_video", loginBean.getVideo());
        if (!TextUtils.isEmpty(loginBean.getAuthorization())) {
            appApplication.put("sp_authorization", loginBean.getAuthorization());
        }
        if (!TextUtils.isEmpty(loginBean.getIs_vip())) {
            appApplication.put("sp_is_vip", loginBean.getIs_vip());
        }
        if (!TextUtils.isEmpty(loginBean.getVip_end_time())) {
            appApplication.put("sp_vip_end_time", loginBean.getVip_end_time());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_alipay())) {
            appApplication.put("sp_bind_alipay", loginBean.getBind_alipay());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_alipay())) {
            appApplication.put("sp_bind_alipay", loginBean.getBind_alipay());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_douyin())) {
            appApplication.put("sp_bind_douyin", loginBean.getBind_douyin());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_taobao())) {
            appApplication.put("sp_bind_taobao", loginBean.getBind_taobao());
        }
        if (!TextUtils.isEmpty(loginBean.getAlipay_account())) {
            appApplication.put("sp_alipay_account", loginBean.getAlipay_account());
        }
        if (!TextUtils.isEmpty(loginBean.getAlipay_realname())) {
            appApplication.put("sp_alipay_realname", loginBean.getAlipay_realname());
        }
    }

    public static void saveTaskGoing(String pkg, String appName, String taskmoney, String task_id) {
        SPUtils appApplication = AppApplication.getCache();
        appApplication.put("sp_task_going_app_package_name", pkg);
        appApplication.put("sp_task_going_app__name", appName);
        appApplication.put("sp_task_going_app_money", taskmoney);
        appApplication.put("sp_task_going_app_task_id", task_id);
    }

    public static void saveLoginInfo(LoginBean loginBean) {
        saveLogin(loginBean);
    }

    public static void saveLoginBean(LoginBean loginBean) {
        saveLogin(loginBean);
    }

    /**
     * Forgets the session: the stored mid is what marks a user as logged in.
     */
    public static void clear() {
        AppApplication.getCache().clear();
    }

    public static void clearTask() {
        AppApplication.getCache().clear();
    }


}
