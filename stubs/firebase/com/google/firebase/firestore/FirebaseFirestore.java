// Stands in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served
// here): keeps each document set through it in memory, by its path, and logs every write.
package com.google.firebase.firestore;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseFirestore {
    private static final String TAG = "FirebaseFirestore";
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Document path ("devices/123") to the data last set there. */
    private final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    @NonNull
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The documents written so far, by path. */
    @NonNull
    public Map<String, Map<String, Object>> getDocuments() {
        return Collections.unmodifiableMap(documents);
    }

    /** A set replaces the whole document. */
    void set(@NonNull String path, @NonNull Map<String, Object> data) {
        documents.put(path, Collections.unmodifiableMap(new LinkedHashMap<>(data)));
        Log.i(TAG, "set " + path + " " + data);
    }
}
