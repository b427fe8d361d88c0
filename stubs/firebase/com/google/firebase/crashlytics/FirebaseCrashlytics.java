// Stands in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics is not
// served here): sends no crash reports and writes each call to the local log instead.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(@NonNull String message) {
        Log.i(TAG, message);
    }

    public void setCustomKey(@NonNull String key, @NonNull String value) {
        Log.i(TAG, "key " + key + "=" + value);
    }

    public void setUserId(@NonNull String identifier) {
        Log.i(TAG, "userId " + identifier);
    }
}
