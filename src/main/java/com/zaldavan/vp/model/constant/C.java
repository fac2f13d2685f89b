/*
 * Groups the app's global constants into nested static classes: preference key names, intent extra
 * keys, settings keys, notification-channel values, page size, storage paths and task state. Most
 * members are fixed strings, but some are computed. The authorization URL embeds the current login
 * token on each call. The channel strings are built from the app name when ChannelAbout is first
 * loaded. The FilePath helpers look up directories through AppApplication at call time, so they
 * depend on its onCreate having set the instance.
 */
package com.zaldavan.vp.model.constant;

import android.os.Environment;

import app.helper.AuthorizationUtils;

import com.zaldavan.vp.app.AppApplication;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SDCardUtils;
import app.helper.ToastUtils;

import java.io.File;

/**
 * 全局常量
 */
public class C {

    /**
     * 公共常量
     */
    public static class Constant {

        /**
         * 微信AppID
         */
        public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

        /*淘宝授权URL, state 为当前登录的账号*/
        public static String getTaobaoAuthorizationUrl() {
            // The state parameter carries AuthorizationUtils.getAuthorization(), which is read on
            // each call, so a new login token shows up in the next URL built.
            return "https://oauth.taobao.com/authorize?client_id=YOUR_TAOBAO_CLIENT_ID&response_type=code&redirect_uri=https://callback.example/index/taobao/auth&state=" + AuthorizationUtils.getAuthorization() + "&view=wap";
        }

        /**
         * Seven days in milliseconds: 7 * 24 * 60 * 60 * 1000 = 604,800,000. This fits in an int
         * before it is widened to long.
         */
        public static final long TOKEN_OVER_TIME = 7 * 24 * 60 * 60 * 1000;

        /**
         * These are names of preference entries. SP_CACHE_NAME is different: AppApplication uses
         * it as the SPUtils file name, not as a key.
         */
        public static final String SP_AUTHORIZATION = "sp_authorization";
        public static final String SP_AVATAR        = "sp_avatar";
        public static final String SP_MID           = "sp_mid";
        public static final String SP_NICK_NAME     = "sp_nick_name";
        public static final String SP_PHONE         = "sp_phone";
        public static final String SP_INVITE_CODE   = "sp_invite_code";
        public static final String SP_CACHE_NAME    = "sp_css_cache";
        public static final String SP_ALIPAY_ACCOUNT        = "sp_alipay_account";      //支付宝绑定
        public static final String SP_ALIPAY_REALNAME       = "sp_alipay_realname";     //支付宝绑定
        public static final String SP_LOGIN_AT      = "sp_login_at";
        public static final String SP_DEVICE_ID     = "sp_device_Id";
        public static final String SP_BIND_ALIPAY   = "sp_bind_alipay";
        public static final String SP_BIND_DOUYIN   = "sp_bind_douyin";
        public static final String SP_BIND_TAOBAO   = "sp_bind_taobao";
        public static final String SP_MONEY         = "sp_money";
        public static final String SP_IS_VIP        = "sp_is_vip";      //是否为VIP
        public static final String SP_VIP_END_TIME  = "sp_vip_end_time";      //VIP结束时间
        public static final String SP_WITHDRAW_FEE  = "sp_withdraw_fee";      //提现手续费
        public static final String SP_WITHDRAW_FEE_FORMAT   = "sp_withdraw_fee_format";      //提现手续费
        public static final String SP_VIDEO    = "sp_video";
                /**
                 * Connect, read and write timeouts, each 60 * 1000 = 60,000 ms.
                 */
                public static final long TIME_OUT_CONNECT   = 60 * 1000;
        public static final long TIME_OUT_READ      = 60 * 1000;
        public static final long TIME_OUT_WRITE     = 60 * 1000;

    }

    /**
     * 各界面传递Key
     */
    public static class IntentKey {
        /**
         * FROM_TYPE is the extra's key, and the FROM_TYPE_* strings are the values put under it to
         * tell the opened screen which document to show.
         */
        public static final String FROM_TYPE                    = "intent_from";
        public static final String FROM_TYPE_AGREEMENT          = "from_type_agreement";        //用户协议
        public static final String FROM_TYPE_POLICY             = "from_type_policy";           //隐私政策
        public static final String FROM_TYPE_DISCLAIMER         = "from_type_disclaimer";       //免责声明
        public static final String FROM_TYPE_GUIDE              = "from_type_guide";            //新手指导
        public static final String INTENT_DIALOG_TITLE          = "intent_dialog_title";        //dialog标题
        public static final String INTENT_DIALOG_CONTENT        = "intent_dialog_content";      //dialog内容
        public static final String INTENT_DIALOG_CONTENT_SUB    = "intent_dialog_content_sub";  //dialog内容-次要标题
        public static final String INTENT_DIALOG_CANCEL         = "intent_dialog_cancel";       //dialog取消按钮名称
        public static final String INTENT_DIALOG_CONFIRM        = "intent_dialog_confirm";      //dialog确认按钮名称
        public static final String INTENT_DIALOG_CANCEL_VISIABLE = "intent_dialog_cancel_visiable";//dialog是否显示取消按钮
        public static final String INTENT_DIALOG_TEXT_COLOR     = "intent_dialog_text_color";
        public static final String INTENT_DIALOG_URL            = "intent_dialog_url";          //dialog链接
        public static final String INTENT_DIALOG_IS_WEB         = "intent_dialog_is_web";
        public static final String INTENT_DIALOG_EDIT_VISIABLE  = "intent_dialog_edit_visiable";    //编辑框是否可见
        public static final String INTENT_SPLASH                = "splash";    //启动图标记
        public static final String INTENT_COMMON_KEY    = "intent_common_key";
        public static final String INTENT_COMMON_KEY2   = "intent_common_key1";
        public static final String INTENT_COMMON_KEY3   = "intent_common_key3";
        public static final String INTENT_COMMON_KEY4   = "intent_common_key4";
        public static final String INTENT_COMMON_KEY5   = "intent_common_key5";
    }

    /**
     *  系统设置
     */
    public static class SetCoreKey{
        public static final String SP_SET_CORE_CB_NOTIFY   = "sp_set_core_cb_notify";
        public static final String SP_SET_CORE_CB_DELETE_APK   = "sp_set_core_cb_delete_apk";
        public static final String SP_SET_CORE_CB_WIFI   = "sp_set_core_cb_wifi";
    }

    /**
     * 通知渠道
     */
    public static class ChannelAbout {

        /**
         * AppUtils.getAppName() is evaluated once, when ChannelAbout is first initialised. For
         * example, an app named "X" gives "channel_id_X" and "channel_name_X".
         */
        public static final String CHANNEL_ID = "channel_id_" + AppUtils.getAppName();                // channelId
        public static final String CHANNEL_NAME = "channel_name_" + AppUtils.getAppName();            // channelName
        public static final String CHANNEL_DESCRIPTION = "channel_description_" + AppUtils.getAppName();         // channelDescription

        public static final int NOTIFICATION_ID = 56612;                        //通知ID
        public static final String CONTENT_TITLE = "小助手运行中";                   //通知标题
    }
    /**
     * 分页
     */
    public static class Page {
        /**
         * Number of items requested per page.
         */
        public static final int PAGE_LIMIT = 10;
    }


    /**
     *  存储路径
     */
    public static class FilePath{

        /**
         * 获取系统相册
         */
        public static String getSystemGalleryPath() {
            // Returns a string ending in a slash, "<external root>/DCIM/Camera/", so callers can
            // append a file name directly.
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        }


        /**
         * 下载目录路径
         */
        public static String getFilePath(){
            // Returns the app-specific Downloads folder, or null plus a toast when external
            // storage is not enabled. AppApplication passes this value to FileDownloadUtils at
            // startup.
            String path = null;
            if (SDCardUtils.isSDCardEnableByEnvironment()){
                path = AppApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }else{
                ToastUtils.show("请插入Sdcard");
            }
            return path;
        }

        /**
         * 图片目录路径
         */
        public static File getPicturesDirectory(){
            // Same check as getFilePath, but returns the app-specific Pictures folder as a File,
            // or null.
            File path = null;
            if (SDCardUtils.isSDCardEnableByEnvironment()){
                path = AppApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }else{
                ToastUtils.show("请插入Sdcard");
            }
            return path;
        }
    }
    /**
     *  任务信息
     */
    public static class TaskKey{
        /**
         * These two are mutable statics holding the current install task's package and file path
         * in memory, so they return to "" on process restart; the SP_TASK_* strings below are
         * preference key names instead.
         */
        public static String TASK_INSTALL_APP_PACKAGE_NAME = "";
        public static String TASK_INSTALL_APP_FILEPATH = "";
        public static final String SP_TASK_APP_NUMBER = "sp_task_app_number";                   //已安装APP今日完成任务数
        public static final String SP_TASK_GAME_NUMBER = "sp_task_game_number";                 //已安装游戏今日完成任务数
        public static final String SP_TASK_SIGN_NUMBER = "sp_task_sign_number";                 //签到今日完成任务数
        public static final String SP_TASK_EXAMINE_NUMBER = "sp_task_examine_number";           //审核今日完成任务数
        public static final String SP_TASK_GOING_APP_PACKAGE_NAME = "sp_task_going_app_package_name";    //进行中APP的包名
        public static final String SP_TASK_GOING_APP__NAME = "sp_task_going_app__name";    //进行中APP的名称
        public static final String SP_TASK_GOING_APP_MONEY = "sp_task_going_app_money";    //进行中APP的金额
        public static final String SP_TASK_GOING_APP_TASK_ID = "sp_task_going_app_task_id";     //进行中APP的任务ID
    }
}
