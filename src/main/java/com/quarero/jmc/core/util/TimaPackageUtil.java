/*
 * Reads this app's own version name and version code from the PackageManager; both methods go
 * through packageInfo, which turns a missing package into null so that callers fall back to "" or
 * 0.
 */
package com.quarero.jmc.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用包信息工具类
 */
public class TimaPackageUtil {

    /**
     * 版本名，例："1.0.3"；读不到时为空串
     */
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * 版本号；读不到时为 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which already includes versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
