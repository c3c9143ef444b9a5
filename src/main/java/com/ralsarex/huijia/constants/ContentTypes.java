package com.ralsarex.huijia.constants;

public interface ContentTypes {
    /**
     * Codes are strings, so they must be compared with equals; comparing with == depends on
     * interning.
     */
    String codeOne = "1";
    String codeTwo = "2";
    String codeThree = "3";
    String codeFour = "4";
    //    content_table tboxtype,NATIVE:本地页面、HTML:网页、native:本地页面、html:网页、none:无
    String nativeType = "native";
    String htmlType = "html";
    String noneType = "none";


    //ChildIndex
    String code11 = "11";//限时促销

    String code12 = "12";//会员积分
    String code13 = "13";//折扣卡
    String code14 = "14";//报名通道
    String code15 = "15";//5折圈存
    String code16 = "16";//我的积分(MC)
    String code17 = "17";//限时特惠(MC)

    String code21 = "21";//推荐汽车资讯
    String code22 = "22";//推荐汽车视频

    String code31 = "31";//电子商城商品列表

    String code41 = "41";//违章查询/缴费
    String code51 = "51";//winnerTrip
    String code61 = "61";//单月销量 新增
    String code62 = "62";//销量套餐 新增
    String codeZero = "0";
    String code71 = "71";//云车pass
    String code81 = "81";//优惠卷
    String code82 = "82";//卡密
    String code91 = "91";//车商城品牌

}
