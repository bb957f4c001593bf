/*
 * Stand-in for the Firebase Realtime Database (firebase-database, not served here): a path in the
 * in-memory database. setValue writes there at once (null removes); a single-value listener reads
 * it on the main thread, later, as the real client delivers its events.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /**
     * No segment is checked here; the real client throws on '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (database.root) {
            Map<String, Object> node = database.root;
            if (path.isEmpty()) {
                node.clear();
                if (value instanceof Map) {
                    node.putAll((Map<String, Object>) DataSnapshot.copy(value));
                }
                return Tasks.forResult(null);
            }
            for (String segment : path.subList(0, path.size() - 1)) {
                if (!(node.get(segment) instanceof Map)) {
                    node.put(segment, new LinkedHashMap<String, Object>());
                }
                node = (Map<String, Object>) node.get(segment);
            }
            Object copy = DataSnapshot.copy(value);
            if (copy == null) {
                node.remove(getKey());
            } else {
                node.put(getKey(), copy);
            }
        }
        // Already complete here; the real client completes the task once the server accepts the
        // write.
        return Tasks.forResult(null);
    }

    /**
     * onCancelled is never called here; the real client calls it if the read is refused.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(getKey(), read()));
            }
        });
    }

    private Object read() {
        synchronized (database.root) {
            Object node = database.root;
            for (String segment : path) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
            }
            return DataSnapshot.copy(node);
        }
    }
}
