/*
 * Stand-in for RongCloud IMLib's io.rong.common.ParcelUtils (not served): writes values to a Parcel
 * behind a presence flag (1 = a value follows, 0 = null) and reads them back the same way.
 */
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeInt(value);
        }
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeParcelable(value, 0);
        }
    }

    public static void writeToParcel(Parcel out, List<?> value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeList(value);
        }
    }

    public static void writeToParcel(Parcel out, Map<?, ?> value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeMap(value);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> type) {
        return in.readInt() == 1 ? in.readParcelable(type.getClassLoader()) : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readInt() : null;
    }

    public static <T> List<T> readListFromParcel(Parcel in, Class<T> type) {
        if (in.readInt() != 1) {
            return null;
        }
        List<T> list = new ArrayList<>();
        in.readList(list, type.getClassLoader());
        return list;
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> readMapFromParcel(Parcel in) {
        if (in.readInt() != 1) {
            return null;
        }
        Map<K, V> map = new HashMap<>();
        in.readMap(map, ParcelUtils.class.getClassLoader());
        return map;
    }
}
