// Stands in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public abstract class FirebaseUser {
    @NonNull
    public abstract String getUid();
}
