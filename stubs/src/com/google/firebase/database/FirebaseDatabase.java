// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served), with only the members the app calls.
package com.google.firebase.database;

import java.util.Collections;

/**
 * The in-process database: one JSON tree in memory, filled on first use from the class path resource
 * {@code firebase-database-seed.json} (an empty tree if there is none). Nothing is sent anywhere and
 * nothing outlives the process.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final MemoryTree tree = new MemoryTree();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** The root location. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    /** Accepted and ignored: the stand-in keeps the tree in memory only. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    /**
     * The stand-in's own (the real SDK has no such call): puts the tree back to the seed's contents,
     * dropping every write made since. Reads and listeners already queued see the tree as it is when
     * they run.
     */
    public static void reset() {
        getInstance().tree.reset();
    }

    MemoryTree tree() {
        return tree;
    }
}
