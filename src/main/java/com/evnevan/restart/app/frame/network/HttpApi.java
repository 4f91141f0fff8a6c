package com.evnevan.restart.app.frame.network;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * Every call returns a cold Observable of the raw ResponseBody. The request is sent only when
 * something subscribes, and parsing the body is left to the subscriber. Every path starts with
 * "/", so Retrofit resolves it against the host of the base URL and drops any path segment the
 * base URL carries. Several methods share one path and differ only in the parameters they pass.
 * GET /api/event serves both getActivityList and getEvent. /api/portfolio and
 * /api/blind-box-portfolio each serve a home list (by "page" for /api/portfolio) and a detail lookup. GET
 * /api/user-grant-shard serves getGiveResult and getGrantShard. GET /api/user-treasure serves
 * getUserCollectionSub and getUserTreasure, while POST to the same path is startPay. Because of
 * this, the keys in the map decide which result comes back, and renaming a method changes nothing
 * on the wire.
 */
public interface HttpApi {
    //获取当前用户信息
    @GET("/api/me")
    public Observable<ResponseBody> getUserInfo();

    //更新用户信息
    @PUT("/api/user")
    public Observable<ResponseBody> updateUserInfo(@Body Map<String, String> params);

    //身份证实名认证
    @POST("/api/user-identity")
    public Observable<ResponseBody> authIDCard(@Body Map<String, String> params);

    //校验用户信息
    @GET("/api/user")
    public Observable<ResponseBody> checkUserInfo(@QueryMap Map<String, String> params);

    /**
     * 登录
     */
    @POST("/api/mobile-login")
    public Observable<ResponseBody> login(@Body Map<String, String> params);

    /**
     * 获取订单列表
     */
    @GET("/api/order")
    public Observable<ResponseBody> getOrder(@QueryMap Map<String, String> params);

    //获取banner
    @GET("/api/banner")
    public Observable<ResponseBody> getBanner();

    //获取活动列表
    @GET("/api/event")
    public Observable<ResponseBody> getActivityList(@QueryMap Map<String, String> params);

    //获取首页设置
    @GET("/api/home-config")
    public Observable<ResponseBody> getConfig();

    //获取活动详情
    @GET("/api/event")
    public Observable<ResponseBody> getEvent(@QueryMap Map<String, String> params);

    //获取首页数据
    @GET("/api/portfolio")
    public Observable<ResponseBody> getHomeData(@QueryMap Map<String, String> params);

    //获取首页盲盒数据
    @GET("/api/blind-box-portfolio")
    public Observable<ResponseBody> getHomeBlindData();

    //获取榜单列表
    @GET("/api/billboard")
    public Observable<ResponseBody> getBillboard(@QueryMap Map<String, String> params);

    //获取组合详情
    @GET("/api/portfolio")
    public Observable<ResponseBody> getPortfolioDetail(@QueryMap Map<String, String> params);

    //获取盲盒组合详情
    @GET("/api/blind-box-portfolio")
    public Observable<ResponseBody> getBlindPortfolioDetail(@QueryMap Map<String, String> params);

    //获取藏品
    @GET("/api/treasure")
    public Observable<ResponseBody> getTreasure(@QueryMap Map<String, String> params);

    //获取盲盒
    @GET("/api/blind-box")
    public Observable<ResponseBody> getBlindTreasure(@QueryMap Map<String, String> params);

    //内贸中心入场验证
    @GET("/api/check-user-pay-env")
    public Observable<ResponseBody> checkPrePay(@QueryMap Map<String, Object> params);

    //内贸中心或者权益购买验证
    @GET("/api/check-user-whitelist-rights-permission")
    public Observable<ResponseBody> checkRightsBuy(@QueryMap Map<String, Object> params);

    //开始支付
    @POST("/api/user-treasure")
    public Observable<ResponseBody> startPay(@Body Map<String, Object> params);

    //开始支付
    @POST("/api/user-blind-box")
    public Observable<ResponseBody> startPayBlind(@Body Map<String, Object> params);

    //获取资产信息
    @GET("/api/asset-info")
    public Observable<ResponseBody> checkAssetInfo(@QueryMap Map<String, String> params);

    //推送
    @GET("/api/lian-pay/sms/app/push")
    public Observable<ResponseBody> testPush();

    //获取支付账户信息
    @POST("/api/lian-pay/account/info")
    public Observable<ResponseBody> getLianPayInfo();

    //钱包开户
    @POST("/api/wallet-open")
    public Observable<ResponseBody> openWallet();

    //管理钱包
    @POST("/api/wallet-manage")
    public Observable<ResponseBody> manageWallet();

    //获取用户钱包余额
    @GET("/api/my-wallet")
    public Observable<ResponseBody> getMyWallet();

    //获取用户盲盒文件夹
    @GET("/api/user-blind-box-folder")
    public Observable<ResponseBody> getUserBlindBox(@QueryMap Map<String, String> params);

    //开启随机盲盒页面
    @GET("/api/open-blind-box")
    public Observable<ResponseBody> openBlindBox(@QueryMap Map<String, Object> params);

    //获取我的藏品夹
    @GET("/api/user-treasure-folder")
    public Observable<ResponseBody> getUserCollection(@QueryMap Map<String, String> params);

    //获取子藏品列表
    @GET("/api/user-treasure")
    public Observable<ResponseBody> getUserCollectionSub(@QueryMap Map<String, String> params);

    //获取我的赠送数据
    @GET("/api/user-grant-shard")
    public Observable<ResponseBody> getGiveResult(@QueryMap Map<String, String> params);

    //赠送藏品
    @POST("/api/transfer-shard")
    public Observable<ResponseBody> giveTreasure(@Body Map<String, Object> params);

    //获取资产赠送来源
    @GET("/api/user-grant-shard")
    public Observable<ResponseBody> getGrantShard(@QueryMap Map<String, String> params);

    //获取用户的资产
    @GET("/api/user-treasure")
    public Observable<ResponseBody> getUserTreasure(@QueryMap Map<String, String> params);

    //获取用户盲盒列表
    @GET("/api/user-blind-box")
    public Observable<ResponseBody> getUserBlindSub(@QueryMap Map<String, Object> params);

    //上报设备号
    @POST("/api/user-device")
    public Observable<ResponseBody> putUserDevice(@Body Map<String, Object> params);

    //市场列表
    @GET("/api/market/shard/list")
    public Observable<ResponseBody> getMarketList(@QueryMap Map<String, Object> params);

    //市场藏品列表
    @GET("/api/market/treasure/list")
    public Observable<ResponseBody> getMarketTreasureList(@QueryMap Map<String, Object> params);

    //获取筛选条件
    @GET("/api/market/category/goods")
    public Observable<ResponseBody> getMarketFilter(@QueryMap Map<String, Object> params);

    //内贸详情
    @GET("/api/market/treasure/shard/detail")
    public Observable<ResponseBody> getMarketDetail(@QueryMap Map<String, Object> params);

    //內贸中心商品订单列表
    @GET("/api/market/shard/order/list")
    public Observable<ResponseBody> getUserOrder(@QueryMap Map<String, Object> params);

    //內贸中心查看订单
    @GET("/api/market/shard/order/detail")
    public Observable<ResponseBody> getLookOrderDetail(@QueryMap Map<String, Object> params);

    //內贸中心更新挂售商品状态
    @POST("/api/market/shard/update/state")
    public Observable<ResponseBody> updateMarket(@Body Map<String, Object> params);

    //內贸中心藏品挂售列表
    @GET("/api/market/treasure/shard/list")
    public Observable<ResponseBody> getTreasureAllNumber(@QueryMap Map<String, Object> params);

    //内贸中心我的挂售
    @GET("/api/market/shard/order/sale/list")
    public Observable<ResponseBody> getMySell(@QueryMap Map<String, Object> params);

    //內贸中心交易流水
    @GET("/api/market/shard/transaction/record")
    public Observable<ResponseBody> getTransactionRecord(@QueryMap Map<String, Object> params);

    //查询邀请记录
    @GET("/api/invite-record")
    public Observable<ResponseBody> getInviteRecord(@QueryMap Map<String, String> params);

    //获取短信验证码
    @POST("/api/async-sms-code")
    public Observable<ResponseBody> getSmsCode(@Body Map<String, Object> params);

    //获取搜索历史
    @GET("/api/market/search/history")
    public Observable<ResponseBody> getSearchHistory();

    //获取-藏品盲盒内贸藏品列表
    @GET("/api/market/treasure/shard/bbox/list")
    public Observable<ResponseBody> getShardBlindList(@QueryMap Map<String, Object> params);

    //购买-藏品内贸藏品
    @POST("/api/market/shard/treasure/buy")
    public Observable<ResponseBody> buyTreasureMarket(@Body Map<String, Object> params);

    //删除-搜索历史
    @DELETE("/api/market/search/history/clear")
    public Observable<ResponseBody> delSearchHistory();

    //查询-藏品盲盒列表
    @GET("/api/market/shard/bbox/list")
    public Observable<ResponseBody> getMarketBlindList(@QueryMap Map<String, Object> params);

    //查询-盲盒内贸详情
    @GET("/api/market/treasure/shard/bbox/detail")
    public Observable<ResponseBody> getMarketBlindDetail(@QueryMap Map<String, Object> params);

    //购买-盲盒
    @POST("/api/market/shard/bbox/buy")
    public Observable<ResponseBody> buyBlindMarket(@Body Map<String, Object> params);

    //下架-盲盒
    @POST("/api/market/shard/bbox/update/state")
    public Observable<ResponseBody> updateBlindMarket(@Body Map<String, Object> params);

    //获取-盲盒开启记录
    @GET("/api/market/shard/bbox/open/record")
    public Observable<ResponseBody> getBlindOpenRecord(@QueryMap Map<String, Object> params);
}
