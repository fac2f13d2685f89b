/*
 * Copies login fields and in-progress task fields into the app-wide SPUtils cache from
 * AppApplication.getCache, and empties that cache. saveLoginInfo and saveLoginBean only delegate
 * to saveLogin.
 */
package app.helper;

import android.text.TextUtils;

import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.constant.C;
import com.zaldavan.vp.model.entity.LoginBean;

import com.blankj.utilcode.util.SPUtils;

public class SessionUtils {

    /**
     * The first eight fields are written every time, even when empty. The later ones are written
     * only when non-empty, so an empty value in a new login keeps the value stored earlier. For
     * example, a login with is_vip "1" followed by one with is_vip "" leaves "1" stored.
     */
    public static void saveLogin(final LoginBean loginBean) {

        SPUtils cache = AppApplication.getCache();
        cache.put(C.Constant.SP_MID, loginBean.getMid());
        cache.put(C.Constant.SP_INVITE_CODE, loginBean.getInvite_code());
        cache.put(C.Constant.SP_AVATAR, loginBean.getAvatar());
        cache.put(C.Constant.SP_NICK_NAME, loginBean.getNickname());
        cache.put(C.Constant.SP_PHONE, loginBean.getPhone());
        cache.put("sp_login_at", loginBean.getLogin_at());
        cache.put(C.Constant.SP_MONEY, loginBean.getMoney());
        cache.put(C.Constant.SP_VIDEO, loginBean.getVideo());
        if (!TextUtils.isEmpty(loginBean.getAuthorization())) {
            cache.put(C.Constant.SP_AUTHORIZATION, loginBean.getAuthorization());
        }
        if (!TextUtils.isEmpty(loginBean.getIs_vip())) {
            cache.put("sp_is_vip", loginBean.getIs_vip());
        }
        if (!TextUtils.isEmpty(loginBean.getVip_end_time())) {
            cache.put("sp_vip_end_time", loginBean.getVip_end_time());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_alipay())) {
            cache.put(C.Constant.SP_BIND_ALIPAY, loginBean.getBind_alipay());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_alipay())) {
            cache.put(C.Constant.SP_BIND_ALIPAY, loginBean.getBind_alipay());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_douyin())) {
            cache.put(C.Constant.SP_BIND_DOUYIN, loginBean.getBind_douyin());
        }
        if (!TextUtils.isEmpty(loginBean.getBind_taobao())) {
            cache.put(C.Constant.SP_BIND_TAOBAO, loginBean.getBind_taobao());
        }
        if (!TextUtils.isEmpty(loginBean.getAlipay_account())) {
            cache.put(C.Constant.SP_ALIPAY_ACCOUNT, loginBean.getAlipay_account());
        }
        if (!TextUtils.isEmpty(loginBean.getAlipay_realname())) {
            cache.put(C.Constant.SP_ALIPAY_REALNAME, loginBean.getAlipay_realname());
        }
    }

    /**
     * Stores the package name, app name, money and task id of the task in progress under the four
     * TaskKey keys, overwriting any earlier task.
     */
    public static void saveTaskGoing(String pkg, String appName, String taskmoney, String task_id) {
        SPUtils cache = AppApplication.getCache();
        cache.put(C.TaskKey.SP_TASK_GOING_APP_PACKAGE_NAME, pkg);
        cache.put(C.TaskKey.SP_TASK_GOING_APP__NAME, appName);
        cache.put(C.TaskKey.SP_TASK_GOING_APP_MONEY, taskmoney);
        cache.put(C.TaskKey.SP_TASK_GOING_APP_TASK_ID, task_id);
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
        // Empties the whole cache, removing task keys as well as login keys.
        AppApplication.getCache().clear();
    }

    public static void clearTask() {
        // Same call as clear(), so clearing the task also removes the stored login data and every
        // other cached value.
        AppApplication.getCache().clear();
    }


}
