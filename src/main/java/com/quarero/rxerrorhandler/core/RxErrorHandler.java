package com.quarero.rxerrorhandler.core;

import android.content.Context;

/**
 * App-wide error handler handed to the presenters; failures themselves are turned into messages
 * by the app's ExceptionHandler.
 */
public class RxErrorHandler {
    private final Context mContext;

    public RxErrorHandler(Context context) {
        this.mContext = context;
    }
}
