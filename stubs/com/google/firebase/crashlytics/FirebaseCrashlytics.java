// Stand-in for Firebase Crashlytics: recorded exceptions and log lines go to android.util.Log (tag "Crashlytics").
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable throwable) {
        // Nothing is uploaded; Crashlytics sends these with its reports.
        Log.w("Crashlytics", "recordException", throwable);
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
