package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for a Cloud Firestore document: the file &lt;path&gt;.json under "firestore.dir".
 * get() reads it into a successful Task, with whole numbers as Long as Firestore returns them,
 * or gives a failed Task with the exception when the file cannot be read.
 */
public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        try {
            String dir = System.getProperty(FirebaseFirestore.DIR_PROPERTY);
            if (dir == null) {
                throw new FileNotFoundException(FirebaseFirestore.DIR_PROPERTY + " is not set");
            }
            JSONObject json = new JSONObject(new String(
                    Files.readAllBytes(new File(dir, path + ".json").toPath()), "UTF-8"));
            Map<String, Object> data = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof Integer) {
                    value = ((Integer) value).longValue();
                }
                data.put(key, value);
            }
            return Tasks.forResult(new DocumentSnapshot(data));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
