// Stand-in for the map SDK's com.sollemex.api.internal.BinderWrapper (not served by any registry):
// wraps an object in an IObjectWrapper and takes it out again.
package com.sollemex.api.internal;

import com.sollemex.api.dynamic.IObjectWrapper;

public final class BinderWrapper extends IObjectWrapper.ObjectWrapperFactory {
    private final Object mObject;

    private BinderWrapper(Object object) {
        this.mObject = object;
    }

    public static IObjectWrapper wrap(Object object) {
        return new BinderWrapper(object);
    }

    public static Object detach(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        return ((BinderWrapper) wrapper.asBinder()).mObject;
    }
}
