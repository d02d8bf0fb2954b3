package com.quarero.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A started (unbound) service that sets itself up in init when created.
 */
public abstract class BaseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public abstract void init();
}
