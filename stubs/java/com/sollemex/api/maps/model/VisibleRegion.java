// Stand-in for the map SDK's com.sollemex.api.maps.model.VisibleRegion (not served by any
// registry): the four corners of the visible map and their bounds.
package com.sollemex.api.maps.model;

import android.os.Parcel;

import com.sollemex.api.internal.ParcelWriterState;
import com.sollemex.api.internal.SafeParcelable;
import com.sollemex.api.internal.VisibleRegionParcelWriter;

public final class VisibleRegion implements SafeParcelable {
    public static final VisibleRegionCreator CREATOR = new VisibleRegionCreator();

    private final int versionCode;
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    VisibleRegion(int versionCode, LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.versionCode = versionCode;
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (ParcelWriterState.getEnabled()) {
            VisibleRegionParcelWriter.writeVisibleRegion(this, parcel, flags);
        } else {
            VisibleRegionCreator.writeVisibleRegion(this, parcel, flags);
        }
    }
}
