package app

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import app.pref.AppPrefs
import backend.BackendStandIn
import com.weltalio.network.service.HelloService
import kr.co.weltalio.amasia.network.ApiClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The host's part, for the tests and the start command: the device gets an ANDROID_ID (Robolectric's
 * host starts without one), and the app's server settings point at the backend stand-in, started
 * afresh on a free loopback port.
 */
object HostDevice {

    fun pointAtStandIn(): AppPrefs {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        BackendStandIn.start(0)
        BackendStandIn.reset()
        photos.clear()
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        HelloService.baseUrl = BackendStandIn.baseUrl()
        ApiClient.baseUrl = BackendStandIn.baseUrl()
        return AppPrefs(app).apply {
            baseUrl = BackendStandIn.baseUrl()
            oldBaseUrl = BackendStandIn.baseUrl()
            chatServer = BackendStandIn.baseUrl()
        }
    }

    /**
     * Another member, as that person's own sign-up would have left them at the stand-in: an account
     * with a profile photo (a small image in a colour of their own, uploaded to the stand-in).
     */
    fun addMember(id: String, password: String, nickname: String, gender: String): BackendStandIn.Account {
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.HSVToColor(floatArrayOf((id.hashCode() and 0xff) * 360f / 256, 0.5f, 0.8f)))
        val png = java.io.ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return BackendStandIn.addAccount(id, BackendStandIn.sha256(password), nickname, gender).apply {
            imageUrl = BackendStandIn.storeFile("$id.png", png.toByteArray())
        }
    }

    /** The photos in the host's gallery, oldest first: pictures the run took. */
    val photos = ArrayList<File>()

    /** Takes a picture with the host's camera (a small image in a colour of its own) and keeps it in the gallery. */
    fun takePhoto(): File {
        val photo = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.HSVToColor(floatArrayOf(photos.size * 67f % 360, 0.6f, 0.9f)))
        val file = File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), "photo${photos.size + 1}.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        photos.add(file)
        return file
    }

    /**
     * The host's own apps that the app starts by action, as a person uses them: the camera takes a
     * picture (into the app's file, or handed back as a thumbnail), the gallery hands back its latest
     * picture. The result code and data, or null when nothing on the host answers the intent.
     */
    fun answer(intent: Intent): Pair<Int, Intent?>? = when (intent.action) {
        MediaStore.ACTION_IMAGE_CAPTURE -> takePhoto().let { file ->
            @Suppress("DEPRECATION") val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
            if (output == null) Activity.RESULT_OK to Intent().putExtra("data", android.graphics.BitmapFactory.decodeFile(file.path))
            else Activity.RESULT_OK to null.also {
                RuntimeEnvironment.getApplication().contentResolver.openOutputStream(output)!!.use { file.inputStream().copyTo(it) }
            }
        }
        Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK -> photos.lastOrNull()?.let { Activity.RESULT_OK to Intent().setData(Uri.fromFile(it)) }
        else -> null
    }

    /** The host's media store: the gallery's photos, in one album. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)).apply {
                photos.forEach { addRow(arrayOf(it.path, "Camera")) }
            }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * The host's microphone, for @Config(shadows): a recording that stops leaves in the app's output
     * file what the microphone heard, a second of a quiet room (16 kHz, 16-bit mono WAV).
     */
    @org.robolectric.annotation.Implements(android.media.MediaRecorder::class)
    class Microphone : org.robolectric.shadows.ShadowMediaRecorder() {
        @org.robolectric.annotation.Implementation
        override fun stop() {
            super.stop()
            val samples = 16000 * 2
            File(outputPath).writeBytes(java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
                .putInt(16000).putInt(32000).putShort(2).putShort(16).put("data".toByteArray()).putInt(samples).array())
        }
    }
}
