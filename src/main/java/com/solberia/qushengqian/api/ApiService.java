/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, one method per server path,
 * each returning an RxJava 1 Observable that yields a deserialized bean. Arguments travel in one
 * of three ways. @Query and @QueryMap put them in the URL, even for POST calls. @Field and
 * @FieldMap send a form-encoded body and need the method's @FormUrlEncoded. @PartMap sends
 * multipart parts under @Multipart. Login, user and profit calls wrap their payload in
 * ResponseData, whose code ProgressObserver checks before handing the result on.
 */
package com.solberia.qushengqian.api;

import com.solberia.qushengqian.bean.CategoryInfo;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.bean.CommonData;
import com.solberia.qushengqian.bean.GoodsData;
import com.solberia.qushengqian.bean.GoodsDetailRes;
import com.solberia.qushengqian.bean.GoodsListInfo;
import com.solberia.qushengqian.bean.HomeHeadData;
import com.solberia.qushengqian.bean.HotKey;
import com.solberia.qushengqian.bean.ResponseData;
import com.solberia.qushengqian.bean.ResultListData;
import com.solberia.qushengqian.bean.SeckillInfo;
import com.solberia.qushengqian.bean.VersionData;
import com.solberia.qushengqian.bean.goods.ResponseTaoToken;
import com.solberia.qushengqian.bean.login.ResponseCheckCode;
import com.solberia.qushengqian.bean.login.ResponseCheckMobile;
import com.solberia.qushengqian.bean.login.ResponseDeviceLog;
import com.solberia.qushengqian.bean.login.ResponseGetPupil;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.bean.login.ResponseMobileVerify;
import com.solberia.qushengqian.bean.profit.ResponseNewUserReward;
import com.solberia.qushengqian.bean.profit.ResponseUserProfit;
import com.solberia.qushengqian.bean.profit.ResponseWithdraw;
import com.solberia.qushengqian.bean.profit.ResponseWithdrawRecord;
import com.solberia.qushengqian.bean.user.ResponseActivityNewUser;
import com.solberia.qushengqian.bean.user.ResponseFans;
import com.solberia.qushengqian.bean.user.ResponseTaoBaoBind;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    /**
     * 获取版本信息
     *
     * @return
     */
    @POST("/config/getVersion")
    Observable<VersionData> getVersion();


    /**
     * 首页  优惠券列表
     */
    @POST("/coupon/index")
    Observable<GoodsData> getCouponList(@Query("page") int page,
                                        @Query("pageSize") int pageSize);


    /**
     * 获取子分类
     *
     * @param c_id 主分类
     * @return
     */
    @POST("/category/getsubcategory")
    Observable<ResultListData<Classify>> getSubCategory(@Query("c_id") String c_id);

    /**
     * 商品首页  九块九 活动 列表
     */
    @POST("/ninepointnine/activitylist")
    Observable<GoodsData> getActivityList(@Query("id") String id,
                                          @Query("page") int page,
                                          @Query("pageSize") int pageSize);

    /**
     * 精选  优惠券列表
     */
    @POST("/choiceness/coupon")
    Observable<GoodsData> getChoicenessCoupons(@Query("c_id") String c_id,
                                               @Query("page") int page,
                                               @Query("pageSize") int pageSize,
                                               @Query("sort") String sort);

    /**
     * 商品详情页接口
     *
     * @param num_iid    淘宝商品ID
     * @param detail_url 淘宝商品详情
     * @return
     */
    @POST("/detail/index")
    Observable<GoodsDetailRes> getGoodsDetail(@Query("num_iid") String num_iid,
                                              @Query("detail_url") String detail_url);

    /**
     * 商品列表接口
     *
     * @param scenario 场景
     * @param page     当前页面
     * @param pageSize 页面记录数
     * @return
     */
    @POST("/goods/list")
    Observable<GoodsData> getGoodsList(@Query("scenario") String scenario, @Query("c_id") String c_id,
                                       @Query("page") int page,
                                       @Query("pageSize") int pageSize,
                                       @Query("sort") String sort);

    /**
     * 关键字搜索
     *
     * @param id   主分类
     * @param keys 关键词
     * @param page 页码
     * @param sort 排序
     * @return
     */
    @POST("/search/index")
    Observable<GoodsData> searchGoods(@Query("id") String id, @Query("keys") String keys, @Query("page") int page, @Query("sort") String sort);

    /**
     * 推送token设置
     *
     * @param device 设备
     * @param type   key类型
     * @param key    推送token
     * @return
     */
    @FormUrlEncoded
    @POST("/push/key/update")
    Observable<CommonData> updatePushKey(@Field("device") String device,
                                         @Field("type") String type,
                                         @Field("key") String key);

    /**
     * 上传统计数据
     *
     * @return
     */
    @GET("/a.gif")
    @Headers({"url_name:MOBAN"})
    Observable<Object> reportEvent(@Query("cmd") String cmd,
                                   @Query("eventId") String eventId,
                                   @Query("position") String position,
                                   @Query("version") String version,
                                   @Query("device") String device,
                                   @Query("channel") String channel,
                                   @Query("mobile-brand") String mobileBrand,
                                   @Query("mobile-model") String mobileModel,
                                   @Query("os-version") String osVersion,
                                   @Query("BCopenId") String BCopenId,
                                   @Query("BCuserid") String BCuserId);


    /**
     * 校验手机号是否注册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/index/checkmobile")
    Observable<ResponseData<ResponseCheckMobile>> checkMobile(@FieldMap Map<String, Object> params);

    /**
     * 获取主分类
     *
     * @return
     */
    @POST("/category/tab")
    Observable<ResultListData<Classify>> getCategoryTab();

    /**
     * 获取九块九子导航
     *
     * @return
     */
    @POST("/category/ninepointninesubnav")
    Observable<ResultListData<Classify>> getNinePointNineSubNav(@Query("c_id") String c_id);


    /**
     * 秒杀接口
     *
     * @return
     */
    @POST("/seckill/list")
    Observable<GoodsData> getSeckillList(@Query("seckill_id") String seckill_id,
                                         @Query("page") int page,
                                         @Query("pageSize") int pageSize);

    /**
     * 九块九
     *
     * @return
     */
    @POST("/ninepointnine/list")
    Observable<GoodsData> getNinePointNineList(@Query("c_id") String c_id,
                                               @Query("page") int page,
                                               @Query("pageSize") int pageSize,
                                               @Query("sort") String sort);

    /**
     * 获取验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/index/mobileVerify")
    Observable<ResponseData<ResponseMobileVerify>> mobileVerify(@FieldMap Map<String, Object> params);

    /**
     * 首页 九块九
     * @return
     */
    @POST("/ninepointnine/index")
    Observable<ResultListData<GoodsListInfo>> getNinePointNineIndex();

    /**
     * 精选首页头部数据
     * @return
     */
    @POST("/choiceness/index")
    Observable<HomeHeadData> getChoicenessIndex(@Query("module_key") String module_key);

    /**
     * 验证码校验
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/index/checkcode")
    Observable<ResponseData<ResponseCheckCode>> checkCode(@FieldMap Map<String, Object> params);

    /**
     * 精选 获取九块九导航
     *
     * @return
     */
    @POST("/category/ninepointninenav")
    Observable<ResultListData<Classify>> getNinePointNineNav();

    /**
     * 商品详情推荐
     *
     * @param num_iid
     * @return
     */
    @POST("/detail/recommend")
    Observable<GoodsData> getRecommendGoods(@Query("num_iid") String num_iid);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/index/register")
    Observable<ResponseData<ResponseLogin>> register(@FieldMap Map<String, Object> params);

    /**
     * 获取分类信息
     *
     * @return
     */
    @POST("/category/classification")
    Observable<ResultListData<CategoryInfo>> getCategoryClassification();

    /**
     * 手机号登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/index/mobilelogin")
    Observable<ResponseData<ResponseLogin>> mobileLogin(@FieldMap Map<String, Object> params);

    /**
     * 关键字
     *
     * @return
     */
    @POST("/search/keys")
    Observable<ResultListData<HotKey>> getHotKeys();

    /**
     * 登录 上传设备信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/index/devicelog")
    Observable<ResponseData<ResponseDeviceLog>> uploadDeviceLog(@FieldMap Map<String, Object> params);

    /**
     * 秒杀tab
     *
     * @return
     */
    @POST("/seckill/tab")
    Observable<ResultListData<SeckillInfo>> getSeckillTab();

    /**
     * 获取徒弟信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/index/getpupil")
    Observable<ResponseData<ResponseGetPupil>> getPupil(@FieldMap Map<String, Object> params);

    /**
     * 编辑用户信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/user/edit")
    Observable<ResponseData<ResponseLogin>> editUser(@FieldMap Map<String, Object> params);

    /**
     * 淘宝授权
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/user/binding")
    Observable<ResultListData<ResponseTaoBaoBind>> bindTaoBao(@FieldMap Map<String, Object> params);

    /**
     * 上传头像
     *
     * @param params 参数
     * @return
     */
    @Multipart
    @POST("/user/editIcon")
    Observable<ResponseData<ResponseLogin>> editIcon(@PartMap Map<String, RequestBody> params);

    /**
     * 粉丝列表
     *
     * @return
     */
    @GET("/user/pupilList")
    Observable<ResultListData<ResponseFans>> getPupilList(@QueryMap Map<String, Object> params);

    /**
     * 申请提现
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/draw/withdraw")
    Observable<ResponseData<ResponseWithdraw>> withdraw(@FieldMap Map<String, Object> params);

    /**
     * 提现记录
     *
     * @param params
     * @return
     */
    @GET("/user/withdrawCash")
    Observable<ResultListData<ResponseWithdrawRecord>> getWithdrawRecords(@QueryMap Map<String, Object> params);

    /**
     * 我的收益
     *
     * @param params
     * @return
     */
    @GET("/user/userProfit")
    Observable<ResponseData<ResponseUserProfit>> getUserProfit(@QueryMap Map<String, Object> params);

    /**
     * 新人领取
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/activity/newUserReward")
    Observable<ResponseData<ResponseNewUserReward>> getNewUserReward(@FieldMap Map<String, Object> params);

    /**
     * 新人专享活动
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/activity/newUser")
    Observable<ResponseData<ResponseActivityNewUser>> getNewUserActivity(@FieldMap Map<String, Object> params);

    /**
     * 创建淘口令
     * @param params
     * @return
     */
    @GET("/share/tpwdCreate")
    Observable<ResponseData<ResponseTaoToken>> createTaoToken(@QueryMap Map<String, Object> params);
}
