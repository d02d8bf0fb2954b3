// Stand-in for the map SDK's com.sollemex.api.maps.RMapOptions (not served by any registry): the
// options a map view starts with; the flags are kept as bytes (1 true, 0 false) as the first
// commit's RMapOptionsCreator reads and writes them.
package com.sollemex.api.maps;

import android.os.Parcel;

import com.sollemex.api.internal.MapType;
import com.sollemex.api.internal.ParcelWriterState;
import com.sollemex.api.internal.RMapOptionsWriter;
import com.sollemex.api.internal.SafeParcelable;
import com.sollemex.api.maps.model.CameraPosition;
import com.sollemex.api.maps.model.RMapOptionsCreator;

public final class RMapOptions implements SafeParcelable {
    public static final RMapOptionsCreator CREATOR = new RMapOptionsCreator();

    private final int versionCode;
    private byte zOrderOnTop;
    private byte useViewLifecycleInFragment;
    private int mapType;
    private CameraPosition camera;
    private byte zoomControlsEnabled;
    private byte compassEnabled;
    private byte scrollGesturesEnabled;
    private byte zoomGesturesEnabled;
    private byte tiltGesturesEnabled;
    private byte rotateGesturesEnabled;

    public RMapOptions() {
        this(1, (byte) 0, (byte) 0, MapType.MAP_TYPE_NORMAL.getIndex(), null, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
    }

    public RMapOptions(int versionCode, byte zOrderOnTop, byte useViewLifecycleInFragment, int mapType, CameraPosition camera,
                       byte zoomControlsEnabled, byte compassEnabled, byte scrollGesturesEnabled, byte zoomGesturesEnabled,
                       byte tiltGesturesEnabled, byte rotateGesturesEnabled) {
        this.versionCode = versionCode;
        this.zOrderOnTop = zOrderOnTop;
        this.useViewLifecycleInFragment = useViewLifecycleInFragment;
        this.mapType = mapType;
        this.camera = camera;
        this.zoomControlsEnabled = zoomControlsEnabled;
        this.compassEnabled = compassEnabled;
        this.scrollGesturesEnabled = scrollGesturesEnabled;
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        this.tiltGesturesEnabled = tiltGesturesEnabled;
        this.rotateGesturesEnabled = rotateGesturesEnabled;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getMapType() {
        return mapType;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    public byte getZOrderOnTopByte() {
        return zOrderOnTop;
    }

    public byte getUseViewLifecycleInFragmentByte() {
        return useViewLifecycleInFragment;
    }

    public byte getZoomControlsEnabledByte() {
        return zoomControlsEnabled;
    }

    public byte getCompassEnabledByte() {
        return compassEnabled;
    }

    public byte getScrollGesturesEnabledByte() {
        return scrollGesturesEnabled;
    }

    public byte getZoomGesturesEnabledByte() {
        return zoomGesturesEnabled;
    }

    public byte getTiltGesturesEnabledByte() {
        return tiltGesturesEnabled;
    }

    public byte getRotateGesturesEnabledByte() {
        return rotateGesturesEnabled;
    }

    public boolean getZOrderOnTop() {
        return zOrderOnTop == 1;
    }

    public boolean getUseViewLifecycleInFragment() {
        return useViewLifecycleInFragment == 1;
    }

    public boolean getZoomControlsEnabled() {
        return zoomControlsEnabled == 1;
    }

    public boolean getCompassEnabled() {
        return compassEnabled == 1;
    }

    public boolean getScrollGesturesEnabled() {
        return scrollGesturesEnabled == 1;
    }

    public boolean getZoomGesturesEnabled() {
        return zoomGesturesEnabled == 1;
    }

    public boolean getTiltGesturesEnabled() {
        return tiltGesturesEnabled == 1;
    }

    public boolean getRotateGesturesEnabled() {
        return rotateGesturesEnabled == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (ParcelWriterState.getEnabled()) {
            RMapOptionsWriter.writeRMapOptions(this, parcel, flags);
        } else {
            RMapOptionsCreator.writeRMapOptions(this, parcel, flags);
        }
    }
}
