// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served), with only the members the app calls.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The value at one location, as it was when read. Never changes afterwards. */
public class DataSnapshot {
    private final List<String> path;
    private final Object node; // a tree node (never mutated) or null

    DataSnapshot(List<String> path, Object node) {
        this.path = path;
        this.node = node;
    }

    /** The last key of the location, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public boolean exists() {
        return node != null;
    }

    /** The snapshot of a child location (slash paths allowed); one that does not exist if nothing is there. */
    public DataSnapshot child(String pathString) {
        List<String> rel = MemoryTree.parsePath(pathString);
        Object n = node;
        for (String key : rel) {
            n = n instanceof Map ? ((Map<?, ?>) n).get(key) : null;
        }
        return new DataSnapshot(MemoryTree.childPath(path, rel), n);
    }

    /** The direct children in key order (integer keys first, by value; then the rest as strings). */
    public Iterable<DataSnapshot> getChildren() {
        if (!(node instanceof Map)) return Collections.emptyList();
        List<DataSnapshot> out = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            out.add(new DataSnapshot(MemoryTree.childPath(path, Collections.singletonList((String) e.getKey())), e.getValue()));
        }
        return Collections.unmodifiableList(out);
    }

    /**
     * The value as plain Java: String, Long, Double, Boolean, a HashMap of child values, an ArrayList
     * when the keys are indices 0.. filling at least half the slots (the gaps are nulls), or null.
     */
    public Object getValue() {
        return ValueMapper.toPlain(node);
    }

    /** The value mapped to {@code valueType} (see the rules on the stand-in's mapper); null if no value. */
    public <T> T getValue(Class<T> valueType) {
        @SuppressWarnings("unchecked")
        T value = (T) ValueMapper.fromTree(node, valueType, MemoryTree.join(path));
        return value;
    }

    /** The value mapped to the generic type that {@code t}'s subclass names; null if no value. */
    public <T> T getValue(GenericTypeIndicator<T> t) {
        @SuppressWarnings("unchecked")
        T value = (T) ValueMapper.fromTree(node, t.capturedType(), MemoryTree.join(path));
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
