package com.google.firebase.firestore;

import java.util.Map;

/**
 * Stand-in for a Cloud Firestore document snapshot: the fields read from the document's file.
 */
public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Object get(String field) {
        return data.get(field);
    }
}
