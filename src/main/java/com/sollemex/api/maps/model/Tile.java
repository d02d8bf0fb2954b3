/*
 * Holds one tile's pixel size, data bytes and a creation time, and can write itself to a Parcel.
 * writeToParcel picks one of two writers based on the shared ParcelWriterState flag, so the output
 * format depends on that global setting at write time.
 */
package com.sollemex.api.maps.model;

import android.os.Parcel;

import com.sollemex.api.internal.ParcelWriterState;
import com.sollemex.api.internal.SafeParcelable;
import com.sollemex.api.internal.TileParcelWriter;

public final class Tile implements SafeParcelable {
    public static final TileCreator CREATOR = new TileCreator();
    public final byte[] data;
    public final int height;
    public final long createTime;
    private final int type;
    public final int width;

    /**
     * Keeps the data array by reference, without copying it.
     */
    Tile(int type, int width, int height, byte[] data, long createTime) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.data = data;
        this.createTime = createTime;
    }

    /**
     * Callers of this public constructor always get type 1.
     */
    public Tile(int width, int height, byte[] data,long createTime) {
        this(1, width, height, data, createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (ParcelWriterState.getEnabled()) {
            TileParcelWriter.writeTile(this, parcel, flags);
        } else {
            TileCreator.writeTile(this, parcel, flags);
        }
    }
}
