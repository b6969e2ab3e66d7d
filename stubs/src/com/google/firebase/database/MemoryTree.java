// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served), with only the members the app calls.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The database's JSON tree, held in memory. A node is a leaf (String, Long, Double or Boolean) or a
 * non-empty {@code TreeMap<String, Object>} of children ordered by {@link #KEY_ORDER}; "no value" is
 * {@code null}. Nodes are never changed once in the tree: a write copies the maps along its path, so a
 * node handed to a snapshot stays as it was read.
 */
final class MemoryTree {
    static final String SEED_RESOURCE = "firebase-database-seed.json";

    /** Keys that are 32-bit integers in canonical form sort first, by value; then other keys, as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a);
        Integer ib = asIndex(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static Handler mainHandler;

    private Object seed;
    private Object root;

    MemoryTree() {
        seed = loadSeed();
        root = seed;
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Puts {@code value} (a node built by {@link ValueMapper#toTree}) at {@code path}; null removes. */
    synchronized void write(List<String> path, Object value) {
        root = replace(root, path, 0, value);
    }

    synchronized void reset() {
        root = seed;
    }

    private static Object replace(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) copy.put((String) e.getKey(), e.getValue());
        }
        String key = path.get(depth);
        Object child = replace(copy.get(key), path, depth + 1, value);
        if (child == null) copy.remove(key); else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    /** The integer a key stands for when it is one written in canonical form ("0", "17", not "017"). */
    static Integer asIndex(String key) {
        int n = key.length();
        if (n == 0 || n > 11) return null;
        int i = key.charAt(0) == '-' ? 1 : 0;
        if (i == n) return null;
        if (key.charAt(i) == '0' && n > i + 1) return null;
        if (i == 1 && n == 2 && key.charAt(1) == '0') return null;
        for (int j = i; j < n; j++) {
            char c = key.charAt(j);
            if (c < '0' || c > '9') return null;
        }
        long v = Long.parseLong(key);
        if (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE) return null;
        return (int) v;
    }

    // ---- paths --------------------------------------------------------------------------------

    /** Splits a slash path into keys, checking each like the service does. */
    static List<String> parsePath(String path) {
        if (path == null) throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        List<String> keys = new ArrayList<>();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            checkKey(part, "path", path);
            keys.add(part);
        }
        return keys;
    }

    static void checkKey(String key, String what, String whole) {
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c == '/' || c < 32 || c == 127) {
                throw new DatabaseException("Invalid Firebase Database " + what + ": " + whole
                        + ". Keys must not be empty or contain '/', '.', '#', '$', '[', ']' or control characters");
            }
        }
        if (key.isEmpty()) throw new DatabaseException("Invalid Firebase Database " + what + ": empty key in " + whole);
    }

    static String join(List<String> path) {
        return path.isEmpty() ? "/" : "/" + String.join("/", path);
    }

    // ---- the main thread ----------------------------------------------------------------------

    /** Runs {@code r} later on the Android main thread, as the service delivers its events. */
    static void postToMain(Runnable r) {
        Handler h;
        synchronized (MemoryTree.class) {
            if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            h = mainHandler;
        }
        h.post(r);
    }

    // ---- the seed -----------------------------------------------------------------------------

    private static Object loadSeed() {
        ClassLoader cl = MemoryTree.class.getClassLoader();
        InputStream in = cl != null ? cl.getResourceAsStream(SEED_RESOURCE) : ClassLoader.getSystemResourceAsStream(SEED_RESOURCE);
        if (in == null) return null; // no seed on the class path: an empty database
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return fromJson(JsonParser.parseReader(reader), "");
        } catch (java.io.IOException | RuntimeException e) {
            throw new DatabaseException("Could not read " + SEED_RESOURCE + ": " + e.getMessage(), e);
        }
    }

    private static Object fromJson(JsonElement e, String where) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) e).entrySet()) {
                checkKey(entry.getKey(), "key", where + "/" + entry.getKey());
                Object child = fromJson(entry.getValue(), where + "/" + entry.getKey());
                if (child != null) map.put(entry.getKey(), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (e.isJsonArray()) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            JsonArray array = (JsonArray) e;
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i), where + "/" + i);
                if (child != null) map.put(Integer.toString(i), child);
            }
            return map.isEmpty() ? null : map;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        String text = p.getAsString();
        if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException tooBig) {
                // falls through to a double
            }
        }
        return Double.parseDouble(text);
    }

    static List<String> childPath(List<String> parent, List<String> more) {
        List<String> p = new ArrayList<>(parent.size() + more.size());
        p.addAll(parent);
        p.addAll(more);
        return Collections.unmodifiableList(p);
    }
}
