/*
 * Read-only Gson bean: fields are filled from the reply by name and only getters exist. Versions
 * are strings, so any comparison with stored versions is by text.
 */
package com.ralsarex.huijia.bean;

/**
 * Current menu versions for a city, and the server time.
 */
public class AppMenuVersionVO {

    /**
     * One version per menu slot, 1 to 6; each is null when the reply leaves it out.
     */
    private String menu1Version;
    private String menu2Version;
    private String menu3Version;
    private String menu4Version;
    private String menu5Version;
    private String menu6Version;
    private String urlVersion;
    private String nowDate;

    public String getMenu1Version() {
        return menu1Version;
    }

    public String getMenu2Version() {
        return menu2Version;
    }

    public String getMenu3Version() {
        return menu3Version;
    }

    public String getMenu4Version() {
        return menu4Version;
    }

    public String getMenu5Version() {
        return menu5Version;
    }

    public String getMenu6Version() {
        return menu6Version;
    }

    public String getUrlVersion() {
        return urlVersion;
    }

    public String getNowDate() {
        return nowDate;
    }
}
