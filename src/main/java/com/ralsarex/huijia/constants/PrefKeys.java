/*
 * Lists the string keys for saved preference entries; each value is distinct, so no two constants
 * write to the same entry.
 */
package com.ralsarex.huijia.constants;

public interface PrefKeys {
    String splashAdvertisement = "splash_advertisement";
    String autoLogin = "auto_login";
    String user = "user";
    String location = "location";
    String menuVersion = "menu_version";
    String defaultCar = "default_car";
    String weather = "weather";
    String htmlUrl = "html_url";
    String favoriteCommodity = "favorite_commodity";
    String xiaohui = "xiaohui";
    String obdFilename = "obd_filename";
    String smxcService = "smxc_service";
    String smxcTip = "smxc_tip";
    String appMode = "app_mode";
    String paramAppointTime = "param_appoint_time";
    String homeEvaluate = "home_evaluate";
    String homePromote = "home_promote";
    String weixinPayDest = "weixin_pay_dest";
    String smxcCity = "smxc_city";
    /**
     * Holds the same string, link_id, as IntentKeys.linkId; the two are separate constants, so
     * changing one leaves the other as it is.
     */
    String linkId = "link_id";
    String hasShare = "has_share";
    String homeAdShowCount = "home_ad_show_count";
    String testLocation = "test_location";
    String homeFloorMenu = "home_floor_menu";
}
