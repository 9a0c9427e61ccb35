// Stand-in for the Firebase Realtime Database's snapshot, under the short name the app uses: the data
// read at one place of the in-memory tree of ajo.
package dontopen;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ajk {

    private final Object data;

    ajk(Object data) {
        this.data = data;
    }

    /** The snapshots of its children, in key order. */
    public Iterable<ajk> c() {
        List<ajk> children = new ArrayList<>();
        if (data instanceof Map) {
            for (Object child : ((Map<?, ?>) data).values()) {
                children.add(new ajk(child));
            }
        }
        return children;
    }

    /** Its value as that class: a class's public fields are filled from the children of their names. */
    public <T> T a(Class<T> type) {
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
