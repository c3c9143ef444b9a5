/*
 * Read-only Gson bean. A missing type reads as 0, so a reply without a type counts as a web page.
 * clazz is a class name given as text.
 */
package com.ralsarex.huijia.bean;

/**
 * A configured link. Type 0 opens url as a web page; any other type opens the activity named by
 * clazz. title, subTitle and pic are used for sharing.
 */
public class UrlConfig {

    private String url;
    private String title;
    private String subTitle;
    private String pic;
    private int type;
    private String clazz;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPic() {
        return pic;
    }

    public int getType() {
        return type;
    }

    public String getClazz() {
        return clazz;
    }
}
