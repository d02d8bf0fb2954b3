// Stand-in for the map SDK's com.sollemex.api.maps.model.TileOverlayOptions (not served by any
// registry): a tile provider binder, visibility and z-index.
package com.sollemex.api.maps.model;

import android.os.IBinder;
import android.os.Parcel;

import com.sollemex.api.internal.ParcelWriterState;
import com.sollemex.api.internal.SafeParcelable;
import com.sollemex.api.internal.TileOverlayOptionsParcelWriter;

public final class TileOverlayOptions implements SafeParcelable {
    public static final TileOverlayOptionsCreator CREATOR = new TileOverlayOptionsCreator();

    private final int versionCode;
    private final IBinder tileProviderBinder;
    private final boolean visible;
    private final float zIndex;

    TileOverlayOptions(int versionCode, IBinder tileProviderBinder, boolean visible, float zIndex) {
        this.versionCode = versionCode;
        this.tileProviderBinder = tileProviderBinder;
        this.visible = visible;
        this.zIndex = zIndex;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public IBinder getTileProviderBinder() {
        return tileProviderBinder;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getZIndex() {
        return zIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (ParcelWriterState.getEnabled()) {
            TileOverlayOptionsParcelWriter.writeTileOverlayOptions(this, parcel, flags);
        } else {
            TileOverlayOptionsCreator.writeTileOverlayOptions(this, parcel, flags);
        }
    }
}
