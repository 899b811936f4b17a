package app.storage

import com.google.firebase.storage.FirebaseStorage
import firebase.FirebaseEntry

/**
 * The receiver is ignored, so every entry gets the same default FirebaseStorage instance.
 */
fun FirebaseEntry.getStorage(): FirebaseStorage {
    val storage: FirebaseStorage = FirebaseStorage.getInstance()
    return storage
}
