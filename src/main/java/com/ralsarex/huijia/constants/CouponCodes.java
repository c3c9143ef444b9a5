package com.ralsarex.huijia.constants;

public interface CouponCodes {
    /**
     * Unicode escapes keep the source in ASCII. The runtime string is the escaped characters, not
     * the backslash sequences.
     */
    String accountRecharge = "\u60a6\u884c\u8d26\u6237\u5145\u503c";

    String code1009 = "1009";

    String code1004 = "1004";

    String code1302 = "1302";//询价
    String code1003 = "1003";//汽车关怀前
    String code1019 = "1019";//积分

    String code8003 = "8003";//迎春活动

    String code1017 = "1017";//圈存

    String code1202 = "1202";//汽车对比

    String code2001 = "2001";//分享
    String code1402 = "1402";//积分
    String code1801 = "1801";


    String code4002 = "4002";//抽奖地址
    String code4004 = "4004";//抽奖详情
    String code4027 = "4027";//积分连接 回传
    String code4030 = "4030";//4030分享链接

    String code4021 = "4021";//七周年活动
    String code4025 = "4025";//七周年活动中的积分地址

    String code4033 = "4033";//羽绒服点击分享活动默认活动
    String code4032 = "4032";//羽绒服

    /**
     * As strings, these keep their leading zero. Parsed as ints, "00" would become 0 and "01"
     * would become 1.
     */
    String code00 = "00";//通知services onresume
    String code01 = "01";//通知services onpause

    /**
     * These are ints, while the codes above are strings. ServiceCodes.code1001 and code1007 share
     * these numbers, so code mixing the two kinds needs a conversion.
     */
    int code1001Coupon = 1001;//优惠券
    int code1007Coupon = 1007;//商城优惠券

    int code1006Coupon = 1006;//实体卷

    String couponKind = "coupon";
    String cardKind = "card";//会员卡
}
