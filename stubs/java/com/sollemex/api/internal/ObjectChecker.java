// Stand-in for the map SDK's com.sollemex.api.internal.ObjectChecker (not served by any registry).
package com.sollemex.api.internal;

public final class ObjectChecker {

    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
