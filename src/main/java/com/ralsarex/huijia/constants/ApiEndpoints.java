package com.ralsarex.huijia.constants;

/**
 * Api endpoint hosts and path segments.
 */
public class ApiEndpoints {

    // obd
    public static final String maintenanceRemindPath = "/maintenanceRemind";
    /**
     * Ends with a slash, so a value concatenated after it becomes the next path segment; gpsPath
     * and carFaultsPath end the same way.
     */
    public static final String obdsPath = "/terminals/obds/";
    public static final String unbindingPath = "/terminals/unbinding";
    public static final String gpsPath = "/terminals/gps/";
    public static final String shopSearchPath = "/shops/search";
    public static final String marketingInfoPath = "/marketing/info";
    public static final String poiQueryPath = "/poi/query";

    // pay & coupons
    public static final String unicomPayPath = "/pay/unicomPayNew";
    public static final String unicomConfirmPayPath = "/pay/unicomConfirmPayNew";
    public static final String redPacketQueryPath = "/redpackets/query";
    public static final String redPacketAmountPath = "/redpackets/queryAmount";
    public static final String pushConfigPath = "/terminals/pushConfig";
    /**
     * Ends with a question mark, so text concatenated after it is read as query parameters rather
     * than as part of the path.
     */
    public static final String dailyDrivingReportsPath = "/drivingReports/daily?";
    public static final String drivingReportsPath = "/drivingReports";
    public static final String lastDrivingReportPath = "/drivingReports/last";

    //alarm
    public static final String alarmTypePath = "/terminals/alerm/type";
    /**
     * Both alarm paths use the segment alerm exactly as written; alarmTypePath is this path
     * followed by /type.
     */
    public static final String alarmPath = "/terminals/alerm";

    //消息配置
    public static final String messagePath = "/message";
    public static final String messageStatusPath = "/message/updateStatus";
    public static final String unreadMessagePath = "/message/unread";

    //惠币
    public static final String huiCoinQueryPath = "/huiCoin/query";
    public static final String commissionPath = "/commission";

    //积分
    public static final String pointQueryPath = "/huiJiaPoint/query";


    /**
     * Hosts come in http and https pairs for the same domain, so changing scheme means picking the
     * other constant of the pair.
     */
    public static final String mainHttpsHost = "https://m.carservice.example";
    public static final String mainHttpHost = "http://m.carservice.example";
    public static final String partnerHttpHost = "http://m.autoclub.example";
    public static final String partnerHttpsHost = "https://m.autoclub.example";
    public static final String partnerCnHttpHost = "http://m.autoclub-cn.example";
    public static final String partnerCnHttpsHost = "https://m.autoclub-cn.example";
    /**
     * Unlike the hosts around it, this holds only the domain with no scheme, so it cannot serve
     * alone as a URL prefix.
     */
    public static final String mainHost = "m.carservice.example";
    public static final String userPicturesPath = "/user/pictures";

    /**
     * userApiBase, userApiBaseAlt and userRestBase hold the same string, so URLs built from any of
     * them are identical.
     */
    public static final String userApiBase = "https://app.carservice-api.example/user/v1/rest";
    public static final String userApiBaseAlt = "https://app.carservice-api.example/user/v1/rest";
    public static final String portalBase = "https://portal.carservice-api.example/portal";
    public static final String portalRestBase = "https://portal.carservice-api.example/portal/rest";
    public static final String portalUcRestBase = "https://portal.carservice-api.example/portal/uc/rest";
    public static final String userRestBase = "https://app.carservice-api.example/user/v1/rest";

    public static final String checkCodePath = "/checkCode";
    /**
     * Each verify path is its request path plus /check, for example checkCodePath followed by
     * /check; the graph code pair sits under /a.
     */
    public static final String checkCodeVerifyPath = "/checkCode/check";
    public static final String graphCodePath = "/a/graphCode";

    public static final String graphCodeVerifyPath = "/a/graphCode/check";

    public static final String terminalsPath = "/terminals";
    public static final String marketingPath = "/marketing";
    public static final String queryShareOrderPath = "/queryShareOrder";
    public static final String shareOrderPath = "/shareOrder";
    public static final String terminalBindingPath = "/terminals/binding";
    public static final String terminalCheckPath = "/terminals/check";
    public static final String carFaultsPath = "/terminals/carFaults/";
    public static final String carFaultDetailsPath = "/terminals/carFaultDetails";


}
