/*
 * Adds a Firebase extension that returns the default FirebaseStorage instance.
 */
package app.storage

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.ktx.Firebase

fun Firebase.getStorage(): FirebaseStorage {
    val storage: FirebaseStorage = FirebaseStorage.getInstance()
    return storage
}
