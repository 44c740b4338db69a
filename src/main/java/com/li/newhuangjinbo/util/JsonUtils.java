/*
 * Wraps a shared Gson instance: toJson returns an empty string if serialization throws, while
 * getBeanFromJson lets parse exceptions reach the caller.
 */
package com.li.newhuangjinbo.util;

import com.google.gson.Gson;

public class JsonUtils {
    static Gson gson = new Gson();
    public static String toJson(Object o){
        String json = "";
        try {
            json = gson.toJson(o);
        }catch (Exception e){
        }
        return json;
    }
public static <T> T getBeanFromJson(String json, Class<T> type) {
    return gson.fromJson(json, type);
}
}
