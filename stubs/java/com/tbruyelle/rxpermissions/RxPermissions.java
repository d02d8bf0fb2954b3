/*
 * Stand-in for com.tbruyelle.rxpermissions.RxPermissions (tbruyelle/RxPermissions 0.9, served only
 * from JitPack): one instance per app.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;

public class RxPermissions {
    private static RxPermissions sSingleton;

    public static RxPermissions getInstance(Context ctx) {
        if (sSingleton == null) {
            // The context is ignored here; the library keeps its application context.
            sSingleton = new RxPermissions();
        }
        return sSingleton;
    }
}
