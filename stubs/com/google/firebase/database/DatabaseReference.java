// Stand-in for the Firebase Realtime Database's reference: a place in the in-memory tree of
// FirebaseDatabase, by its path from the root.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The child of that name. */
    public DatabaseReference child(String child) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(child);
        return new DatabaseReference(database, childPath);
    }

    /** A new child under a fresh key that sorts after every earlier one. */
    public DatabaseReference push() {
        synchronized (database) {
            return child(String.format("%019d", ++database.lastKey));
        }
    }

    /** Stores the value here, replacing what was here; null removes it. */
    public void setValue(Object value) {
        synchronized (database) {
            TreeMap<String, Object> node = database.root;
            for (String key : path.subList(0, path.size() - 1)) {
                if (!(node.get(key) instanceof TreeMap)) {
                    node.put(key, new TreeMap<String, Object>());
                }
                node = (TreeMap<String, Object>) node.get(key);
            }
            Object data = FirebaseDatabase.toData(value);
            if (data == null) {
                node.remove(path.get(path.size() - 1));
            } else {
                node.put(path.get(path.size() - 1), data);
            }
        }
    }

    /** Hands the listener a snapshot of what is stored here, once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object data;
        synchronized (database) {
            data = database.root;
            for (String key : path) {
                data = data instanceof TreeMap ? ((TreeMap<?, ?>) data).get(key) : null;
            }
            data = FirebaseDatabase.toData(data);
        }
        listener.onDataChange(new DataSnapshot(data));
    }
}
