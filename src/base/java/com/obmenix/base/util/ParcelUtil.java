/*
 * Writes and reads string-keyed maps of Boolean or String values to a Parcel. Each read method
 * must be called at the point where its matching write put the map, since the Parcel holds no
 * names.
 */
package com.obmenix.base.util;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes a map as its size followed by its entries; a null map is written as size -1 and read
 * back as an empty map.
 */
public class ParcelUtil {

    public static void writeBooleanMap(Parcel dest, Map<String, Boolean> map) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            // writeValue tags the value's type, so a null Boolean survives the round trip.
            dest.writeValue(entry.getValue());
        }
    }

    public static Map<String, Boolean> readBooleanMap(Parcel in) {
        // Any size below 1 skips the loop.
        int size = in.readInt();
        Map<String, Boolean> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(in.readString(), (Boolean) in.readValue(Boolean.class.getClassLoader()));
        }
        return map;
    }

    public static void writeStringMap(Parcel dest, Map<String, String> map) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static Map<String, String> readStringMap(Parcel in) {
        int size = in.readInt();
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // The key is read before the value, matching the order writeStringMap uses.
            map.put(in.readString(), in.readString());
        }
        return map;
    }
}
