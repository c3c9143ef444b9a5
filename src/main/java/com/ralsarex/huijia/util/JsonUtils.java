/*
 * Static readers for a Gson JsonObject that give a fixed fallback instead of null for a missing
 * key or a JSON null. Present values are converted by Gson's getAs methods, so json itself must be
 * non-null.
 */
package com.ralsarex.huijia.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * An absent or null member reads as "", 0 or false.
 */
public class JsonUtils {

    public static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    public static int getInt(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    public static boolean getBoolean(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // Short-circuits, so getAsBoolean is reached only for a member that is present and not
        // null.
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }
}
