// Stands in for com.google.firebase.firestore.CollectionReference (firebase-firestore is not
// served here).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        // Joins the paths unchecked, whereas Firestore rejects a document path with an odd segment
        // count.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
