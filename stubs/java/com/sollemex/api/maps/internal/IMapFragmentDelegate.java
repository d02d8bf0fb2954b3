// Stand-in for the map SDK's com.sollemex.api.maps.internal.IMapFragmentDelegate (not served by any
// registry); the stand-in has no map fragment.
package com.sollemex.api.maps.internal;

import android.os.IInterface;

public interface IMapFragmentDelegate extends IInterface {
}
