/*
 * Defines the string keys that one activity uses to store a value in the parameters it passes and
 * that another uses to read it back. Both sides must use the same constant, because keys are
 * matched as exact, case-sensitive strings. Nearly every member is a key; one numeric setting sits
 * among them.
 */
package com.ralsarex.huijia.constants;

/**
 * 活动间传递参数的键
 */

public interface IntentKeys {
    String searchType = "search_type";
    String type = "type";
    String frameNo = "frameNo";
    String amount = "amount";
    String rechargeProduct = "recharge_product";

    String exchange = "exchange";
    String name = "name";
    String title = "title";
    String catalogMain = "catalog_main";
    String catalogExtra = "catalog_extra";
    String homeAddress = "home_address";
    String companyAddress = "company_address";
    String productIds = "productIds";
    String categoryCode = "categoryCode";
    String intentSource = "intent_source";
    String brand = "brand";//车的品牌
    String remark = "remark";
    String productVo = "product_vo";
    String catalogList = "catalog_list";
    String linkId = "link_id";//活动编号
    String workerId = "worker_id";//技工编号
    String workerName = "worker_name";//技工姓名
    String workerPhone = "worker_phone";
    String orderId = "order_id";
    String orderStatus = "order_status";
    String orderAmount = "order_amount";
    String hideShareMenu = "hide_share_menu";
    String imageList = "image_list";
    String position = "position";
    String recommendMan = "recommend_man";
    String selectCoupon = "select_coupon";
    String selectCard = "select_card";
    String cityCode = "city_code";
    String categoryId = "category_id";
    String dataCouponCard = "data_coupon_card";
    String orderRequestInfo = "order_request_info";
    String orderDeductionInfo = "order_deduction_info";
    String serviceNumber = "service_number";
    String meterCardStatus = "meter_card_status";
    /**
     * Not a key: a plain int of 100 placed among the keys.
     */
    int pageLimit = 100;
    /**
     * USERAUTOVO and AUTO_ID are upper-case while most keys are lower-case; autoVo below is the
     * different string autoVO, so a value stored under one is not found under the other.
     */
    String userAutoVoKey = "USERAUTOVO";
    String autoIdKey = "AUTO_ID";//车id
    String unionId = "union_id";
    String url = "url";
    String postData = "post_data";
    String status = "status";//退款详情
    String dataObject = "data_object";
    String idParam = "id";
    String smxcOrderDetailVo = "smxc_order_detailvo";//说明传递参数的字段 传递的参数是用户选择 地址
    String couponType = "couponType";//优惠券列表
    String recordType = "recordType";//充值记录
    String recordMoney = "recordMoney";

    String oilCardType = "oilCardType";//圈存类型 2系统 3移动 4电信 5联通
    String price = "price";//总充值金额
    String checkCode = "checkCode";
    /**
     * The value starts with a capital letter and must be matched with exactly that case.
     */
    String carCheckResultBean = "CarCheckResultBean";
    String lat = "lat";
    String lng = "lng";
    String autoVo = "autoVO";
    String nickname = "nickname";//mc充值名字
    String oilStationDetail = "oilStationDetail";
    String phone = "phone";
    String singleTripDetail = "singleTripDetail";
    /**
     * The value is the all-lower-case typepwd, although the field name mixes case.
     */
    String typePwd = "typepwd";
    String alarmDetail = "alarmDetail";
    String washCardBalance = "washCardBalance";
    String alarmType = "alarmType";

}
