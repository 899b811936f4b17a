/*
 * Sends one message, either text or a single photo, to the user keys passed in the launching
 * intent. A photo picked in the image picker comes back through onActivityResult, which stores its
 * URIs, shows the first one and clears the text. Typing text empties the stored URIs, so at most
 * one kind of content is submitted. The submit button is enabled or disabled as content appears or
 * is removed. On submit, the sending flag blocks repeat taps, and the activity closes on success
 * or passes errors to handleFailure.
 */
package com.weltalio.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.honey.yeobo.R
import com.weltalio.ui.common.DefaultButton
import app.ui.binding.ActivityMultiMessageSendBinding
import ui.favoritemessage.FavoriteMessageDialog
import util.onClick
import util.onTextChanged
import app.image.GlideImageLoader
import imagepicker.ImagePicker
import javax.inject.Inject
import app.usecase.SendMessageUseCase
import app.log.DebugLogger
import app.log.UriPathResolver

class MultiMessageSendActivity : BaseActivity() {
    @Inject
    lateinit var postSendMultiMessage: SendMessageUseCase

    private val binding by lazy { ActivityMultiMessageSendBinding.inflate(layoutInflater) }
    /**
     * Holds the picker's result. When it is non-empty, submit sends an image; it is also passed
     * back to the picker as the preselection.
     */
    private var selectedUris: MutableList<Uri> = mutableListOf()
    /**
     * Set true when a request starts and reset in its callback, so taps during a request are
     * ignored.
     */
    var sending = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // 27 is the request code of the image picker
        if (requestCode == 27 &&
            resultCode == Activity.RESULT_OK
        ) {
            val photoUris = intent?.getParcelableArrayListExtra<Uri>("intent_path")
            // Replaces the whole selection with the picker's list rather than adding to it.
            selectedUris = intent?.getParcelableArrayListExtra<Uri>("intent_path")!!

            photoUris?.let {
                it.toList().let { photos ->
                    binding.photoImageView.showPhoto(photos.first())
                    binding.messageEditText.setText(null)
                    // Clearing the text can make the text watcher disable the button, so Normal is
                    // applied after it to leave the button enabled for the photo.
                    binding.submitButton.applyState(DefaultButton.ButtonState.Normal)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the use case field is filled before any
        // base-class setup.
        appComponent.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing type is sent as an empty category, and a missing list makes submit do nothing.
        val type = intent.getStringExtra("type")
        val userKeyList = intent.getStringArrayListExtra("list")
        userKeyList?.forEach {
            DebugLogger.logMessage(
                MultiMessageSendActivity::class.java.simpleName, "onCreate", it.toString()
            )
        }

        binding.header.setTitle(getString(R.string.group_message_send_title))


        // Any typed text empties the photo selection. For example, typing "hi" after picking a
        // photo makes submit send a Text request with "hi".
        binding.messageEditText.onTextChanged {
            if (it.isNotEmpty()) {
                selectedUris.clear()
                binding.submitButton.applyState(DefaultButton.ButtonState.Normal)
            } else {
                binding.submitButton.applyState(DefaultButton.ButtonState.Disable)
            }
        }


        binding.photoImageView.apply {
            // here "binding" is the photo view's own binding
            binding.root.setOnClickListener {
                ImagePicker.with(this@MultiMessageSendActivity).loader(GlideImageLoader())
                    .minCount(1)
                    .maxCount(1)
                    .selected(selectedUris as ArrayList<Uri>)
                    .start()
            }
            // Clears both the preview and the stored URIs, so the next submit falls through to the
            // text branch.
            binding.deleteBtn.setOnClickListener {
                clearPhoto()
                selectedUris.clear()
                this@MultiMessageSendActivity.binding.submitButton.applyState(DefaultButton.ButtonState.Disable)
            }
        }

        // Setting the chosen message triggers the text watcher above, which enables submit and
        // drops any picked photo.
        binding.goToFavoriteMessage!!.onClick {
            FavoriteMessageDialog(object : FavoriteMessageDialog.MessageListener {
                override fun onMessage(message: String) {
                    binding.messageEditText.setText(message)
                }
            }).show(
                supportFragmentManager, "BottomSelectFavoriteTextMessage"
            )
        }

        binding.submitButton.apply {
            setTitle(getString(R.string.group_message_submit_button_title_01))
            setOnClickListener {
                // This guard and the null-list check come before sending is set, so an ignored tap
                // never leaves the flag stuck at true.
                if (sending) return@setOnClickListener
                if (userKeyList == null) return@setOnClickListener

                sending = true
                showProgressDialog()

                if (userKeyList != null) {
                    // The branch is chosen only by whether a photo is stored; the text field is
                    // not read in the image case.
                    if (!selectedUris.isEmpty()) {
                        // Only the first photo is sent, as its resolved file path. If the path
                        // cannot be resolved, an empty string is sent.
                        postSendMultiMessage.executeWith(
                            SendMessageUseCase.Request(
                                sendType = SendMessageUseCase.SendType.Image,
                                categoryType = type ?: "",
                                message = UriPathResolver.getPath(
                                    this@MultiMessageSendActivity,
                                    selectedUris.first()
                                ) ?: "",
                                list = userKeyList
                            )
                        ) {
                            sending = false
                            hideProgressDialog()
                            // A failure goes to handleFailure and the screen stays open for a
                            // retry; a success closes it.
                            it.fold(::handleFailure) {
                                finish()
                            }
                        }
                    } else {
                        postSendMultiMessage.executeWith(
                            SendMessageUseCase.Request(
                                sendType = SendMessageUseCase.SendType.Text,
                                categoryType = type ?: "",
                                message = this@MultiMessageSendActivity.binding.messageEditText.text.toString(),
                                list = userKeyList
                            )
                        ) {
                            sending = false
                            hideProgressDialog()
                            it.fold(::handleFailure) {
                                finish()
                            }
                        }
                    }
                }
            }
        }

    }
}
