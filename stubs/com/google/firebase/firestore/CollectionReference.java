// Stand-in for Cloud Firestore's CollectionReference: adds documents (with a new random id) to the
// in-memory FirebaseFirestore, and queries them.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(String collectionPath) {
        super(collectionPath, new ArrayList<>(), Long.MAX_VALUE);
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        FirebaseFirestore.documents(collectionPath).put(id, new HashMap<>(data));
        return Tasks.forResult(new DocumentReference(collectionPath, id));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(collectionPath, documentPath);
    }
}
