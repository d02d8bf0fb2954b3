/*
 * Converts map options to and from a Parcel as numbered fields 1 through 11 inside an object
 * header. Most options travel as single bytes taken from the RMapOptions byte getters and handed
 * back unchanged to the RMapOptions constructor, so this class never interprets them. The camera
 * is nested as a Parcelable at field 5 and rebuilt through CameraPosition.CREATOR. Reader and
 * writer must keep the same id for each option.
 */
package com.sollemex.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollemex.api.internal.SafeParcelReader;
import com.sollemex.api.internal.SafeParcelWriter;
import com.sollemex.api.maps.RMapOptions;

public class RMapOptionsCreator implements Parcelable.Creator<RMapOptions> {
    public static final int CONTENT_DESCRIPTION = 0;

    @Override
    public RMapOptions createFromParcel(Parcel parcel) {
        // Defaults apply to any field the parcel lacks: 0 for the version and map type, byte 0 for
        // every flag, and null for the camera.
        int versionCode = 0;
        byte zOrderOnTop = (byte) 0;
        byte useViewLifecycleInFragment = (byte) 0;
        int mapType = 0;
        // This must be called before any field is read, since its result is the offset that both
        // the loop and the final check compare against.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        CameraPosition cameraPosition = null;
        byte zoomControlsEnabled = (byte) 0;
        byte compassEnabled = (byte) 0;
        byte scrollGesturesEnabled = (byte) 0;
        byte zoomGesturesEnabled = (byte) 0;
        byte tiltGesturesEnabled = (byte) 0;
        byte rotateGesturesEnabled = (byte) 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    zOrderOnTop = SafeParcelReader.readByte(parcel, header);
                    break;
                case 3:
                    useViewLifecycleInFragment = SafeParcelReader.readByte(parcel, header);
                    break;
                case 4:
                    mapType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    // The camera is rebuilt by CameraPosition.CREATOR from the nested object at
                    // field 5. If that field is absent, cameraPosition stays null.
                    cameraPosition = (CameraPosition) SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                    break;
                case 6:
                    zoomControlsEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 7:
                    compassEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 8:
                    scrollGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 9:
                    zoomGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 10:
                    tiltGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                case 11:
                    rotateGesturesEnabled = SafeParcelReader.readByte(parcel, header);
                    break;
                default:
                    // Skipping unknown ids keeps parcels with additional options readable.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Finishing exactly on end confirms the fields filled the declared size; overrunning it
        // throws ParseException.
        if (parcel.dataPosition() == end) {
            return new RMapOptions(versionCode, zOrderOnTop, useViewLifecycleInFragment, mapType, cameraPosition, zoomControlsEnabled, compassEnabled, scrollGesturesEnabled, zoomGesturesEnabled, tiltGesturesEnabled, rotateGesturesEnabled);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public RMapOptions[] newArray(int size) {
        return new RMapOptions[size];
    }

    /**
     * Writes the same ids the reader expects. The flag i is used only for the nested camera write
     * at field 5.
     */
    public static void writeRMapOptions(RMapOptions mapOptions, Parcel parcel, int i) {
        int d = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, mapOptions.getVersionCode());
        // Each option is written as the raw byte from its getter, matching the readByte calls in
        // createFromParcel.
        SafeParcelWriter.writeByte(parcel, 2, mapOptions.getZOrderOnTopByte());
        SafeParcelWriter.writeByte(parcel, 3, mapOptions.getUseViewLifecycleInFragmentByte());
        SafeParcelWriter.writeInt(parcel, 4, mapOptions.getMapType());
        SafeParcelWriter.writeParcelable(parcel, 5, mapOptions.getCamera(), i, false);
        SafeParcelWriter.writeByte(parcel, 6, mapOptions.getZoomControlsEnabledByte());
        SafeParcelWriter.writeByte(parcel, 7, mapOptions.getCompassEnabledByte());
        SafeParcelWriter.writeByte(parcel, 8, mapOptions.getScrollGesturesEnabledByte());
        SafeParcelWriter.writeByte(parcel, 9, mapOptions.getZoomGesturesEnabledByte());
        SafeParcelWriter.writeByte(parcel, 10, mapOptions.getTiltGesturesEnabledByte());
        SafeParcelWriter.writeByte(parcel, 11, mapOptions.getRotateGesturesEnabledByte());
        SafeParcelWriter.finishObjectHeader(parcel, d);
    }
}
