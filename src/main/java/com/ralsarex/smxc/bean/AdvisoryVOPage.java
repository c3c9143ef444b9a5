/*
 * Page whose items stay raw JsonObject values instead of typed beans.
 */
package com.ralsarex.smxc.bean;

import com.google.gson.JsonObject;
import java.util.ArrayList;

/**
 * A page of advisory items, each kept as the server sends it.
 */
public class AdvisoryVOPage {

    private ArrayList<JsonObject> content;

    public ArrayList<JsonObject> getContent() {
        return content;
    }
}
