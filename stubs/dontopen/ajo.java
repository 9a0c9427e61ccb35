// Stand-in for the Firebase Realtime Database, under the short name the app uses: a small working
// replacement that keeps one tree of data in memory for the life of the process. A stored object
// becomes plain data (its public fields become its children), as the real database stores it.
package dontopen;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ajo {

    private static final ajo DATABASE = new ajo();

    /** Each key maps to a child tree (a TreeMap) or to a plain value. */
    private final TreeMap<String, Object> root = new TreeMap<>();
    private long lastKey;

    /** The one database. */
    public static ajo a() {
        return DATABASE;
    }

    /** Its root reference. */
    public Reference b() {
        return new Reference(new ArrayList<String>());
    }

    /** A place in the tree, by its path from the root. */
    public class Reference {

        private final List<String> path;

        Reference(List<String> path) {
            this.path = path;
        }

        /** The child of that name. */
        public Reference a(String child) {
            List<String> childPath = new ArrayList<>(path);
            childPath.add(child);
            return new Reference(childPath);
        }

        /** A new child under a fresh key that sorts after every earlier one. */
        public Reference a() {
            synchronized (DATABASE) {
                return a(String.format("%019d", ++lastKey));
            }
        }

        /** Stores the value here, replacing what was here; null removes it. */
        public void a(Object value) {
            synchronized (DATABASE) {
                TreeMap<String, Object> node = root;
                for (String key : path.subList(0, path.size() - 1)) {
                    if (!(node.get(key) instanceof TreeMap)) {
                        node.put(key, new TreeMap<String, Object>());
                    }
                    node = (TreeMap<String, Object>) node.get(key);
                }
                Object data = toData(value);
                if (data == null) {
                    node.remove(path.get(path.size() - 1));
                } else {
                    node.put(path.get(path.size() - 1), data);
                }
            }
        }

        /** Hands the listener a snapshot of what is stored here. */
        public void a(ajw listener) {
            Object data;
            synchronized (DATABASE) {
                data = root;
                for (String key : path) {
                    data = data instanceof TreeMap ? ((TreeMap<?, ?>) data).get(key) : null;
                }
                data = toData(data);
            }
            listener.onDataChange(new ajk(data));
        }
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
