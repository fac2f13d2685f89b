/*
 * Declares the server's endpoints for Retrofit: each method becomes a call on a path relative to
 * the base URL and returns an Observable emitting one HttpResult envelope once subscribed.
 * Form-encoded POSTs send their @Field values as the request body, GETs put @Query values in the
 * URL, and Retrofit leaves out any parameter passed as null. Several paths have both a GET that
 * reads and a POST that writes. The response converter may set an envelope's data to null when the
 * server sends empty data, so callers must expect null data.
 */
package app.net.api;

import app.net.converter.HttpResult;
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;


public interface ApiService {
    @GET("app/index")
    Observable<HttpResult<HomeEntity>> getHome();

    @GET("material/index")
    Observable<HttpResult<AdEntity>> getAds();

    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<LoginBean>> login(@Field("phone") String phone, @Field("password") String password);

    @GET("user/login")
    Observable<HttpResult<IsNeedCodeEntity>> getLoginStatus();

    @FormUrlEncoded
    @POST("sms/send")
    Observable<HttpResult<Object>> sendSms(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("user/register")
    Observable<HttpResult<LoginBean>> register(@Field("phone") String phone, @Field("code") String code,
                                           @Field("password") String password, @Field("invite_code") String inviteCode);

    @FormUrlEncoded
    @POST("user/password")
    Observable<HttpResult<Object>> resetPassword(@Field("phone") String phone, @Field("code") String code,
                                             @Field("password_new") String passwordNew, @Field("re_password") String rePassword);

    @GET("app/agreement")
    Observable<HttpResult<Object>> getAgreement();

    @GET("app/policy")
    Observable<HttpResult<Object>> getPolicy();


    @Multipart
    @POST("file/upload")
    Observable<HttpResult<String>> uploadFiles(@Part List<MultipartBody.Part> files);


    @FormUrlEncoded
    @POST("user/info")
    Observable<HttpResult<Object>> updateUserInfo(@Field("avatar") String avatar, @Field("nickname") String nickname);

    @GET("user/info")
    Observable<HttpResult<LoginBean>> getUserInfo();


    @GET("app/info")
    Observable<HttpResult<AppInfoEntity>> getAppInfo();

    @FormUrlEncoded
    @POST("user/bind")
    Observable<HttpResult<Object>> bindDouyin(@Field("bind_type") String bind_type, @Field("auth_code") String auth_code, @Field("douyin_url") String douyin_url);

    /**
     * Posts to the same path as bindDouyin and differs only in the fields sent alongside
     * bind_type.
     */
    @FormUrlEncoded
    @POST("user/bind")
    Observable<HttpResult<Object>> bindAccount(@Field("bind_type") String bind_type, @Field("alipay_account") String alipay_account, @Field("alipay_realname") String alipay_realname);

    @GET("user/bind")
    Observable<HttpResult<BindInfoEntity>> getBindInfo(@Query("bind_type") String bind_type);

    @FormUrlEncoded
    @POST("user/vip")
    Observable<HttpResult<Object>> payVip(@Field("pay_type") String pay_type);

    @FormUrlEncoded
    @POST("user/vip")
    Observable<HttpResult<WeiXinEntity>> payVipWeiXin(@Field("pay_type") String pay_type);

    /**
     * Same request as rechargeWeiXin; only the expected result type differs, so pick by pay_type.
     */
    @FormUrlEncoded
    @POST("user/recharge")
    Observable<HttpResult<Object>> recharge(@Field("money") String money, @Field("pay_type") String pay_type);

    @FormUrlEncoded
    @POST("user/recharge")
    Observable<HttpResult<WeiXinEntity>> rechargeWeiXin(@Field("money") String money, @Field("pay_type") String pay_type);

    @GET("app/message")
    Observable<HttpResult<MessageEntity>> getMessages(@Query("page") int page, @Query("limit") int limit);

    @GET("app/notice")
    Observable<HttpResult<List<String>>> getNotices();

    @GET("course/index")
    Observable<HttpResult<CourseEntity>> getCourseIndex();

    @GET("course/list")
    Observable<HttpResult<CourseMoreEntity>> getCourseList(@Query("keyword") String keyword, @Query("is_hot") int is_hot, @Query("page") int page, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("course/watch")
    Observable<HttpResult<Object>> watchCourse(@Field("course_id") String course_id);

    @FormUrlEncoded
    @POST("app/article")
    Observable<HttpResult<Object>> getArticle(@Field("type") String type);

    @GET("video/list")
    Observable<HttpResult<HomeListEntity>> getVideoList(@Query("page") int page, @Query("limit") int limit, @Query("cate_id") String cate_id, @Query("order") String order, @Query("keyword") String keyword);

    @GET("video/detail")
    Observable<HttpResult<VideoDetailEntity>> getVideoDetail(@Query("video_id") String video_id);

    @FormUrlEncoded
    @POST("video/collect")
    Observable<HttpResult<Object>> collectVideo(@Field("video_id") String video_id);

    @FormUrlEncoded
    @POST("video/collect")
    Observable<HttpResult<Object>> uncollectVideo(@Field("video_id") String video_id);

    @GET("video/collect")
    Observable<HttpResult<HomeListEntity>> getCollectedVideos();

    @FormUrlEncoded
    @POST("video/order")
    Observable<HttpResult<Object>> buyVideo(@Field("video_id") String video_id);

    @FormUrlEncoded
    @POST("order/url")
    Observable<HttpResult<Object>> submitOrderUrl(@Field("order_no") String order_no, @Field("douyin_url") String douyin_url);


    @GET("order/list")
    Observable<HttpResult<VideoOrderEntity>> getOrderList(@Query("order_status") String order_status, @Query("page") int page, @Query("limit") int limit);

    @GET("user/vip")
    Observable<HttpResult<VipInfoEntity>> getVipInfo();

    @GET("fans_needs/list")
    Observable<HttpResult<FansListEntity>> getFansList(@Query("status") String status, @Query("page") int page, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("fans_needs/submit")
    Observable<HttpResult<Object>> submitFansNeeds(@Field("douyin_id") String douyin_id, @Field("douyin_url") String douyin_url, @Field("fans_number") String fans_number, @Field("money") String money);

    @FormUrlEncoded
    @POST("material/submit")
    Observable<HttpResult<Object>> submitMaterial(@Field("content") String content, @Field("image") String image, @Field("video") String video, @Field("material_type") String material_type);

    @FormUrlEncoded
    @POST("material/share")
    Observable<HttpResult<Object>> shareMaterial(@Field("material_id") String material_id);

    @GET("material/list")
    Observable<HttpResult<MaterialListEntity>> getMaterialList(@Query("material_type") String material_type, @Query("page") int page, @Query("limit") int limit);

    @GET("user/cash_out")
    Observable<HttpResult<MoneyEntity>> getCashOutRecords(@Query("page") int page, @Query("limit") int limit);

    @GET("user/money")
    Observable<HttpResult<MoneyEntity>> getMoneyRecords(@Query("page") int page, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("user/cash_out")
    Observable<HttpResult<Object>> requestCashOut(@Field("money") String money);

    @FormUrlEncoded
    @POST("app/upgrade")
    Observable<HttpResult<UpgradeEntity>> checkUpgrade(@Field("platform") String platform, @Field("version") int version);
}
