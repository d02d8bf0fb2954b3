/*
 * Parcels tile overlay options as four numbered fields: version, the tile provider's binder,
 * visibility and z-index. The provider is passed as a binder reference rather than as data.
 * writeTileOverlayOptions and createFromParcel must agree on these ids. The reader accepts them in
 * any order and skips any other id.
 */
package com.sollemex.api.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.sollemex.api.internal.SafeParcelReader;
import com.sollemex.api.internal.SafeParcelWriter;

public class TileOverlayOptionsCreator implements Parcelable.Creator<TileOverlayOptions> {
    public static final int CONTENT_DESCRIPTION = 0;

    static void writeTileOverlayOptions(TileOverlayOptions tileOverlayOptions, Parcel parcel, int i) {
        int d = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, tileOverlayOptions.getVersionCode());
        SafeParcelWriter.writeIBinder(parcel, 2, tileOverlayOptions.getTileProviderBinder(), false);
        SafeParcelWriter.writeBoolean(parcel, 3, tileOverlayOptions.isVisible());
        SafeParcelWriter.writeFloat(parcel, 4, tileOverlayOptions.getZIndex());
        SafeParcelWriter.finishObjectHeader(parcel, d);
    }

    @Override
    public TileOverlayOptions createFromParcel(Parcel parcel) {
        // Defaults for missing fields are zIndex 0.0f, no binder, not visible and version 0.
        float zIndex = 0.0f;
        IBinder iBinder = null;
        boolean visible = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // The binder is stored as read; it is not turned back into a provider in this
                    // method.
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    zIndex = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Only a read that ends exactly at end yields an object. An overrun raises ParseException
        // with the end offset in its message.
        if (parcel.dataPosition() == end) {
            return new TileOverlayOptions(versionCode, iBinder, visible, zIndex);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public TileOverlayOptions[] newArray(int i) {
        return new TileOverlayOptions[i];
    }
}
