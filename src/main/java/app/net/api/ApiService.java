package app.net.api;

import com.zaldavan.vp.http.converter.HttpResult;
import com.zaldavan.vp.model.entity.AdEntity;
import com.zaldavan.vp.model.entity.AppInfoEntity;
import com.zaldavan.vp.model.entity.BindInfoEntity;
import com.zaldavan.vp.model.entity.CourseEntity;
import com.zaldavan.vp.model.entity.CourseMoreEntity;
import com.zaldavan.vp.model.entity.FansListEntity;
import com.zaldavan.vp.model.entity.HomeEntity;
import com.zaldavan.vp.model.entity.HomeListEntity;
import com.zaldavan.vp.model.entity.IsNeedCodeEntity;
import com.zaldavan.vp.model.entity.LoginBean;
import com.zaldavan.vp.model.entity.MaterialListEntity;
import com.zaldavan.vp.model.entity.MessageEntity;
import com.zaldavan.vp.model.entity.MoneyEntity;
import com.zaldavan.vp.model.entity.UpgradeEntity;
import com.zaldavan.vp.model.entity.VideoDetailEntity;
import com.zaldavan.vp.model.entity.VideoOrderEntity;
import com.zaldavan.vp.model.entity.VipInfoEntity;
import com.zaldavan.vp.model.entity.WeiXinEntity;

import g.a.b0;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;


/**
 * Every call returns an Rx stream of HttpResult, decoded and checked by GsonResponseBodyConverter;
 * codes other than 0 and 1 arrive as exceptions.
 */
public interface ApiService {
    @GET("app/index")
    b0<HttpResult<HomeEntity>> getHome();

    @GET("material/index")
    b0<HttpResult<AdEntity>> getAds();

    /**
     * Form-encoded; the phone and password go in the request body, not the URL.
     */
    @FormUrlEncoded
    @POST("user/login")
    b0<HttpResult<LoginBean>> login(@Field("phone") String phone, @Field("password") String password);

    /**
     * Same path as login, but a GET, which returns a different result type.
     */
    @GET("user/login")
    b0<HttpResult<IsNeedCodeEntity>> getLoginStatus();

    @FormUrlEncoded
    @POST("sms/send")
    b0<HttpResult<Object>> sendSms(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("user/register")
    b0<HttpResult<LoginBean>> register(@Field("phone") String phone, @Field("code") String code,
                                           @Field("password") String password, @Field("invite_code") String inviteCode);

    @FormUrlEncoded
    @POST("user/password")
    b0<HttpResult<Object>> resetPassword(@Field("phone") String phone, @Field("code") String code,
                                             @Field("password_new") String passwordNew, @Field("re_password") String rePassword);

    @GET("app/agreement")
    b0<HttpResult<Object>> getAgreement();

    @GET("app/policy")
    b0<HttpResult<Object>> getPolicy();


    @Multipart
    @POST("file/upload")
    b0<HttpResult<String>> uploadFiles(@Part List<MultipartBody.Part> files);


    @FormUrlEncoded
    @POST("user/info")
    b0<HttpResult<Object>> updateUserInfo(@Field("avatar") String avatar, @Field("nickname") String userName);

    @GET("user/info")
    b0<HttpResult<LoginBean>> getUserInfo();


    @GET("app/info")
    b0<HttpResult<AppInfoEntity>> getAppInfo();

    /**
     * Shares the user/bind endpoint with bindAccount; bind_type tells the server which set of
     * fields is sent.
     */
    @FormUrlEncoded
    @POST("user/bind")
    b0<HttpResult<Object>> bindDouyin(@Field("bind_type") String bind_type, @Field("auth_code") String auth_code, @Field("douyin_url") String douyin_url);

    @FormUrlEncoded
    @POST("user/bind")
    b0<HttpResult<Object>> bindAccount(@Field("bind_type") String bind_type, @Field("alipay_account") String alipay_account, @Field("alipay_realname") String alipay_realname);

    @GET("user/bind")
    b0<HttpResult<BindInfoEntity>> getBindInfo(@Query("bind_type") String bind_type);

    /**
     * Same request as payVipWeiXin; only the expected result type differs, so pick by pay_type.
     */
    @FormUrlEncoded
    @POST("user/vip")
    b0<HttpResult<Object>> payVip(@Field("pay_type") String pay_type);

    @FormUrlEncoded
    @POST("user/vip")
    b0<HttpResult<WeiXinEntity>> payVipWeiXin(@Field("pay_type") String pay_type);

    /**
     * Paged list; page and limit are sent as query parameters on every call.
     */
    @GET("app/message")
    b0<HttpResult<MessageEntity>> getMessages(@Query("page") int page, @Query("limit") int limit);

    @GET("app/notice")
    b0<HttpResult<List<String>>> getNotices();

    @GET("course/index")
    b0<HttpResult<CourseEntity>> getCourseIndex();

    @GET("course/list")
    b0<HttpResult<CourseMoreEntity>> getCourseList(@Query("keyword") String keyword, @Query("is_hot") int is_hot, @Query("page") int page, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("course/watch")
    b0<HttpResult<Object>> watchCourse(@Field("course_id") String course_id);

    @FormUrlEncoded
    @POST("app/article")
    b0<HttpResult<Object>> getArticle(@Field("type") String type);

    @GET("video/list")
    b0<HttpResult<HomeListEntity>> getVideoList(@Query("page") int page, @Query("limit") int limit, @Query("cate_id") String cate_id, @Query("order") String order, @Query("keyword") String keyword);

    @GET("video/detail")
    b0<HttpResult<VideoDetailEntity>> getVideoDetail(@Query("video_id") String video_id);

    /**
     * Same path and field as uncollectVideo; both send an identical request.
     */
    @FormUrlEncoded
    @POST("video/collect")
    b0<HttpResult<Object>> collectVideo(@Field("video_id") String video_id);

    @FormUrlEncoded
    @POST("video/collect")
    b0<HttpResult<Object>> uncollectVideo(@Field("video_id") String video_id);

    @GET("video/collect")
    b0<HttpResult<HomeListEntity>> getCollectedVideos();

    @FormUrlEncoded
    @POST("video/order")
    b0<HttpResult<Object>> buyVideo(@Field("video_id") String video_id);

    @FormUrlEncoded
    @POST("order/url")
    b0<HttpResult<Object>> submitOrderUrl(@Field("order_no") String order_no, @Field("douyin_url") String douyin_url);


    @GET("order/list")
    b0<HttpResult<VideoOrderEntity>> getOrderList(@Query("order_status") String order_status, @Query("page") int page, @Query("limit") int limit);

    @GET("user/vip")
    b0<HttpResult<VipInfoEntity>> getVipInfo();

    @GET("fans_needs/list")
    b0<HttpResult<FansListEntity>> getFansList(@Query("status") String status, @Query("page") int page, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("fans_needs/submit")
    b0<HttpResult<Object>> submitFansNeeds(@Field("douyin_id") String douyin_id, @Field("douyin_url") String douyin_url, @Field("fans_number") String fans_number, @Field("money") String money);

    @FormUrlEncoded
    @POST("material/submit")
    b0<HttpResult<Object>> submitMaterial(@Field("content") String content, @Field("image") String image, @Field("video") String video, @Field("material_type") String material_type);

    @FormUrlEncoded
    @POST("material/share")
    b0<HttpResult<Object>> shareMaterial(@Field("material_id") String material_id);

    @GET("material/list")
    b0<HttpResult<MaterialListEntity>> getMaterialList(@Query("material_type") String material_type, @Query("page") int page, @Query("limit") int limit);

    @GET("user/cash_out")
    b0<HttpResult<MoneyEntity>> getCashOutRecords(@Query("page") int page, @Query("limit") int limit);

    @GET("user/money")
    b0<HttpResult<MoneyEntity>> getMoneyRecords(@Query("page") int page, @Query("limit") int limit);

    /**
     * money is sent as a string, exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("user/cash_out")
    b0<HttpResult<Object>> requestCashOut(@Field("money") String money);

    /**
     * version is sent as an int, comparable to AppConfig.VERSION_CODE.
     */
    @FormUrlEncoded
    @POST("app/upgrade")
    b0<HttpResult<UpgradeEntity>> checkUpgrade(@Field("platform") String platform, @Field("version") int version);
}
