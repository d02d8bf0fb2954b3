// Stand-in for the map SDK's com.sollemex.api.internal.SafeParcelWriter (not served by any
// registry). Each field is written as a header int (size << 16 | id, or 0xFFFF << 16 | id followed
// by an int size for variable-size fields) and then its data; SafeParcelReader reads the same form.
package com.sollemex.api.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {

    /** Field id of the header that opens an object. */
    static final int OBJECT_HEADER = 0x4F45;

    private static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes a long-form header with its size left open; returns where the data starts. */
    private static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void writeNull(Parcel parcel, int id, boolean mayNull) {
        if (mayNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static int beginObjectHeader(Parcel parcel) {
        return beginVariableData(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int position) {
        finishVariableData(parcel, position);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeByte(Parcel parcel, int id, byte value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean mayNull) {
        if (value == null) {
            writeNull(parcel, id, mayNull);
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeByteArray(value);
        finishVariableData(parcel, start);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean mayNull) {
        if (value == null) {
            writeNull(parcel, id, mayNull);
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeStrongBinder(value);
        finishVariableData(parcel, start);
    }

    public static void write(Parcel parcel, int id, String value, boolean mayNull) {
        if (value == null) {
            writeNull(parcel, id, mayNull);
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(value);
        finishVariableData(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean mayNull) {
        if (value == null) {
            writeNull(parcel, id, mayNull);
            return;
        }
        int start = beginVariableData(parcel, id);
        value.writeToParcel(parcel, flags);
        finishVariableData(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, boolean mayNull) {
        if (value == null) {
            writeNull(parcel, id, mayNull);
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeInt(value.size());
        for (T item : value) {
            if (item == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                parcel.writeInt(0);
                item.writeToParcel(parcel, 0);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(itemStart);
                parcel.writeInt(itemEnd - itemStart - 4);
                parcel.setDataPosition(itemEnd);
            }
        }
        finishVariableData(parcel, start);
    }

    public static void writeList(Parcel parcel, int id, List value, boolean mayNull) {
        if (value == null) {
            writeNull(parcel, id, mayNull);
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeList(value);
        finishVariableData(parcel, start);
    }

    public static void write(Parcel parcel, int id, boolean value) {
        writeBoolean(parcel, id, value);
    }

    public static void write(Parcel parcel, int id, float value) {
        writeFloat(parcel, id, value);
    }

    public static void write(Parcel parcel, int id, IBinder value, boolean mayNull) {
        writeIBinder(parcel, id, value, mayNull);
    }

    public static void write(Parcel parcel, int id, Parcelable value, int flags, boolean mayNull) {
        writeParcelable(parcel, id, value, flags, mayNull);
    }
}
