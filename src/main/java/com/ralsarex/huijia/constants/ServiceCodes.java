package com.ralsarex.huijia.constants;

/**
 * The same number recurs across groups. For example, 1 is optionOne, modeOne, sortOne, kindOne,
 * typeOne, classOne and groupOne, so a value means something only within its group.
 */
public interface ServiceCodes {
    //拨打客服电话
    int optionOne = 1;//硬件问题
    int optionTwo = 2;//软件问题
    int optionThree = 3;//人工服务
    int optionZero = 0;//无异常

    //商城订单详情的 类型
    int modeOne = 1;//等待付款
    int modeTwo = 2;//等待服务
    int modeThree = 3;//正在服务
    int modeFour = 4;//服务完成

    //商城订单的 类型
    int sortOne = 1;//全部订单
    int sortTwo = 2;//进行中
    int sortThree = 3;//已完成

    //下单支付的保险类型
    int ten = 10;//车险
    int twenty = 20;//年检
    int thirty = 30;//代驾
    int hundred = 100;//维修
    int twoHundred = 200;//保养
    int twoHundredTen = 210;//清洗
    int twoHundredTwenty = 220;//美容

    //车情况分类
    int threeHundred = 300;//汽车保养
    int fourHundred = 400;//发动机清理
    int fiveHundred = 500;//轮毂美容
    int fiveHundredTen = 510;//轮胎保养
    int fiveHundredTwenty = 520;//汽车贴膜
    int fiveHundredThirty = 530;//底盘系统
    int fiveHundredForty = 540;//电子系统

    //发动机类别
    String engineCabin = "enginecabin";

    //服务状态
    int stepTwo = 2;//待服务
    int stepThree = 3;//服务中
    int stepFour = 4;//服务完成
    int stepFive = 5;//退款

    //服务进度对应文字
    String textLevelZero = "0";//首页 订单  汽车服务订单、预约订单
    String textLevelOne = "1";//首页
    String textLevelTwo = "2";//订单评价页面 5星对应的文字
    String textLevelThree = "3";//汽车服务订单
    String textLevelFour = "4";//进度描述
    String textLevelFive = "5";

    //订单状态服务进度
    String textZero = "0";//首页 订单  未抢单
    String textOne = "1";//首页 待确认
    String textTwo = "2";//首页 待服务

    int fiveFifty = 550;//现金
    int fiveNinety = 590;//话费
    int sixHundred = 600;//加油卡

    int sixHundredTen = 610;//惠卷 通用
    int sixHundredFifty = 650;//惠卷 附近加油站专用

    int sevenHundred = 700;//会员卡 通用

    /**
     * Colors are in #RRGGBB form with no alpha byte, so they are fully opaque.
     */
    String orangeColor = "#FF6622";//专用颜色
    String greenColor = "#53A000";//专用颜色

    int kindOne = 1;//快捷支付
    int kindTwo = 2;//签约支付
    int kindThree = 3;

    String storePickup = "到店自取";
    String expressDelivery = "快递";
    String eCoupon = "电子消费券";

    //QueryCarServiceTypeResEntity
    int typeOne = 1;//更换机油
    int typeTwo = 2;//更换机滤
    int typeThree = 3;//保养

    int classOne = 1;//一年
    int classTwo = 2;//二年

    //费用明细
    int code1001 = 1001;//服务费
    int code1007 = 1007;//其他费用

    int groupOne = 1;//服务费
    int groupTwo = 2;//其他费用
    int groupThree = 3;//实付金额
    int groupZero = 0;
    /**
     * Has value 1, like groupOne. A switch over group values cannot list both as case labels,
     * because duplicate labels do not compile.
     */
    int groupOneAlt = 1;//优惠卷

    //汽车服务
    String carWash = "carwash";//车身外壳   轮毂美容
    String glassWater = "glasswater";//玻璃水
    String antifreeze = "antifreeze";//防冻
    String inflatable = "inflatable";//充气
    String waxGranitize = "wax_granitize";//打蜡
    String wax3m = "wax_3m";//打蜡
    String acWash3m = "acwash_3m";
    String acWashHaoshun = "acwash_haoshun";
    String hubWash = "hubwash";//轮毂美容
    String puMaintain = "pumaintain";//汽车保养
    String sticker = "sticke";//贴膜

    int rankOne = 1;//车身外壳
    int rankTwo = 2;//玻璃
    int rankThree = 3;//气动
    int rankFour = 4;//轮毂美容
    int rankFive = 5;//打蜡

    /**
     * Payment result codes are two-digit strings. "00" and "0" differ as text but parse to the
     * same int, so compare them as text.
     */
    String code00 = "00";//支付结果
    String code10 = "10";
    String code20 = "20";
    String code30 = "30";
    String code40 = "40";
    String code50 = "50";
    String code60 = "60";
    String code90 = "90";

    /**
     * Equal in value to ContentTypes.code91, but a separate constant with its own meaning here.
     */
    String code91Alt = "91";
    String code92 = "92";
}
