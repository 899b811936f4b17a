package com.ixsalio.libs.view

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

/**
 * Takes one photo with the device camera and saves it as a JPEG in the cache; the listener gets
 * its Uri, or onCancelled when no photo was taken.
 */
class BasicCameraFragment : Fragment() {

    interface CameraListener {
        fun onCancelled()
        fun onSaved(uri: Uri)
    }

    private var listener: CameraListener? = null

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap == null) {
            listener?.onCancelled()
            return@registerForActivityResult
        }
        val file = File(requireContext().cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        listener?.onSaved(Uri.fromFile(file))
    }

    fun setCameraListener(listener: CameraListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) takePicture.launch(null)
    }
}
