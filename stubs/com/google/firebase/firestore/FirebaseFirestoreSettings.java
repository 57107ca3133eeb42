package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore's settings: the local store keeps no timestamps, so nothing is
 * held.
 */
public class FirebaseFirestoreSettings {
    private FirebaseFirestoreSettings() {
    }

    public static class Builder {
        public Builder setTimestampsInSnapshotsEnabled(boolean enabled) {
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
