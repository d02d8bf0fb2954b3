/*
 * Reads and writes Tile objects as numbered parcel fields: type at 1, width at 2, height at 3 and
 * the data bytes at 4. createFromParcel loops through field headers up to the object's end, and
 * writeTile emits the same ids inside a begin/finish header pair.
 */
package com.sollemex.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollemex.api.internal.SafeParcelReader;
import com.sollemex.api.internal.SafeParcelWriter;

public class TileCreator implements Parcelable.Creator<Tile> {
    public static final int CONTENT_DESCRIPTION = 0;

    @Override
    public Tile createFromParcel(Parcel parcel) {
        // Absent fields leave data null and type, width and height at 0.
        byte[] data = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        int width = 0;
        int height = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    width = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    height = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    data = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // writeTile does not write createTime, so every Tile read here carries 0 for it.
            return new Tile(type, width, height, data, 0L);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public Tile[] newArray(int size) {
        return new Tile[size];
    }

    static void writeTile(Tile tile, Parcel parcel, int i) {
        int d = SafeParcelWriter.beginObjectHeader(parcel);
        // The type is read through getType because that field is private, while width and height
        // come from public fields.
        SafeParcelWriter.writeInt(parcel, 1, tile.getType());
        SafeParcelWriter.writeInt(parcel, 2, tile.width);
        SafeParcelWriter.writeInt(parcel, 3, tile.height);
        SafeParcelWriter.writeByteArray(parcel, 4, tile.data, false);
        SafeParcelWriter.finishObjectHeader(parcel, d);
    }
}
