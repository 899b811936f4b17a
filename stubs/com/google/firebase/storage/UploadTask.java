// Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage, not served by the
// registry): only the snapshot of a finished upload is kept.
package com.google.firebase.storage;

public class UploadTask {
    public static class TaskSnapshot {
        private final StorageReference storage;

        TaskSnapshot(StorageReference storage) {
            this.storage = storage;
        }

        /** Where the upload was stored. */
        public StorageReference getStorage() {
            return storage;
        }
    }
}
