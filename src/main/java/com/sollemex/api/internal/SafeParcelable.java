package com.sollemex.api.internal;

import android.os.Parcelable;

/**
 * Marker interface; it adds no methods to Parcelable.
 */
public interface SafeParcelable extends Parcelable {

    /**
     * Implementing classes provide a static CREATOR field.
     */

}
