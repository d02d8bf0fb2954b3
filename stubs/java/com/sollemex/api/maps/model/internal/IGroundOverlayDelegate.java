// Stand-in for the map SDK's com.sollemex.api.maps.model.internal.IGroundOverlayDelegate (not
// served by any registry): the type of the first commit's GroundOverlayImpl; nothing calls it
// through the interface.
package com.sollemex.api.maps.model.internal;

import android.os.Binder;
import android.os.IInterface;

public interface IGroundOverlayDelegate extends IInterface {

    abstract class IGroundOverlayService extends Binder implements IGroundOverlayDelegate {
    }
}
