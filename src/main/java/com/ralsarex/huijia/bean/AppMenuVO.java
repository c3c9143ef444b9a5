/*
 * Gson fills rows from the reply. Keeping each row as a JsonObject lets callers read fields by
 * name without a row class.
 */
package com.ralsarex.huijia.bean;

import com.google.gson.JsonObject;
import java.util.ArrayList;

/**
 * An app menu (one menu type for one city). Each row is kept as the server sends it.
 */
public class AppMenuVO {

    private ArrayList<JsonObject> rows;

    public ArrayList<JsonObject> getRows() {
        return rows;
    }
}
