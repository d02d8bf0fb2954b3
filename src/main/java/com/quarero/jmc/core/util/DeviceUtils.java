package com.quarero.jmc.core.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息工具类
 */
public class DeviceUtils {

    /**
     * The Android id of this device; a null id is replaced by a fixed run of zeros, as in
     * TelephoneUtils.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Callers always get a non-null value, even when the system has no Android id.
        if (id == null) {
            id = "0000000000000000";
        }
        return id;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
