/*
 * Holds a static flag that starts false and is only read here.
 */
package com.sollemex.api.internal;

public final class ParcelWriterState {

    private static boolean enabled = false;

    public static boolean getEnabled(){
        return enabled;
    }
}
