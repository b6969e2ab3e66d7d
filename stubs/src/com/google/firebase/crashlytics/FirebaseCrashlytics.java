// Stand-in for Firebase Crashlytics: the real library starts Firebase Sessions, whose service binding
// cannot be made under Robolectric, and its crash handler then ends the process. The app only leaves
// breadcrumbs with log(); here they go to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
