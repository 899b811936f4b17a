package account.auth

import android.net.Uri

/**
 * Sends a selfie taken on the review screen for review.
 */
interface ReviewUploadHandler {
    fun uploadReviewImage(uri: Uri)
}
