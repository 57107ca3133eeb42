package com.google.firebase.firestore;

/**
 * Stand-in for Cloud Firestore, which no registry here serves: a small store on this machine in
 * which each document is the JSON file &lt;dir&gt;/&lt;collection&gt;/&lt;document&gt;.json, where
 * &lt;dir&gt; is the system property "firestore.dir".
 */
public class FirebaseFirestore {
    public static final String DIR_PROPERTY = "firestore.dir";
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** The local store has no settings to apply. */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
