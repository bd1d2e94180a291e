// Stand-in for Cloud Firestore's Query: equality filters and a limit, answered on the documents
// the in-memory FirebaseFirestore holds, in id order.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each query is answered with a Task that has already finished, unlike Firestore, which fetches
 * asynchronously; fields are matched by Object.equals, so a stored 4 and a queried 4L never match,
 * unlike Firestore.
 */
public class Query {
    final String collectionPath;
    private final List<Map.Entry<String, Object>> equalities;
    private final long limit;

    Query(String collectionPath, List<Map.Entry<String, Object>> equalities, long limit) {
        this.collectionPath = collectionPath;
        this.equalities = equalities;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Map.Entry<String, Object>> more = new ArrayList<>(equalities);
        more.add(new AbstractMap.SimpleEntry<>(field, value));
        return new Query(collectionPath, more, limit);
    }

    public Query limit(long limit) {
        return new Query(collectionPath, equalities, limit);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : FirebaseFirestore.documents(collectionPath).entrySet()) {
            if (found.size() >= limit) {
                break;
            }
            if (document.getValue().entrySet().containsAll(equalities)) {
                found.add(new DocumentSnapshot(document.getKey(), new HashMap<>(document.getValue())));
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
