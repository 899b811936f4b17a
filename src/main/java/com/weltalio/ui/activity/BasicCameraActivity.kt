/*
 * Hosts a camera fragment and turns its callbacks into this activity's result. Cancel returns
 * RESULT_CANCELED, a save returns RESULT_OK with the Uri in the savedUri extra, and both finish
 * the activity.
 */
package com.weltalio.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ixsalio.libs.view.BasicCameraFragment
import app.ui.binding.BasicCameraBinding

class BasicCameraActivity : BaseActivity() {
    private val binding: BasicCameraBinding by lazy { BasicCameraBinding.inflate(layoutInflater) }
    private val cameraFragment = BasicCameraFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.fragmentContainer.id, cameraFragment)
        transaction.commit()

        // commit runs asynchronously, so the listener is set before the fragment is added.
        cameraFragment.setCameraListener(object : BasicCameraFragment.CameraListener{
            override fun onCancelled() {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            override fun onSaved(uri: Uri) {
                val intent = Intent()
                intent.putExtra("savedUri", uri)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }
}
