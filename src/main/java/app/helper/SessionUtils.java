package app.helper;

import android.text.TextUtils;

import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.entity.LoginBean;

import com.blankj.utilcode.util.SPUtils;

public class SessionUtils {

    public static void saveLogin(final LoginBean loginBean) {

        SPUtils cache = AppApplication.getCache();
        cache.put("sp_mid", loginBean.getMid());
        cache.put("sp_invite_code", loginBean.getInvite_code());
        cache.put("sp_avatar", loginBean.getAvatar());
        cache.put("sp_nick_name", loginBean.getNickname());
        cache.put("sp_phone", loginBean.getPhone());
        cache.put("sp_login_at", loginBean.getLogin_at());
        cache.put("sp_money", loginBean.getMoney());
        cache.put("sp_video", loginBean.getVideo());
        if (!TextUtils.isEmpty(loginBean.getAuthorization())) {
            cache.put("sp_authorization", loginBean.getAuthorization());
        }
        if (!TextUtils.isEmpty(loginBean.getIs_vip())) {
            cache.put("sp_is_vip", loginBean.getIs_vip());
        }
        if (!TextUtils.isEmpty(loginBean.getVip_end_time())) {
            cache.put("sp_vip_end_time", loginBean.getVip_end_time());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_alipay())) {
            cache.put("sp_bind_alipay", loginBean.getBind_alipay());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_alipay())) {
            cache.put("sp_bind_alipay", loginBean.getBind_alipay());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_douyin())) {
            cache.put("sp_bind_douyin", loginBean.getBind_douyin());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_taobao())) {
            cache.put("sp_bind_taobao", loginBean.getBind_taobao());
        }
        if (!TextUtils.isEmpty(loginBean.getAlipay_account())) {
            cache.put("sp_alipay_account", loginBean.getAlipay_account());
        }
        if (!TextUtils.isEmpty(loginBean.getAlipay_realname())) {
            cache.put("sp_alipay_realname", loginBean.getAlipay_realname());
        }
    }

    public static void saveTaskGoing(String pkg, String appName, String taskmoney, String task_id) {
        SPUtils cache = AppApplication.getCache();
        cache.put("sp_task_going_app_package_name", pkg);
        cache.put("sp_task_going_app__name", appName);
        cache.put("sp_task_going_app_money", taskmoney);
        cache.put("sp_task_going_app_task_id", task_id);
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
