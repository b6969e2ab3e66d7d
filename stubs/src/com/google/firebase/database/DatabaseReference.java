// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served), with only the members the app calls.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.List;

/**
 * A location in the database. Reads and write completions are delivered later on the Android main
 * thread; a write changes the tree at once, so any read started after it sees it.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The location at {@code pathString} below this one; "a/b/c" goes down several levels. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, MemoryTree.childPath(path, MemoryTree.parsePath(pathString)));
    }

    /** Reads the value here once; the task succeeds with its snapshot. */
    public Task<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> source = new TaskCompletionSource<>();
        MemoryTree.postToMain(() -> {
            try {
                source.setResult(snapshot());
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /**
     * Replaces the value here with {@code value} converted to a tree node (null removes it). A value the
     * tree cannot hold throws {@link DatabaseException} right away, as the real client does.
     */
    public Task<Void> setValue(Object value) {
        Object node = ValueMapper.toTree(value, MemoryTree.join(path));
        database.tree().write(path, node);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        MemoryTree.postToMain(() -> source.setResult(null));
        return source.getTask();
    }

    /** Calls {@code listener} once, on the main thread, with the value here at that time. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        if (listener == null) throw new NullPointerException("listener must not be null");
        MemoryTree.postToMain(() -> {
            DataSnapshot snapshot;
            try {
                snapshot = snapshot();
            } catch (RuntimeException e) {
                listener.onCancelled(DatabaseError.fromThrowable(e));
                return;
            }
            listener.onDataChange(snapshot);
        });
    }

    /** Nothing to keep in sync: the whole tree is in memory. */
    public void keepSynced(boolean keepSynced) {
    }

    private DataSnapshot snapshot() {
        return new DataSnapshot(path, database.tree().read(path));
    }

    @Override
    public String toString() {
        return "stand-in:" + MemoryTree.join(path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).database == database
                && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
