// Stand-in for the Firebase Realtime Database: a small working replacement that keeps one tree of
// data in memory for the life of the process. A stored object becomes plain data (its public fields
// become its children), as the real database stores it.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase DATABASE = new FirebaseDatabase();

    /** Each key maps to a child tree (a TreeMap) or to a plain value. */
    final TreeMap<String, Object> root = new TreeMap<>();
    long lastKey;

    /** The one database. */
    public static FirebaseDatabase getInstance() {
        return DATABASE;
    }

    /** Its root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    /** A copy of the value as plain data: strings, numbers, booleans and TreeMaps of them. */
    static Object toData(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        TreeMap<String, Object> data = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                data.put(String.valueOf(entry.getKey()), toData(entry.getValue()));
            }
            return data;
        }
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    data.put(field.getName(), toData(field.get(value)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return data;
    }
}
