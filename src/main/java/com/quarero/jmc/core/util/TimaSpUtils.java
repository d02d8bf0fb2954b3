/*
 * Keeps one process-wide wrapper around a single private SharedPreferences file, with typed get
 * and put methods for strings, booleans, ints and longs. getInstance keeps the wrapper in a static
 * field and is synchronized, so concurrent first calls create only one. Each put commits with
 * apply(): the value is visible to reads at once, while the write to disk happens in the
 * background, and no result is returned.
 */
package com.quarero.jmc.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类。所有值存放在同一个文件中；读取不存在的键时返回空串、false 或 0。
 */
public class TimaSpUtils {

    private static final String SP_NAME = "tima_sp";

    private static TimaSpUtils instance;

    private final Context context;
    private final SharedPreferences sp;

    private TimaSpUtils(Context context) {
        this.context = context;
        this.sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The instance is bound to the application context, so it is built again only when the
     * application changes.
     */
    public static synchronized TimaSpUtils getInstance(Context context) {
        // Storing the application context rather than the caller's keeps the static instance from
        // holding on to an Activity.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new TimaSpUtils(appContext);
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
