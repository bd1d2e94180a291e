// Stand-in for Cloud Firestore's DocumentReference: updates a field of a document the in-memory
// FirebaseFirestore holds; updating a document that does not exist fails, as in Firestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final String collectionPath;
    private final String id;

    DocumentReference(String collectionPath, String id) {
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public Task<Void> update(String field, Object value) {
        Map<String, Object> document = FirebaseFirestore.documents(collectionPath).get(id);
        if (document == null) {
            return Tasks.forException(new IllegalStateException("No document to update: " + collectionPath + "/" + id));
        }
        document.put(field, value);
        return Tasks.forResult(null);
    }
}
