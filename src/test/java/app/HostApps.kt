package app

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.provider.MediaStore
import android.webkit.WebView
import backend.SignupArea
import common.WebBridge
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File

// The host's apps and devices that the app reaches, for the start command and the tests: the
// identity service's page, the gallery (and its media store), the camera and the microphone. None is rebuilt; each
// hands back what a person using it would, made by this run.

/**
 * The host's identity service page (the real-name check is an outside service, not rebuilt): as
 * its page would, it confirms the phone number the user entered and calls the web view's bridge
 * (WTNCall.onRealCert) with that number and the check code the service gives the app's server.
 */
fun realNameCheck(activity: Activity, phone: String) {
    val web = activity.findViewById<WebView>(com.honey.yeobo.R.id.web_view)
    (shadowOf(web).getJavascriptInterface("WTNCall") as WebBridge).onRealCert(phone, SignupArea.realNameChecked(phone))
}

/**
 * What the host's own apps hand back to an intent that names no app component: the gallery two
 * photos (made by this run, in the app's cache), the camera a photo taken now; null for others.
 */
fun hostAnswer(context: Context, intent: Intent): Intent? = when (intent.action) {
    Intent.ACTION_GET_CONTENT -> Intent().apply {
        val photos = galleryPhotos(context).map { Uri.fromFile(it) }
        data = photos[0]
        clipData = ClipData.newRawUri("photos", photos[0]).apply { photos.drop(1).forEach { addItem(ClipData.Item(it)) } }
    }
    // A photo taken now: into the file the app names, else handed back as a thumbnail.
    MediaStore.ACTION_IMAGE_CAPTURE -> @Suppress("DEPRECATION") intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { output ->
        context.contentResolver.openOutputStream(output)!!.use { picture(Color.rgb(230, 170, 120)).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Intent()
    } ?: Intent().putExtra("data", picture(Color.rgb(230, 170, 120)))
    else -> null
}

/** How many photos the host's gallery holds (the start command's pick:N sets it). */
var galleryCount = 2

/** The gallery's photos, made by this run. */
private fun galleryPhotos(context: Context) = (1..galleryCount).map { photo(context, "gallery-$it.png", Color.rgb(60 * it % 256, 140, 200)) }

/** The host's media store, which the app's own gallery screens query: the gallery's photos, in one album. */
class HostGallery : android.content.ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        android.database.MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
            .apply { galleryPhotos(context!!).forEach { addRow(arrayOf(it.path, "Camera")) } }
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: android.content.ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
}

private fun picture(color: Int) = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

private fun photo(context: Context, name: String, color: Int) =
    File(context.cacheDir, name).apply { outputStream().use { picture(color).compress(Bitmap.CompressFormat.PNG, 100, it) } }

/** The host's microphone: what it heard while recording (a second of a 440 Hz tone, as WAV) goes to the recorder's file. */
@Implements(MediaRecorder::class)
class HostMicrophone : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        super.stop()
        val samples = 8000
        val wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(samples * 2)
        (0 until samples).forEach { wav.putShort((Math.sin(2 * Math.PI * 440 * it / 8000) * 8000).toInt().toShort()) }
        File(outputPath).writeBytes(wav.array())
    }
}

/**
 * The host's speaker: a sound the app plays lasts as long as its WAV file at the stand-in (data size / byte rate;
 * a second when it is not there). As on a phone, a player prepared at once also tells its prepared listener, on the
 * main thread afterwards, so a listener set after prepare() still starts the playback.
 */
@Implements(MediaPlayer::class)
class HostSpeaker : ShadowMediaPlayer() {
    @RealObject lateinit var realPlayer: MediaPlayer

    init {
        setMediaInfoProvider { source ->
            val url = source.javaClass.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String?
            val wav = backend.BackendStandIn.file(url)?.let { java.nio.ByteBuffer.wrap(it).order(java.nio.ByteOrder.LITTLE_ENDIAN) }
            MediaInfo(wav?.let { (it.getInt(40).toLong() * 1000 / it.getInt(28)).toInt() } ?: 1000, 0)
        }
    }

    @Implementation
    override fun prepare() {
        val listener = onPreparedListener
        setOnPreparedListener(null)
        super.prepare()
        setOnPreparedListener(listener)
        android.os.Handler(android.os.Looper.getMainLooper()).post { onPreparedListener?.onPrepared(realPlayer) }
    }
}
