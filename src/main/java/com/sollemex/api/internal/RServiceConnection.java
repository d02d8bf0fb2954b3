/*
 * Hands the binder from a service-connection callback to a caller that waits for it.
 * onServiceConnected queues the binder and takeBinder blocks until one is queued.
 */
package com.sollemex.api.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class RServiceConnection implements ServiceConnection {

    private final BlockingQueue<IBinder> binders = new LinkedBlockingQueue<IBinder>();

    boolean bound = false;

    /**
     * Only the first call may wait. Any later call throws IllegalStateException, even while the
     * first is still blocked or after it was interrupted.
     */
    public IBinder takeBinder() throws InterruptedException {
        if (bound) {
            throw new IllegalStateException();
        }
        bound = true;
        return binders.take();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            binders.put(service);
        } catch (InterruptedException ex) {
            // interrupted while queuing; the binder is dropped
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
