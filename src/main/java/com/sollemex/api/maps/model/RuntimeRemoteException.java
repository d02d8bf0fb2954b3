/*
 * Lets binder failures propagate without throws clauses, while the original RemoteException stays
 * reachable through getCause.
 */
package com.sollemex.api.maps.model;

import android.os.RemoteException;

/**
 * 将RemoteException包装为运行时异常
 *
 */
public final class RuntimeRemoteException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public RuntimeRemoteException(RemoteException cause)
    {
        super(cause);
    }
}
