// Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage, not served by the
// registry). Objects live in this process's memory, keyed by path, and nothing goes over the network.
package com.google.firebase.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseStorage {
    private static final FirebaseStorage DEFAULT = new FirebaseStorage("default-bucket");

    private final String bucket;
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        return DEFAULT;
    }

    /** The root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    String getBucket() {
        return bucket;
    }
}
