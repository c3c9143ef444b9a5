/*
 * Declares the Retrofit endpoints the client uses for orders, payments, red packets, wash cards,
 * user cars and addresses, evaluations, menus and WeChat binding. Each abstract method describes
 * one HTTP request. The verb annotation gives a path relative to the Retrofit base URL, and the
 * parameter annotations decide whether each argument goes into the path, the query string, a JSON
 * body or a multipart part. A Retrofit instance turns the interface into a proxy. Calling a method
 * builds a request but sends nothing until the returned object is executed or subscribed.
 * Responses are converted into the declared bean, Gson tree or String by the converters registered
 * on that instance.
 */
package com.ralsarex.huijia.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.AppMenuVersionVO;
import com.ralsarex.huijia.bean.BrandListBean;
import com.ralsarex.huijia.bean.CarDisplacementBean;
import com.ralsarex.huijia.bean.CarInfoBean;
import com.ralsarex.huijia.bean.CarReportBean;
import com.ralsarex.huijia.bean.CarSaleNameBean;
import com.ralsarex.huijia.bean.CarSeriesBean;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.FlagVO;
import com.ralsarex.huijia.bean.InsuranceBean;
import com.ralsarex.huijia.bean.MaintainRecordsBean;
import com.ralsarex.huijia.bean.PageBean;
import com.ralsarex.huijia.bean.ServiceRoot;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.bean.UserAutoCompleteVO;
import com.ralsarex.huijia.bean.UserEvaluateVOPage;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.bean.WashCardRatio;
import com.ralsarex.huijia.bean.WcwCompany;
import com.ralsarex.huijia.bean.WcwRechargeReward;
import com.ralsarex.huijia.bean.YearBean;
import com.ralsarex.huijia.bean.pay.BankNoVO;
import com.ralsarex.huijia.bean.pay.PaymentVO;
import com.ralsarex.huijia.bean.pay.ThirdPartyPayVO;
import com.ralsarex.lejia.wxapi.bean.WcwWechatConfigVO;
import com.ralsarex.lejia.wxapi.bean.WechatLoginVO;
import com.ralsarex.smxc.bean.AddUserAutoVO;
import com.ralsarex.smxc.bean.AdvisoryVOPage;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.AppMenuFloorVO;
import com.ralsarex.smxc.bean.CancelOrderRequestVO;
import com.ralsarex.smxc.bean.CancelReasonVO;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.CityBean;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.DeductionResultVO;
import com.ralsarex.smxc.bean.DeductionTypeVO;
import com.ralsarex.smxc.bean.EvaluatePreviewBean;
import com.ralsarex.smxc.bean.EvaluateRespVO;
import com.ralsarex.smxc.bean.EvaluateVO;
import com.ralsarex.smxc.bean.GotoProductVO;
import com.ralsarex.smxc.bean.HotEvaluate;
import com.ralsarex.smxc.bean.HotEvaluatePage;
import com.ralsarex.smxc.bean.OpenAreaListVO;
import com.ralsarex.smxc.bean.OrderFlowVO;
import com.ralsarex.smxc.bean.PayCicCardCouponVO;
import com.ralsarex.smxc.bean.PayCodeVO;
import com.ralsarex.smxc.bean.PaywayVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.ProductVOPage;
import com.ralsarex.smxc.bean.RedListVO;
import com.ralsarex.smxc.bean.RedPacketActivityVO;
import com.ralsarex.smxc.bean.RedPacketInfoVO;
import com.ralsarex.smxc.bean.RedPacketPayVO;
import com.ralsarex.smxc.bean.RedPacketTplVO;
import com.ralsarex.smxc.bean.RedPacketTplVOPage;
import com.ralsarex.smxc.bean.RedPacketVOPage;
import com.ralsarex.smxc.bean.SmxcCreateOrderResponseVO;
import com.ralsarex.smxc.bean.SmxcOrderListVoPage;
import com.ralsarex.smxc.bean.UnionPayReqVO;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.bean.UserSpecialDetailVO;
import com.ralsarex.smxc.bean.UserSpecialVO;
import com.ralsarex.smxc.bean.WashCalcCardPayVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;
import com.ralsarex.smxc.bean.WcwAppRouteVO;
import com.ralsarex.smxc.bean.WcwAppointmentTime;
import com.ralsarex.smxc.bean.WcwMemberOrderVO;
import com.ralsarex.smxc.bean.WcwRechargeAmount;
import com.ralsarex.smxc.bean.WcwShareUrlConfig;
import com.ralsarex.smxc.bean.WeatherReturnVO;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HuijiaApi {
    /**
     * The parentCode argument is sent as cityCode. When it is null, Retrofit leaves the query out
     * and the request becomes plain a/open/city.
     */
    @GET("a/open/city")
    Call<ArrayList<OpenAreaListVO>> listOpenCities(@Query("cityCode") String parentCode);

    /**
     * 根据订单id删除订单
     * @param id
     * @return
     */
    @DELETE("v/orders/{orderId}/delete")
    Call<Empty> deleteOrder(@Path("orderId") String id);
    /**
     * The order id is spliced straight after "Link" with no separator, so orderId "88" yields
     * a/Link88. Retrofit percent-encodes path values by default, so a "/" inside the id cannot add
     * a segment. A null id makes request building throw.
     */
    @GET("a/Link{orderId}")
    Call<Empty> getOrderLinkByPath(@Path("orderId") String orderId);
    /**
     * Fetches the evaluation for one order. The id fills a path segment, so it must be non-null.
     */
    @GET("v/orders/evaluate/{orderId}")
    Call<EvaluateRespVO> getOrderEvaluate(@Path("orderId") String orderId);

    /**
     * 根据车辆id删除用户车辆
     * @param id
     * @return
     */
    @DELETE("v/user/car")
    Call<Empty> deleteUserCar(@Query("autoId") String id);

    /**
     * 根据订单id获取订单详情
     * @param orderId
     * @return
     */
    @GET("v/orders/{orderId}/detail")
    Call<SmxcOrderDetailVO> getOrderDetail(@Path("orderId") String orderId);

    /**
     * Unlike getOrderLinkByPath, the id travels as a query (a/Link?orderId=88). The answer is left
     * as a raw JsonObject, so callers read fields by name and get no compile-time check of its
     * shape.
     */
    @GET("a/Link")
    Call<JsonObject> getOrderLink(@Query("orderId") String orderId);

    @POST("v/logout/before")
    Call<Empty> logoutPrecheck(@Query("clientId") String clientId);
    /**
     * 获取商品详情
     * @param productId
     * @return
     */
    @GET("a/services/{productId}")
    Call<ProductVO> getProduct(@Path("productId") String productId);

    /**
     * This is the only method that returns Observable instead of Call. The Retrofit instance needs
     * a call adapter that can produce Observable, or this method fails the first time it is used.
     */
    @GET("v/reset/token")
    Observable<JsonObject> resetToken(@Query("cardId") String cardId);

    /**
     * Identifies the bound card only by the accNo query. Like every DELETE here, it carries no
     * body.
     */
    @DELETE("acp/delAccNoInfo")
    Call<Empty> deleteAccNoInfo(@Query("accNo") String accNo);
    /**
     * 获取汽车车系
     * @param brandId
     * @return
     */
    @GET("a/getCarSeriesListByBrandId/{brand_id}")
    Call<CarSeriesBean> getCarSeries(@Path("brand_id") String brandId);
    /**
     * 排量
     * @param seriesId
     * @return
     */
    @GET("a/getCarDisplacementListBySeriesId/{series_id}")
    Call<CarDisplacementBean> getCarDisplacements(@Path("series_id") String seriesId);
    /**
     * 获取汽车车辆详细信息
     * @param autoId
     * @return
     */
    @GET("v/user/carInfo")
    Call<CarInfoBean> getCarInfo(@Query("autoId") String autoId);
    /**
     * 设置默认车辆
     * @return
     */
    @POST("v/user/car/setDefultCar")
    Call<JsonObject> setDefaultCar(@Query("autoId") String autoId);

    /**
     * Takes no arguments, so the request is the bare path. The result is the same WechatLoginVO
     * type that the bind and check calls below return.
     */
    @GET("v/wechat/unBindWeixinLogin")
    Call<WechatLoginVO> unbindWeixinLogin();

    /**
     * Doubles are turned into text with String.valueOf, so longitude 121.47 is sent as
     * longitude=121.47. Both are primitives and are always sent, and swapped arguments still
     * compile, so pass longitude first.
     */
    @GET("a/user/checkAddress")
    Call<JsonObject> checkAddress(@Query("longitude") double longitude,
                                  @Query("latitude") double latitude);
    /**
     * amount is a primitive int and is always present: 0 is sent as amount=0 rather than dropped.
     */
    @GET("a/washcardRatio")
    Call<WashCardRatio> getWashCardRatio(@Query("amount") int amount);
    /**
     * 评论列表(分页)
     * @param evaLenth
     * @param page
     * @param size
     * @return
     */
    @GET("a/orders/userEvaluates")
    Call<UserEvaluateVOPage> getUserEvaluates(@Query("evaLenth") int evaLenth,
                                              @Query("page") int page,
                                              @Query("size") int size);
    /**
     * 洗车卡列表
     * @param cardType
     * @param status
     * @return
     */
    @GET("v/cicard/list")
    Call<ArrayList<WashCalcCardVO>> getWashCalcCards(@Query("acc") int cardType,
                                                     @Query("type") String status);
    /**
     * All four values ride in the query string of a POST with an empty body. amount and systemType
     * are always sent. payCode and the value of cookieString, which goes out as recommender, are
     * each omitted when null.
     */
    @POST("v/newRechargeAccountBalance")
    Call<PaymentVO> createRechargePayment(@Query("amount") int amount,
                                          @Query("payCode") String payCode,
                                          @Query("systemType") int systemType,
                                          @Query("recommender") String cookieString);
    /**
     * 获取红包列表（分页）
     */
    @GET("v/wcwCoupon/query")
    Call<RedPacketVOPage> getRedPacketList(@Query("couponStatus") int couponStatus,
                                           @Query("catelogCode") String catelogCode,
                                           @Query("cityCode") String cityCode,
                                           @Query("page") int page,
                                           @Query("size") int size);

    /**
     * The UserAutoCompleteVO is serialized into the request body by the instance's converter. The
     * reply stays an untyped JsonObject.
     */
    @POST("v/user/car/complete")
    Call<JsonObject> completeUserCar(@Body UserAutoCompleteVO userAutoComplete);


    /**
     * Creates a car from an AddUserAutoVO body. Edits go through modifyUserCar with the UserAutoVO
     * type, and removal goes through deleteUserCar by autoId.
     */
    @POST("v/user/car")
    Call<Empty> addUserCar(@Body AddUserAutoVO addUserAuto);

    /**
     * Adding and modifying an address both send a whole AddressVO body. Creation answers with a
     * JsonObject, while modifyUserAddress reports only success or failure through Empty.
     */
    @POST("v/user/address")
    Call<JsonObject> addUserAddress(@Body AddressVO address);

    /**
     * The cancellation data travels as a CancelOrderRequestVO body. The reply is converted to
     * Empty, so only HTTP success, failure or a conversion error reaches the caller.
     */
    @POST("v/orders/cancel")
    Call<Empty> cancelOrder(@Body CancelOrderRequestVO cancelRequest);


    /**
     * The request is the serialized CreateOrderRequestVO, and the reply is parsed into
     * SmxcCreateOrderResponseVO.
     */
    @POST("v/new/orders")
    Call<SmxcCreateOrderResponseVO> createOrder(@Body CreateOrderRequestVO createRequest);

    /**
     * Sends the EvaluateVO as the request body. Files are not part of it;
     * uploadEvaluateAttachments sends files in a multipart request of its own.
     */
    @POST("v/orders/newEvaluate")
    Call<Empty> submitEvaluate(@Body EvaluateVO evaluate);

    /**
     * The response is declared as String, so a registered converter must be able to produce a
     * String from the body. Otherwise Retrofit throws when the method is first invoked, before any
     * request is sent.
     */
    @POST("acp/openAndConsume")
    Call<String> openAndConsumeUnionPay(@Body UnionPayReqVO unionPayReq);

    /**
     * Posts a whole UserAutoVO, the same type getUserCars returns, so an entry from that list has
     * the shape this call expects.
     */
    @POST("v/user/car/modify")
    Call<Empty> modifyUserCar(@Body UserAutoVO userAuto);

    /**
     * 获取跳转路由
     */
    @GET("a/serviceCategory/getGotoUrl?source=android")
    Call<WcwAppRouteVO> getServiceRoute(@Query("routeUrl") String routeUrl);


    /**
     * 获取支付方式列表
     */
    @GET("v/getNewPayWay")
    Call<ArrayList<PayCodeVO>> getPayWays(@Query("orderId") String orderId,
                                          @Query("vesion") int vesion);

    /**
     * Paged by page and size, which are primitives and always sent. cityCode is dropped when null.
     * getDealerRedPacketsNoLogin uses an a/ path and adds an explicit userId.
     */
    @GET("v/packetsBydealer")
    Call<RedPacketTplVOPage> getDealerRedPackets(@Query("cityCode") String cityCode,
                                                 @Query("page") int page,
                                                 @Query("size") int size);


    /**
     * 获取商品跳转
     */
    @GET("a/gotoProductsUnify")
    Call<GotoProductVO> getGotoProduct(@Query("productId") String productId,
                                       @Query("productCatlog") String productCatlog);

    /**
     * 获取经销商红包列表（无登陆时）
     */
    @GET("a/packetsBydealerNoLogin")
    Call<RedPacketTplVOPage> getDealerRedPacketsNoLogin(@Query("cityCode") String cityCode,
                                                        @Query("userId") String userId,
                                                        @Query("page") int page,
                                                        @Query("size") int size);


    /**
     * 获取支付方式列表
     */
    @GET("v/new/getPayWay")
    Call<ArrayList<PaywayVO>> getNewPayWays(@Query("couponId") String couponId,
                                            @Query("orderId") String orderId,
                                            @Query("androidpay") String androidpay);

    /**
     * 检查服务范围
     */
    @GET("v/orders/checkRange")
    Call<Empty> checkServiceRange(@Query("addressId") String addressId,
                                  @Query("cityCode") String spCityCode,
                                  @Query("areaCode") String areaCode,
                                  @Query("latitude") double spLatitude,
                                  @Query("longitude") double spLongitude);

    /**
     * All four filters are Strings, so versionCode goes out as text such as "120". Any null filter
     * is left out of the query.
     */
    @GET("a/serviceCategory/getHuijiaService")
    Call<ArrayList<ServiceRoot>> getHuijiaServices(@Query("categoryType") String categoryType,
                                                   @Query("cityCode") String cityCode,
                                                   @Query("source") String source,
                                                   @Query("versionCode") String versionCode);


    /**
     * 扣款折扣金额
     */
    @GET("v/order/useDeduction")
    Call<DeductionResultVO> useDeduction(@Query("productId") String productId,
                                         @Query("pCatalog") String pCatalog,
                                         @Query("couponId") String couponId,
                                         @Query("cardId") String cardId,
                                         @Query("count") int count,
                                         @Query("cityCode") String cityCode);


    /**
     * 获取热门评价（分页）
     */
    @GET("a/getHotEvaluates")
    Call<HotEvaluatePage> getHotEvaluatesPage(@Query("categoryCode") String categoryCode,
                                              @Query("withAttachment") boolean withAttachment,
                                              @Query("page") int page,
                                              @Query("size") int size);



    @Multipart
    @POST("v/orders/uploadEvaluateAttachment")
    Call<JsonArray> uploadEvaluateAttachments(@PartMap Map<String, RequestBody> photos);

    /**
     * Takes no parameters, and the JSON array in the reply is mapped into an ArrayList of
     * WcwRechargeAmount.
     */
    @GET("a/rechargeAmount")
    Call<ArrayList<WcwRechargeAmount>> getRechargeAmounts();

    /**
     * 根据不同状态去获取订单列表
     */
    @GET("v/orders/query")
    Call<SmxcOrderListVoPage> getOrderList(@Query("orderStatus") int orderStatus, @Query("page") int page, @Query("size") int pageSize);

    /**
     * Updates an address with a whole AddressVO. Unlike addUserAddress, the reply is Empty, so no
     * data comes back.
     */
    @POST("v/user/address/modify")
    Call<Empty> modifyUserAddress(@Body AddressVO address);

    /**
     * A null shareCode removes the query, which sends the bare a/getUrlByCode.
     */
    @GET("a/getUrlByCode")
    Call<WcwShareUrlConfig> getShareUrlConfig(@Query("shareCode") String shareCode);

    /**
     * 获取微信配置参数
     *
     * @param requestType
     * @return
     */
    @GET("a/wechat/getCodeParams")
    Call<WcwWechatConfigVO> getWechatCodeParams(@Query("request_type") String requestType,
                                                @Query("app_type") String appType);

    /**
     * The fixed sysType=android stays in the URL, and Retrofit appends the dynamic queries after
     * it in parameter order. For example, cityCode "310100", version "10", page 1 and size 20 give
     * a/rebateProducts?sysType=android&cityCode=310100&version=10&page=1&size=20.
     */
    @GET("a/rebateProducts?sysType=android")
    Call<ProductVOPage> getRebateProducts(@Query("cityCode") String cityCode,
                                          @Query("version") String clientVersion,
                                          @Query("page") int page,
                                          @Query("size") int pageSize);

    /**
     * Takes three String filters; any of them set to null is omitted from the query.
     */
    @GET("v/market/new/cicCardCouponForPay")
    Call<PayCicCardCouponVO> getCicCardCouponForPay(@Query("productId") String productId,
                                                    @Query("productCatalog") String productCatalog,
                                                    @Query("cityCode") String cityCode);


    /**
     * 获取用户专属列表
     *
     * @return
     */
    @GET("v/user/specials ")
    Call<ArrayList<UserSpecialVO>> getUserSpecials();

    /**
     * 获取扣款类型
     *
     * @param orderId
     * @return
     */
    @GET("v/getDeduction")
    Call<ArrayList<DeductionTypeVO>> getDeductionTypes(@Query("orderId") String orderId);


    /**
     * The code and configId arguments are sent as code and config_id. The result is the same
     * WechatLoginVO type that bindPhoneAndWeixin and bindWeixinLogin return.
     */
    @GET("a/wechat/isNeedBindPhone")
    Call<WechatLoginVO> checkNeedBindPhone(@Query("code") String code,
                                           @Query("config_id") String configId);

    /**
     * 获取订单列表（分页）
     *
     * @param orderStatus 订单状态
     * @param productIds  商品Id列表
     * @param page
     * @param size
     * @return
     */
    @GET("v/orders/query")
    Call<PageBean<SmxcOrderListVO>> getOrderListByStatus(@Query("orderStatus") String orderStatus,
                                                         @Query("productIds") String productIds,
                                                         @Query("page") int page,
                                                         @Query("size") int size);

    /**
     * Three ids go in the query of a POST with an empty body. Compared with consumeRedPacket, this
     * call also passes cardId, and a null id drops just that parameter.
     */
    @POST("v/redpacket/consumeDeduction")
    Call<JsonObject> consumeRedPacketDeduction(@Query("orderId") String orderId,
                                               @Query("couponId") String couponId,
                                               @Query("cardId") String cardId);

    /**
     * 获取城市列表
     *
     * @return
     */
    @GET("a/cities")
    Call<ArrayList<CityBean>> getCities();

    /**
     * 获取代驾公司
     *
     * @param orderId
     * @return
     */
    @GET("a/valet")
    Call<ArrayList<WcwCompany>> getValetCompanies(@Query("orderId") String orderId);

    /**
     * phone and unionid are query values, so they appear in the URL of the POST rather than in a
     * body.
     */
    @POST("a/wechat/bindPhoneAndWeixin")
    Call<WechatLoginVO> bindPhoneAndWeixin(@Query("phone") String phone,
                                           @Query("unionid") String unionid);


    /**
     * orderStatus is a String here, while getOrderList sends an int to a different path. A null
     * status or category code is left out of the query.
     */
    @GET("v/orders/category")
    Call<SmxcOrderListVoPage> getCategoryOrders(@Query("categoryCode") String categoryCode,
                                                @Query("orderStatus") String orderStatus,
                                                @Query("page") int page,
                                                @Query("size") int size);

    /**
     * Returns an unpaged list, unlike the dealer red-packet calls, which take page and size. A
     * null catalogCode, cityCode or userId drops that parameter.
     */
    @GET("a/packetsByOrder")
    Call<ArrayList<RedPacketTplVO>> getOrderRedPackets(@Query("catalogCode") String catalogCode,
                                                       @Query("cityCode") String cityCode,
                                                       @Query("userId") String userId);


    /**
     * 获取充值奖励金额
     *
     * @return
     */
    @GET("a/rechargeReward")
    Call<ArrayList<WcwRechargeReward>> getRechargeRewards();


    /**
     * 获取下单红包活动
     *
     * @param orderId 订单Id
     * @return
     */
    @GET("v/market/redPackets")
    Call<RedPacketActivityVO> getMarketRedPackets(@Query("orderId") String orderId);


    /**
     * Takes the same code and config_id pair as checkNeedBindPhone but targets
     * v/wechat/bindWeixinLogin instead of a/wechat/isNeedBindPhone.
     */
    @GET("v/wechat/bindWeixinLogin")
    Call<WechatLoginVO> bindWeixinLogin(@Query("code") String code,
                                        @Query("config_id") String configId);


    /**
     * 获取新的链接
     *
     * @param linkType
     * @param channelType
     * @param channelVal
     * @return
     */
    @GET("a/NewLink ")
    Call<JsonObject> getNewLink(@Query("linkType") String linkType,
                                @Query("channelType") String channelType,
                                @Query("channelVal") String channelVal);


    /**
     * Fetches a single WcwAppointmentTime with no filter. getAppointmentTimesByCity narrows the
     * result by cityCode, and getAppointmentTimesByCatalog returns a list keyed by catalog and
     * product.
     */
    @GET("a/AppointmentTime")
    Call<WcwAppointmentTime> getAppointmentTime();

    /**
     * Only orderId varies; the path is used exactly as written.
     */
    @GET("v/wcwCoupon/forPay62")
    Call<RedPacketPayVO> getRedPacketForPay(@Query("orderId") String orderId);


    /**
     * Sends two query strings, and the reply stays a raw JsonObject for the caller to read.
     */
    @GET("v/orders/companyPay")
    Call<JsonObject> getCompanyPay(@Query("orderId") String orderId,
                                   @Query("companyCode") String companyCode);


    /**
     * 获取汽车销售名称
     */
    @GET("a/getCarSalesNameList/{series_id}/{displacement_id}/{year}")
    Call<CarSaleNameBean> getCarSaleNames(@Path("series_id") String seriesId,
                                          @Path("displacement_id") String displacementId,
                                          @Path("year") String year);
    /**
     * Takes no parameters, and the reply is a list of CancelReasonVO.
     */
    @GET("v/orders/cancel/reason")
    Call<ArrayList<CancelReasonVO>> getCancelReasons();
    /**
     * getWashCalcCardPayList and getWashCalcCardNewPayList take the same orderId and return the
     * same WashCalcCardPayVO. They differ only in path (payList versus newPayList), so switching
     * between them changes the endpoint but not the Java types.
     */
    @GET("v/cicard/payList")
    Call<WashCalcCardPayVO> getWashCalcCardPayList(@Query("orderId") String orderId);

    /**
     * The two-id form of red-packet consumption. consumeRedPacketDeduction uses another path and
     * adds cardId.
     */
    @POST("v/redpacket/consume")
    Call<JsonObject> consumeRedPacket(@Query("orderId") String orderId,
                                      @Query("couponId") String couponId);

    /**
     * Returns the user's cars as UserAutoVO entries, while getCarInfo fetches a CarInfoBean for a
     * single autoId.
     */
    @GET("v/user/cars")
    Call<ArrayList<UserAutoVO>> getUserCars();

    /**
     * Takes the same input and returns the same type as getWashCalcCardPayList, but targets
     * v/cicard/newPayList.
     */
    @GET("v/cicard/newPayList")
    Call<WashCalcCardPayVO> getWashCalcCardNewPayList(@Query("orderId") String orderId);

    /**
     * 根据品目获取预约时间
     */
    @GET("a/AppointmentTimeWithCatalog")
    Call<ArrayList<WcwAppointmentTime>> getAppointmentTimesByCatalog(@Query("catalogId") String catalogId, @Query("productId") String productId);

    /**
     * A POST with neither a query nor a body, so Retrofit sends an empty request body. The result
     * is left as a JsonObject.
     */
    @POST("v/orders/checkFirst")
    Call<JsonObject> checkFirstOrder();

    /**
     * Filters by categoryCode, the same key that getHotEvaluatesPage and getFirstHotEvaluate send
     * on their own paths.
     */
    @GET("a/getHotEvaluatesMaxNumAndPraise")
    Call<EvaluatePreviewBean> getEvaluatePreview(@Query("categoryCode") String categoryCode);


    /**
     * linkId and originPlatform are both Strings, and each is dropped when null.
     */
    @GET("v/redPackets/income")
    Call<RedPacketInfoVO> getRedPacketIncome(@Query("linkId") String linkId,
                                             @Query("originPlatform") String originPlatform);


    /**
     * A GET with no parameters: only the path is sent, and the reply is read as a JsonObject.
     */
    @GET("a/save")
    Call<JsonObject> saveRecord();


    /**
     * Unlike getHotEvaluatesPage, this takes only categoryCode, with no paging or attachment flag,
     * and yields a plain list.
     */
    @GET("a/getFirstHotEvaluate")
    Call<ArrayList<HotEvaluate>> getFirstHotEvaluate(@Query("categoryCode") String categoryCode);


    /**
     * 获取已绑定的银行卡列表
     */
    @GET("acp/getRelatedAccNo")
    Call<ArrayList<BankNoVO>> getRelatedAccNos();

    /**
     * The Java parameter catalogCode is sent under the query name categoryCode after the fixed
     * sysType=android. For example, the URL is
     * a/productsUnify?sysType=android&categoryCode=X&cityCode=Y.
     */
    @GET("a/productsUnify?sysType=android")
    Call<ArrayList<ProductVO>> getProductsUnify(@Query("categoryCode") String catalogCode,
                                                @Query("cityCode") String cityCode);

    /**
     * 兑换红包
     */
    @GET("v/convertPackets")
    Call<JsonObject> convertRedPackets(@Query("convertCode") String convertCode);

    /**
     * 余额支付
     */
    @POST("v/payByAccountBanlance")
    Call<JsonObject> payByAccountBalance(@Query("orderId") String orderId,
                                         @Query("pwd") String pwd);

    /**
     * 获取汽车品牌列表
     */
    @GET("a/getCarBrandsList")
    Call<BrandListBean> getCarBrands();

    /**
     * 免支付
     */
    @POST("v/payForZero")
    Call<JsonObject> payForZero(@Query("orderId") String orderId);

    /**
     * 获取品目下的项目
     */
    @GET("a/{catalogCode}/items")
    Call<ArrayList<CatalogVO>> getCatalogItems(@Path("catalogCode") String catalogCode, @Query("cityCode") String cityCode);

    /**
     * 获取汽车保险列表
     */
    @GET("a/getInsList")
    Call<InsuranceBean> getInsuranceList();

    /**
     * 获取预约时间
     */
    @GET("a/AppointmentTimeWithCity")
    Call<WcwAppointmentTime> getAppointmentTimesByCity(@Query("cityCode")String cityCode);

    /**
     * 获取商品列表
     */
    @GET("a/{categoryCode}/products")
    Call<ArrayList<ProductVO>> getCategoryProducts(@Path("categoryCode") String categoryCode, @Query("cityCode") String cityCode);


    /**
     * 获取保养记录列表
     */
    @GET("v/orders/autoMaintenanceOrder")
    Call<MaintainRecordsBean> getMaintainRecords();
    /**
     * 获取订单流程
     */
    @GET("v/orders/orderflow")
    Call<ArrayList<OrderFlowVO>> getOrderFlow(@Query("orderId") String orderId);

    /**
     * 下单获取待领取红包数
     *
     * @return
     */
    @GET("v/redPackets/info")
    Call<RedListVO> getRedPacketInfo(@Query("catelogCode") String catalogCode,
                                     @Query("cityCode") String cityCode);


    /**
     * Takes no arguments, and the path is sent exactly as written.
     */
    @GET("v/inspection/queryAutoLnspectionList")
    Call<ArrayList<CarReportBean>> getInspectionReports();

    /**
     * 根据红包模板ID获取优惠券
     *
     * @param tplId
     * @return
     */
    @GET("v/getPackets")
    Call<JsonObject> getPacketsByTemplate(@Query("tplId") String tplId);

    /**
     * Both values ride in the query of a POST with an empty body, so the token appears in the
     * request URL.
     */
    @POST("a/card/payment")
    Call<Empty> payCardOrder(@Query("orderId") String orderId,
                             @Query("token") String token);


    /**
     * The workerId key used here is the same one addSpecial, deleteSpecial and checkSpecialExists
     * send.
     */
    @GET("v/user/specialDetail")
    Call<UserSpecialDetailVO> getUserSpecialDetail(@Query("workerId") String workerId);

    /**
     * 生产年份
     *
     * @param seriesId
     * @param displaceId
     * @return
     */
    @GET("a/getCarProductiveYearList/{series_id}/{displacement_id}")
    Call<YearBean> getCarProductiveYears(@Path("series_id") String seriesId,
                                         @Path("displacement_id") String displaceId);

    /**
     * Removes the entry named by the workerId query; the DELETE carries no body.
     */
    @DELETE("v/user/delSpecial")
    Call<Empty> deleteSpecial(@Query("workerId") String workerId);

    /**
     * Shares the workerId query with deleteSpecial, sent here as a POST with an empty body.
     */
    @POST("v/user/addSpecial")
    Call<Empty> addSpecial(@Query("workerId") String workerId);

    /**
     * Existence is reported as raw JSON rather than a typed boolean, so callers pull the field out
     * of the JsonObject.
     */
    @GET("v/user/existSpecial")
    Call<JsonObject> checkSpecialExists(@Query("workerId") String workerId);


    /**
     * The referrerPhone argument is sent under the query name phone.
     */
    @GET("v/user/getSpecialByPhone")
    Call<JsonObject> getSpecialByPhone(@Query("phone") String referrerPhone);

    /**
     * The only PUT in the interface. The password is a query value, so it appears in the request
     * URL.
     */
    @PUT("v/washingCard/activeByPsword")
    Call<Empty> activateWashingCard(@Query("password") String password);

    /**
     * 根据id查询地址信息
     *
     * @param addressId
     * @return
     */
    @GET("v/user/address/{addressId}")
    Call<AddressVO> getUserAddress(@Path("addressId") String addressId);

    /**
     * addressType is a path segment here, and the reply is a list. getAddressByType instead sends
     * the type as a query on v/user/addressList and expects a single AddressVO.
     */
    @GET("v/user/addressList/{addressType}")
    Call<ArrayList<AddressVO>> getUserAddressList(@Path("addressType") String addressType);


    /**
     * The delAddressId argument fills {addressId}. The URL is the same one getUserAddress reads,
     * but the verb is DELETE.
     */
    @DELETE("v/user/address/{addressId}")
    Call<Empty> deleteUserAddress(@Path("addressId") String delAddressId);

    /**
     * The type goes in the query (v/user/addressList?addressType=X), and the reply is converted to
     * one AddressVO rather than a list. The converter must therefore find a single object in the
     * body.
     */
    @GET("v/user/addressList")
    Call<AddressVO> getAddressByType(@Query("addressType") String type);

    /**
     * Builds exactly the same request as getOrderDetail, with the same verb, path and return type.
     */
    @GET("v/orders/{orderId}/detail")
    Call<SmxcOrderDetailVO> getOrderDetailInfo(@Path("orderId") String orderId);

    /**
     * 获取菜单版本
     */
    @GET("a/menuVersion")
    Call<AppMenuVersionVO> getMenuVersion(@Query("sysType") String sysType,
                                          @Query("version") String version,
                                          @Query("cityCode") String cityCode);

    /**
     * 获取菜单. Version and type are path segments (Retrofit takes no @Path after a @Query).
     */
    @GET("a/menu/{version}/{menuType}")
    Call<AppMenuVO> getMenu(@Path("version") String version,
                            @Path("menuType") String menuType,
                            @Query("cityCode") String cityCode);

    /**
     * 获取首页楼层菜单
     */
    @GET("a/floorMenu")
    Call<ArrayList<AppMenuFloorVO>> getFloorMenu(@Query("version") String version,
                                                 @Query("cityCode") String cityCode);

    /**
     * 获取未读消息数
     */
    @GET("v/flag")
    Call<FlagVO> getFlag();

    /**
     * 获取用户信息
     */
    @GET("v/user/info")
    Call<UserVO> getUserInfo();

    /**
     * 第三方支付
     */
    @POST("v/pay")
    Call<PaymentVO> pay(@Body ThirdPartyPayVO thirdPartyPay);

    /**
     * 确认订单
     */
    @POST("v/orders/confirm")
    Call<Empty> confirmOrder(@Query("orderId") String orderId);

    /**
     * 查询订单结果
     */
    @GET("v/orders/result")
    Call<JsonObject> queryOrderResult(@Query("orderId") String orderId);

    /**
     * 获取支付金额
     */
    @GET("v/orders/payAmount")
    Call<JsonObject> getPayAmount(@Query("orderId") String orderId,
                                  @Query("redPacketCode") String redPacketCode,
                                  @Query("activityCode") String activityCode);

    /**
     * 根据编码获取页面配置
     */
    @GET("a/urlConfig")
    Call<UrlConfig> getUrlConfig(@Query("code") String code);

    /**
     * 获取城市天气
     */
    @GET("a/weather")
    Call<WeatherReturnVO> getWeather(@Query("cityCode") String cityCode);

    /**
     * 获取会员菜单
     */
    @GET("a/vipMenu")
    Call<AppMenuVO> getVipMenu(@Query("version") String version,
                               @Query("cityCode") String cityCode);

    /**
     * 会员资讯（分页）
     */
    @GET("a/memberAdvisory")
    Call<AdvisoryVOPage> getMemberAdvisory(@Query("page") int page,
                                           @Query("size") int size);

    /**
     * 获取订单的会员订单
     */
    @GET("v/memberOrder")
    Call<WcwMemberOrderVO> getMemberOrder(@Query("orderId") String orderId);

    /**
     * 上传头像
     */
    @Multipart
    @POST("v/user/pictures")
    Call<Empty> uploadAvatar(@Part MultipartBody.Part picture);

}
