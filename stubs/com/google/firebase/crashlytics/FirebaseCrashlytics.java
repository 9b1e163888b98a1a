// Stand-in for Firebase Crashlytics: reports go to logcat instead of a crash server.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "recorded exception", throwable);
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
