// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of a document's id and fields.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public Object get(String field) {
        return fields.get(field);
    }
}
