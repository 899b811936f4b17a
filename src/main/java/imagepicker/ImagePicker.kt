/*
 * The builder stores only the minimum and maximum counts, puts them as extras on an intent for
 * PickerActivity, and launches it through a result launcher or startActivityForResult.
 * PickerActivity opens the system content chooser, collects the returned uris, applies both
 * counts, and finishes with the uri list or RESULT_CANCELED.
 */
package imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import imageloader.ImageLoader

/**
 * Picks images from the device gallery. The result intent carries the chosen uris, in order, as
 * the ArrayList<Uri> extra "intent_path"; fewer than minCount chosen images cancel the pick and
 * more than maxCount are cut to maxCount.
 */
class ImagePicker private constructor(private val activity: Activity) {
    private var minCount = 1
    private var maxCount = 1

    // The gallery draws its own grid and starts with nothing chosen, so these are not needed.
    fun imageLoader(loader: ImageLoader) = this
    fun loader(loader: ImageLoader) = this
    fun spanCount(count: Int) = this
    fun minCount(count: Int) = apply { minCount = count }
    fun maxCount(count: Int) = apply { maxCount = count }
    fun selected(uris: List<Uri>) = this

    private fun intent() = Intent(activity, PickerActivity::class.java)
        .putExtra(EXTRA_MIN, minCount)
        .putExtra(EXTRA_MAX, maxCount)

    fun launch(launcher: ActivityResultLauncher<Intent>) = launcher.launch(intent())
    fun launchWith(launcher: ActivityResultLauncher<Intent>) = launch(launcher)
    /**
     * The result comes back to the given activity's onActivityResult with REQUEST_CODE.
     */
    fun start() = activity.startActivityForResult(intent(), REQUEST_CODE)

    class PickerActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // On a recreated activity the chooser is already open, so it is not started a second
            // time.
            if (savedInstanceState != null) return
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra(EXTRA_MAX, 1) > 1)
            startActivityForResult(pick, REQUEST_CODE)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            val uris = ArrayList<Uri>()
            // A multiple pick arrives as clipData; a single pick arrives only as data, which the
            // elvis branch adds when clipData is null.
            data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
                ?: data?.data?.let { uris.add(it) }
            // Uris beyond the maximum are dropped in pick order: with a maximum of 3 and 5 picked,
            // the first 3 are kept.
            val picked = ArrayList(uris.take(intent.getIntExtra(EXTRA_MAX, 1)))
            // A cancelled chooser, or fewer uris than the minimum (for example 1 with a minimum of
            // 2), returns RESULT_CANCELED with no data.
            if (resultCode == RESULT_OK && picked.size >= intent.getIntExtra(EXTRA_MIN, 1))
                setResult(RESULT_OK, Intent().putParcelableArrayListExtra(INTENT_PATH, picked))
            else setResult(RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        const val INTENT_PATH = "intent_path"
        const val REQUEST_CODE = 27
        private const val EXTRA_MIN = "min_count"
        private const val EXTRA_MAX = "max_count"

        @JvmStatic fun with(activity: Activity) = ImagePicker(activity)
        @JvmStatic fun from(activity: Activity) = with(activity)
        @JvmStatic fun create(activity: Activity) = with(activity)
    }
}
