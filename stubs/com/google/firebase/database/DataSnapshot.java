// Stand-in for the Firebase Realtime Database's snapshot: the data read at one place of the
// in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object data;

    DataSnapshot(Object data) {
        this.data = data;
    }

    /** The snapshots of its children, in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (data instanceof Map) {
            for (Object child : ((Map<?, ?>) data).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    /** Its value as that class: a class's public fields are filled from the children of their names. */
    public <T> T getValue(Class<T> type) {
        return (T) fromData(data, type);
    }

    private static Object fromData(Object data, Class<?> type) {
        if (!(data instanceof Map) || Map.class.isAssignableFrom(type)) {
            return data;
        }
        try {
            Object value = type.getConstructor().newInstance();
            for (Field field : type.getFields()) {
                Object child = ((Map<?, ?>) data).get(field.getName());
                if (child != null && !Modifier.isStatic(field.getModifiers())) {
                    field.set(value, fromData(child, field.getType()));
                }
            }
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot read " + type.getName(), e);
        }
    }
}
