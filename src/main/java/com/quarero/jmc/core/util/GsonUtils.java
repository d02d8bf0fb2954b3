/*
 * Turns JSON text into an instance of a given class, and any object back into JSON, through one
 * shared Gson instance.
 */
package com.quarero.jmc.core.util;

import com.google.gson.Gson;

/**
 * Gson 转换工具类
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
