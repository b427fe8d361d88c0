// Stands in for com.google.firebase.firestore.DocumentReference (firebase-firestore is not served
// here).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * Returns nothing and writes at once, unlike Firestore, whose set returns a Task.
     */
    public void set(@NonNull Map<String, Object> data) {
        firestore.set(path, data);
    }
}
