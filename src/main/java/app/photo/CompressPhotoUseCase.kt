/*
 * Decodes the image at a path, re-encodes it as a JPEG at quality 80 in the app cache directory,
 * then uploads that file through the gallery repository and returns the uploaded location. Any
 * decode or write error becomes Result.Fail before the upload starts. An upload failure is mapped
 * by mapFailure, or becomes ProfilePhotoUploadFail when that yields null.
 */
package app.photo

import account.state.UploadFailureException
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.chat.GalleryRepository
import app.usecase.BaseUseCase
import app.usecase.Result
import java.io.File
import java.io.FileOutputStream

class CompressPhotoUseCase(
    private val repository: GalleryRepository,
    private val context: Context
) : BaseUseCase<CompressPhotoUseCase.Request, Result<Exception, String>>() {

    data class Request(val path: String)

    override suspend fun execute(params: Request): Result<Exception, String> {
        val file = try {
            compressToFile(params.path)
        } catch (e: Exception) {
            // This return exits execute early, so no upload is attempted after a compression
            // error.
            return Result.Fail(e)
        }
        return repository.uploadImage(file).fold(
            switchFail = { reason -> mapFailure(reason) ?: Result.Fail(UploadFailureException.ProfilePhotoUploadFail()) },
            switchSuccess = { location: String -> Result.Success(location) }
        )
    }

    private fun compressToFile(path: String): String {
        // decodeFile returns null for an unreadable or non-image path. The !! then throws, and
        // execute returns that error as a Result.Fail.
        val bitmap = BitmapFactory.decodeFile(path)!!
        // The current time in milliseconds forms the name, so calls made in different milliseconds
        // write to separate cache files.
        val outputFileName = "compressed_${System.currentTimeMillis()}.jpg"
        val file = saveJpegToCache(context, bitmap, outputFileName)
        return file
    }

    private fun saveJpegToCache(appContext: Context, bitmap: Bitmap, fileName: String): String {
        val outputFile = File(appContext.cacheDir, fileName)

        try {
            // use closes the stream even if compress throws; the catch below prints the error and
            // rethrows it, so execute turns it into Result.Fail.
            FileOutputStream(outputFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }

        return outputFile.absolutePath
    }
}
