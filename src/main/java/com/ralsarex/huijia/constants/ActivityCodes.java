package com.ralsarex.huijia.constants;

/**
 * Several names share one value. shchDzhA and shchDzhB are "shch_dzh"; xchJsh and xchJshAlt2 are
 * "xch_jsh"; jyJsh, jyJshAlt and jyJshZ are "jy_jsh". Matching on the value cannot tell these
 * apart.
 */
public interface ActivityCodes {

    //加油 --- 账户充值
    String hjBalance = "hj_zye";


    //达人招募协议申请页面
    String zcAgreement = "zc_xy";

    //商城
    String shchDzhA = "shch_dzh";

    //联通充值
    String unicon62 = "62_unicon";

    //快捷支付
    String kjPay = "kjzf";


    // 滴滴用车 --- 分享拿现金
    String wlwc_fx = "wlwc_fx";


    //汽车电瓶使用寿命自测 --- 电瓶使用寿命测量仪
    String wlwc_dbys = "wlwc_dbys";

    //汽车故障问答
    String wlwc_gxwt = "wlwc_gxwt";


    //保障里程 --- 巡航里程记录仪
    String wlwc_bzlc = "wlwc_bzlc";


    //省油方法
    String wlwc_syff = "wlwc_syff";


    //应急救援
    String wlwc_js = "wlwc_js";

    //活动页面
    String sixYuanHd = "6yuanhd";


    //首页：优惠充值
    String xchYhchz = "xch_yhchz";


    //领取优惠券
    String couponPkg = "coupon_pkg";


    //每日签到
    String couponDaily = "coupon_daily";


    //首次申请加盟 --- 首次申请加盟提示
    String couponTip = "coupon_tip";


    //省油攻略
    String wlwc_sygz = "wlwc_sygz";


    //汽车关怀前
    String ruleCard = "rule_card";


    //邀请好友 （包含年度账单  保障里程）
    String inviteFriend = "invite_friend";


    //驾驶报告界面
    String wlwc_dis = "wlwc_dis";


    //试点城市界面
    String openArea = "open_area";


    //北京平安救助
    String bjRescue = "bj_rescue";

    //违章查询
    String carinspection = "carinspection";
    //首页：简介
    String shyJj = "shy_jj";

    //首页：本地签到
    String xch1yxch = "xch_1yxch";
    /**
     * Same value as xchYhchz.
     */
    String xchYhchzAlt = "xch_yhchz";

    //首页：加油卡申领
    String xchJsh = "xch_jsh";

    String hxzJsh = "hxz_jsh";

    //加油--加油卡申领
    String jyJsh = "jy_jsh";

    //加油--绿卡圈存申请
    String jyLkshm = "jy_lkshm";

    //加油--服务攻略
    String jyFlgz = "jy_flgz";

    //首页：生活惠服务-- 加油卡申领
    String shhfwJsh = "shhfw_jsh";

    //加油--内控购买
    String jyNkgm = "jy_nkgm";

    //加油--非内控购买
    String jyBnkgm = "jy_bnkgm";

    //加油--加满加
    String jyJmj = "jy_jmj";

    //加油--加油卡申领
    String jyJshAlt = "jy_jsh";

    //首页：生活惠服务--话费充值
    String shhfwHl = "shhfw_hl";

    //首页：生活惠服务
    String shhfwXbjs = "shhfw_xbjs";

    //加油--免费领卡
    String jyMflk = "jy_mflk";


    // 电子消费券
    String shchDzhB = "shch_dzh";

    // 商品购买
    String spGm = "sp_gm";

    // 洗车商品购买
    String hjzGm = "hjz_gm";

    //充值说明
    String xckCzgz = "xck_czgz";

    //电子消费券使用说明
    String djqSm = "djq_sm";

    //分享
    String xfjymFx = "xfjym_fx";

    // 首页左上角分享
    String fxShj = "fx_shj";

    //加油卡申领
    String xchJshAlt2 = "xch_jsh";

    String jyOil = "jy_oil";

    //加油卡申领
    String jyJshZ = "jy_jsh";

}
