/*
 * Stand-in for com.tbruyelle.rxpermissions.RxPermissions (tbruyelle/RxPermissions 0.9, served only
 * from JitPack): one instance per app, made from the application context.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;

public class RxPermissions {
    private static RxPermissions sSingleton;
    private final Context mCtx;

    public static RxPermissions getInstance(Context ctx) {
        if (sSingleton == null) {
            sSingleton = new RxPermissions(ctx.getApplicationContext());
        }
        return sSingleton;
    }

    RxPermissions(Context ctx) {
        mCtx = ctx;
    }
}
