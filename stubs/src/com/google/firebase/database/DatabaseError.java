// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served), with only the members the app calls.
package com.google.firebase.database;

/**
 * Why a read was cancelled. The in-memory stand-in has no server and no security rules, so it hands
 * one to {@link ValueEventListener#onCancelled} only when delivering the value itself failed.
 */
public final class DatabaseError {
    /** The code the stand-in uses for every failure it reports. */
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;
    private final Throwable cause;

    private DatabaseError(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    static DatabaseError fromThrowable(Throwable t) {
        String msg = t.getMessage() != null ? t.getMessage() : t.getClass().getName();
        return new DatabaseError(UNKNOWN_ERROR, msg, t);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message, cause);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
