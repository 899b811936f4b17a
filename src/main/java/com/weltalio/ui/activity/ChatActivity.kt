/*
 * Runs a single chat room screen: it reads the receiver id from the launching intent, opens and
 * joins that room through ChatRoomViewModel, and turns the view model's outputs into list updates,
 * dialogs, toasts and screen launches. Data flows one way: user input goes to viewModel.chatView,
 * and results come back through the observers in bindOutputs, which are the only place that
 * changes the adapter's list. The adapter's list is built from several streams (full list,
 * filtered merge, older pages, single new messages), so each stream merges into or replaces
 * adapter.currentList. Two flags are shared between observers and listeners: photoViewing stops
 * one auto-scroll after a photo screen opens, and pinUpdating keeps programmatic switch changes
 * from being sent back as edits. Results from settings screens and from the camera or image picker
 * return through two ActivityResult launchers.
 */
package com.weltalio.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import callback.IntCallback
import com.honey.yeobo.R
import com.weltalio.EventLogger
import com.weltalio.GlobalApplication
import com.weltalio.model.Chat
import com.weltalio.model.ChatGroup
import com.weltalio.model.Gift
import com.weltalio.ui.custom.BalloonView
import app.ui.binding.ChatRoomBinding
import common.DeepLinkParser
import account.state.ChannelError
import account.state.RestrictedTextError
import account.state.WithdrawError
import app.log.DimensionConverter
import extension.failure
import extension.observe
import ui.favoritemessage.FavoriteMessageDialog
import app.ui.fragment.NotEnoughPinFragment
import app.ui.fragment.PurchaseGiftDialog
import app.ui.fragment.RecordVoiceFragment
import javax.inject.Inject
import kr.co.weltalio.amasia.main.chatlist.chatroom.AutoDeleteActivity
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatPhotoImageActivity
import kr.co.weltalio.amasia.main.chatlist.chatroom.side.ColorChoiceActivity
import kr.co.weltalio.amasia.main.chatlist.chatroom.side.RoomNameActivity
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity
import kr.co.weltalio.amasia.model.MessageModel
import kr.co.weltalio.amasia.payment.PurchaseStarDialog
import kr.co.weltalio.amasia.ui.ChatPinSettingActivity
import kr.co.weltalio.amasia.ui.EmoticonDialog
import kr.co.weltalio.amasia.ui.SendStarDialog
import kr.co.weltalio.amasia.util.AMAsyncTask
import kr.co.weltalio.amasia.util.Gender
import kr.co.weltalio.amasia.util.IgaworksUtil
import kr.co.weltalio.amasia.util.dialog.BasicDialog
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import app.image.GlideImageLoader
import media.ChatMediaHelper
import app.model.ChatType
import app.model.EntryPoint
import app.model.FontSize
import imagepicker.ImagePicker
import app.dialog.FemaleReviewDialog
import app.dialog.GroupSelectDialog
import app.dialog.MessageDialog
import app.dialog.PurchasePinFragment
import app.pref.ChatPrefs
import app.pref.UserPrefs
import app.adapter.ChatAdapter
import app.usecase.ChannelMessageUseCase
import app.usecase.ChatGroupModifyUseCase
import util.DimenUtil
import app.util.ViewUtils
import account.auth.ChatRoomViewModel

/**
 * 채팅방 화면. ViewModel의 출력을 관찰해 화면에 반영하고, 사용자 입력을 ViewModel로 전달한다.
 */
class ChatActivity: BaseActivity(), ChatAdapter.ChatClickListener {

    /**
     * Inflated on first access, which happens at setContentView in onCreate; every later view
     * lookup goes through this one binding.
     */
    private val binding by lazy { ChatRoomBinding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate from the activity's viewModelFactory; every observer and listener reads
     * it, so none of them may run before onCreate has set it.
     */
    lateinit var viewModel: ChatRoomViewModel

    /**
     * The activity passes itself as the ChatClickListener, so row clicks and message-expiry
     * callbacks from the adapter arrive at onChatClick and onMessageUpdated.
     */
    private val adapter by lazy { ChatAdapter(this) }
    /**
     * Taken from the INTENT_CHAT_ROOM_RECEIVER extra; when it is null or empty the room is never
     * opened and the star button has nothing to send.
     */
    private var receiverId: String? = null
    /**
     * Mirrors the last vm.groupId value so the group picker can open with the current group
     * preselected.
     */
    private var selectedGroupId: String? = null
    /**
     * Set to true just before a photo screen opens; the next messageList submission skips its
     * scroll-to-bottom and clears the flag, so the user returns to the same scroll position.
     */
    private var photoViewing = false
    /**
     * True only while the pinOn observer writes pinSwitch.isChecked, so the switch's change
     * listener can tell a value from the view model apart from a user tap and not send editRoom
     * back.
     */
    private var pinUpdating = false

    /**
     * Filled by appComponent.inject in onCreate; gives the gender checks that decide which
     * controls show, and the pin balance used for paid image viewing.
     */
    @Inject
    lateinit var userPref: UserPrefs

    @Inject
    lateinit var chatGroupModifyUseCase: ChatGroupModifyUseCase

    /**
     * Runs the paid "view more images" request in the imageMoreEvent observer.
     */
    @Inject
    lateinit var imageMoreView: ChannelMessageUseCase

    @Inject
    lateinit var mediaHelper: ChatMediaHelper

    /**
     * Injection, content view, view model, observers and then room setup must run in this order,
     * because setUpListeners reads injected prefs and the observers need viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        setContentView(binding.root)
        // FLAG_SECURE keeps chat content out of screenshots, screen recording and the recent-apps
        // preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Same key that start() in the companion writes, so launches through start() always supply
        // it.
        receiverId = intent.getStringExtra("INTENT_CHAT_ROOM_RECEIVER")
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(ChatRoomViewModel::class.java)
        // Observers and the failure handler are attached before the room is opened, so results
        // raised by openRoom and joinChannel already have a subscriber in place.
        bindOutputs()
        failure(viewModel.failure, ::handleFailure)

        when {
            // With no receiver, only onFinish runs: no adapter, layout settings or listeners are
            // set up on this path.
            receiverId.isNullOrEmpty() -> viewModel.chatView.onFinish()
            else -> {
                // receiverId is non-empty here because the first branch took null and empty
                // values.
                viewModel.chatView.openRoom(receiverId!!)
                viewModel.chatView.joinChannel()
                binding.main.recyclerview.adapter = adapter
                (binding.main.recyclerview.layoutManager as LinearLayoutManager).apply {
                    // The list fills from the top; keeping the latest message in view is done by
                    // the explicit scrollToPosition calls after each submission.
                    stackFromEnd = false
                }
                setUpListeners()
            }
        }
    }

    override fun onDestroy() {
        // Called before super so the view model can close the room while the activity still
        // exists; the back button and the withdraw dialog call the same method, so it can run more
        // than once for one instance.
        viewModel.chatView.onFinish()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewModel.chatView.onPause()
    }

    override fun onResume() {
        // Registers this screen as the application's current activity each time it comes to the
        // front, before super.onResume.
        viewModel.chatView.onResume()
        GlobalApplication.setCurrentActivity(this)
        super.onResume()
    }

    /**
     * The adapter's click callback is handled as a long-click on the message by the view model.
     */
    override fun onChatClick(item: Chat) {
        viewModel.chatView.onMessageLongClick(item)
    }

    /**
     * The view model expires the message and later reports it on expiredMessage, which marks the
     * row in the adapter.
     */
    override fun onMessageUpdated(chat: Chat) {
        viewModel.chatView.expireMessage(chat)
    }

    /**
     * Maps known failure types to their own dialog or toast; ChannelNotCreated is ignored, and any
     * other type, including null, falls through to BaseActivity's handler.
     */
    override fun handleFailure(failure: Exception?) {
        when (failure) {
            is WithdrawError.Withdraw -> BasicDialogBuilder.createOneBtn(
                this, getString(R.string.profile_withrawed)
            ).setOKBtnClickListener {
                // After an account-withdrawn notice the OK button leaves the room.
                viewModel.chatView.onFinish()
            }.show()

            is RestrictedTextError.HasRestrictWord -> DimenUtil.showRestrictToast(
                this, getString(R.string.toast_chatting_badword), failure.restrictSecond
            )

            is ChannelError.Failed -> BasicDialogBuilder.createTwoBtn(
                this, getString(R.string.chat_room_not_enough_pin)
            )
                .setLeftBtnText(getString(R.string.purchase_pin_for_free))
                .setCancelBtnClickListener {
                    // The left button opens the ad-based free pin screen; the right button opens
                    // the pin purchase sheet for the chat entry point.
                    IgaworksUtil.showIgworksAdpopcornActivity(this)
                }
                .setRightBtnText(getString(R.string.purchase_pin_title))
                .setOKBtnClickListener {
                    PurchasePinFragment(EntryPoint.CHAT).show(supportFragmentManager, null)
                }.show()

            is ChannelError.ChannelNotCreated -> {}
            is ChannelError.Closed -> DimenUtil.showToast(
                this, String.format(
                    getString(R.string.chat_room_request_color_change), ""
                )
            )

            is ChannelError.Offline -> DimenUtil.showToast(
                this, getString(R.string.masterid_block)
            )

            is ChannelError.Invalid -> BasicDialogBuilder.createOneBtn(
                this, getString(R.string.msg_error)
            ).show()

            else -> super.handleFailure(failure)
        }
    }

    // ─── 출력 바인딩 ────────────────────────────────────────────

    private fun bindOutputs() {
        // Every output below comes from selfPresenter, and each observer only updates views,
        // launches screens or calls back into the view model.
        val vm = viewModel.selfPresenter

        // Null values are ignored. A positive count uses the message that includes the number (for
        // example 3 gives the "remain" text formatted with 3); zero or less uses the plain
        // message.
        observe(vm.couponRemain) {
            it?.let {
                val message = when {
                    it > 0 -> String.format(
                        getString(R.string.first_free_coupon_dialog_message_remain), it
                    )

                    else -> getString(R.string.first_free_coupon_dialog_message)
                }
                BasicDialog(
                    this, "", message, "", getString(R.string.ok), true, true
                ).show()
            }
        }
        // The memo text is shown as the back button's label.
        observe(vm.memo) { binding.main.header.backButton.text = it }
        // A null value counts as off, so the switch is unchecked unless the value is exactly true.
        observe(vm.pinOn) {
            pinUpdating = true
            binding.naviView.pinSwitch.isChecked = it == true
            pinUpdating = false
        }
        observe(vm.groupId) {
            selectedGroupId = it
            // If the id is null or no stored group matches, the label falls back to the "unset"
            // string.
            val group = ChatPrefs.findChatGroup(it)
            binding.naviView.groupTextView.text = group?.groupName ?: getString(R.string.chatlist_unset)
        }
        // Both colors must be strings Color.parseColor accepts, such as "#RRGGBB"; any other form
        // makes it throw IllegalArgumentException.
        observe(vm.chatBgColor) {
            it?.let {
                binding.main.recyclerview.setBackgroundColor(Color.parseColor(it))
                binding.naviView.chatRoomBgColorView.setBackgroundColor(Color.parseColor(it))
            }
        }
        observe(vm.listBgColor) {
            it?.let {
                binding.naviView.chatRoomListBgColorView.setBackgroundColor(Color.parseColor(it))
            }
        }
        observe(vm.pinCount) {
            binding.main.header.pinTextView.text = it.toString()
        }

        // Replaces the whole list; once the diff is applied, the list scrolls to the last row
        // unless the user is coming back from a photo.
        observe(vm.messageList) {
            it?.let {
                adapter.submitList(it) {
                    if (!photoViewing) {
                        // The 100 ms delay lets the RecyclerView lay out the new rows before the
                        // scroll, so itemCount - 1 points at a row that exists.
                        binding.root.postDelayed({
                            binding.main.recyclerview.scrollToPosition(adapter.itemCount - 1)
                        }, 100)
                    }
                    // Cleared after every full submission, so a single photo view suppresses
                    // exactly one auto-scroll.
                    photoViewing = false
                }
            }
        }

        // Merges rather than replaces: date rows are removed from the incoming list, and
        // distinctBy keeps the first row per message id, so rows already shown win. Example:
        // current [a, b] and incoming [DATE, b', c] gives [a, b, c].
        observe(vm.filteredMessages) {
            it?.let {
                val currentList = adapter.currentList
                val newList = it.filter { it.message?.type != MessageModel.MessageType.DATE }
                val combined = (currentList + newList).distinctBy { it.message?.id }

                adapter.submitList(combined) {}
            }
        }

        // The pull-to-refresh spinner stops on every emission, even a null one. The refresh
        // listener requests older messages using the adapter's item count as the offset.
        observe(vm.refreshedMessages) {
            binding.main.swipy.isRefreshing = false
            it?.let {
                // Each page starts with its own notice row. Example: shown [notice, m5, m6, m7] and
                // an older page [notice, m1..m4] gives [notice, m1, m2, m3, m4, m5, m6, m7].
                val list = it.toMutableList()
                // 기존 목록의 첫 항목(안내 행)을 빼고 이전 메시지 뒤에 이어 붙인다
                adapter.currentList.toMutableList().also { onList ->
                    if (onList.isNotEmpty()) {
                        onList.removeAt(0)
                    }
                    list.addAll(onList)
                }

                // Posting with zero delay queues the submit after the current main-thread work
                // instead of running it inside the observer.
                binding.root.postDelayed({
                    adapter.submitList(list)
                }, 0)
            }
        }

        // A new message is dropped if any shown row has the same sentTime. Example: rows sent at
        // 1000 and 2000 plus a new one at 2000 gives no change; one at 3000 is appended and the
        // list scrolls to it.
        observe(vm.newMessage) {
            it?.let {
                val list = adapter.currentList.toMutableList()
                if (list.find { onItem ->
                        onItem.message?.sentTime == it.message?.sentTime
                    } == null) {
                    list.add(it)
                    adapter.submitList(list) {
                        binding.root.postDelayed({
                            binding.main.recyclerview.scrollToPosition(adapter.itemCount - 1)
                        }, 100)
                    }
                }
            }
        }

        // Only the one expired row changes; the rest of the list is left as it is.
        observe(vm.expiredMessage) { it?.let { adapter.markExpired(it) } }

        // Female mode hides the star-sending controls and unlock icons, sets up the bottom panel
        // for FEMALE, and makes the header pin area ask the view model for pin info.
        observe(vm.femaleMode) {
            binding.main.starBtn.visibility = View.GONE
            binding.main.root.findViewById<View>(R.id.star_label).visibility = View.GONE
            binding.naviView.navUnlockImageview1.visibility = View.GONE
            binding.naviView.navUnlockImageview2.visibility = View.GONE
            binding.main.bottomView.applyGenderVisibility(Gender.FEMALE)
            binding.main.header.pinChangeArea.setOnClickListener {
                viewModel.chatView.updatePinInfo()
            }
        }
        // Male mode shows the star controls, marks the color options with lock icons and grey
        // text, and sets up the bottom panel for MALE.
        observe(vm.maleMode) {
            binding.main.starBtn.visibility = View.VISIBLE
            binding.main.root.findViewById<View>(R.id.star_label).visibility = View.VISIBLE
            binding.naviView.navUnlockImageview1.setImageResource(R.drawable.icon_chatroom_lock)
            binding.naviView.navUnlockImageview2.setImageResource(R.drawable.icon_chatroom_lock)
            binding.naviView.colorTextView1.setTextColor(
                ContextCompat.getColor(this, R.color.text_distance)
            )
            binding.naviView.colorTextView2.setTextColor(
                ContextCompat.getColor(this, R.color.text_distance)
            )
            binding.main.bottomView.applyGenderVisibility(Gender.MALE)
        }

        // The full rebind makes every row redraw with the new translation setting.
        observe(vm.translateOn) {
            it?.let {
                binding.naviView.translateSwitch.isChecked = it
                adapter.notifyDataSetChanged()
            }
        }

        // When blocking applies, the text input area is removed from layout; otherwise it is
        // shown.
        observe(vm.blockVisible) {
            it?.let {
                binding.main.editTextArea.visibility =
                    if (it) View.GONE
                    else View.VISIBLE
            }
        }
        // Closes the screen whenever the view model emits, whatever the value.
        observe(vm.finishEvent) { finish() }
        // A null value leaves the send button's visibility unchanged.
        observe(vm.sendVisible) {
            it?.let {
                binding.main.sendBtn.visibility =
                    if (it) View.VISIBLE
                    else View.GONE
            }
        }

        // Clearing the field also fires the TextWatcher, so the view model receives an empty
        // string as the new input.
        observe(vm.inputCleared) {
            binding.main.messageEdittext.setText(null)
        }

        // The room name editor and the color and pin-setting screens below all return through
        // photoPickerLauncher, whose OK result goes to applyRoomSettings.
        observe(vm.roomNameEvent) {
            it?.let {
                val intent = Intent(this, RoomNameActivity::class.java)
                intent.putExtra("INTENT_CHANGE_ROOMNAME_RECEIVER_NAME", it.receiveUser?.nickname)
                intent.putExtra("INTENT_CHANGE_ROOMNAME_CHANNEL_ID", it.channelId)
                intent.putExtra("INTENT_CHANGE_ROOMNAME_CURRENT_ROOMNAME", it.roomName)
                photoPickerLauncher.launch(intent)
            }
        }
        observe(vm.roomColorEvent) { room ->
            room?.let {
                val intent = Intent(this, ColorChoiceActivity::class.java)
                intent.putExtra("INTENT_COLOR_CHOICE_TITLE", getString(R.string.color_choice_room_title))
                intent.putExtra("type", ChatType.ROOM)
                // The current color is passed only when it is non-blank, so the picker opens with
                // no preselection otherwise.
                if (room.roomColor?.isNotBlank() == true) {
                    intent.putExtra("INTENT_COLOR_CHOICE_SELECTED", room.roomColor)
                }
                photoPickerLauncher.launch(intent)
            }
        }
        observe(vm.listColorEvent) { room ->
            room?.let {
                val intent = Intent(this, ColorChoiceActivity::class.java)
                intent.putExtra("INTENT_COLOR_CHOICE_TITLE", getString(R.string.color_choice_list_title))
                intent.putExtra("type", ChatType.LIST)
                if (room.listColor?.isNotBlank() == true) {
                    intent.putExtra("INTENT_COLOR_CHOICE_SELECTED", room.listColor)
                }
                photoPickerLauncher.launch(intent)
            }
        }
        // The view model is the voice recorder's listener, so recorded audio goes straight to it.
        observe(vm.voiceEvent) {
            val fragment = RecordVoiceFragment().apply {
                listener = this@ChatActivity.viewModel
            }
            fragment.show(supportFragmentManager, null)
        }
        observe(vm.pinPurchaseEvent) {
            val fragment = PurchasePinFragment(EntryPoint.CHAT)
            fragment.show(supportFragmentManager, null)
        }

        // The event carries a (channelId, targetId) pair; the gift chosen in the dialog is sent
        // through chatView.sendGift.
        observe(vm.giftPurchaseEvent) {
            it?.let { (channelId, targetId) ->
                PurchaseGiftDialog(channelId, targetId, object: PurchaseGiftDialog.GiftPurchaseListener {
                    override fun onPurchase(gift: Gift) {
                        viewModel.chatView.sendGift(gift)
                    }
                }).show(supportFragmentManager, "test")
            }
        }

        observe(vm.starPurchaseEvent) {
            showPurchaseStarDialog()
        }
        observe(vm.autoDeleteEvent) {
            val intent = Intent(this, AutoDeleteActivity::class.java)
            startActivity(intent)
        }

        observe(vm.pinSettingEvent) {
            it?.let {
                // The triple's three values are passed to newIntent in order.
                val intent = ChatPinSettingActivity.newIntent(this, it.first, it.second, it.third)
                photoPickerLauncher.launch(intent)
            }
        }

        // The camera screen's OK result is sent to onSendImageChoiceResult.
        observe(vm.cameraEvent) {
            val intent = Intent(this, BasicCameraActivity::class.java)
            cameraLauncher.launch(intent)
        }

        observe(vm.photoPickerEvent) {
            // Lets the user pick 1 to 9 images; the result comes back through the same
            // cameraLauncher path as the camera.
            ImagePicker.create(this)
                .imageLoader(GlideImageLoader())
                .minCount(1)
                .maxCount(9)
                .launchWith(cameraLauncher)
        }

        // Sets photoViewing before opening the photo so the next list update does not scroll to
        // the bottom.
        observe(vm.photoViewEvent) {
            it?.let {
                photoViewing = true
                ChatPhotoImageActivity.launch(this, it.first, it.second)
            }
        }
        observe(vm.markAllReadEvent) { adapter.markAllRead() }
        observe(vm.heartState) {
            it?.let {
                binding.naviView.heartButton.setImageResource(
                    if (it) R.drawable.icon_chatroom_heart_on
                    else R.drawable.icon_chatroom_heart_off
                )
            }
        }
        // Opens reporting with "chatRoom" as the source and the two values from the event.
        observe(vm.reportEvent) {
            it?.let {
                ReportActivity.start(this, "chatRoom", it.first, it.second)
            }
        }
        // The message is filled in with the event value; confirming asks the view model to carry
        // out the block.
        observe(vm.blockCheckEvent) {
            val message = String.format(
                getString(R.string.block_check),
                it
            )
            BasicDialogBuilder.createTwoBtn(this, message)
                .setOKBtnClickListener {
                    viewModel.chatView.blockCheck()
                }
                .show()
        }
        // After a blocked notice the screen closes right away.
        observe(vm.blockedEvent) {
            val message = String.format(getString(R.string.block_blocked), it)
            DimenUtil.showToast(this, message)
            finish()
        }

        // The chosen size's button gets the highlighted background and the other two the plain
        // one; the full rebind redraws rows in the new size.
        observe(vm.fontSizeEvent) {
            it?.let { size ->
                when (size) {
                    FontSize.Default -> {
                        binding.naviView.fontDefaultButton.root.setBackgroundResource(R.drawable.background_corner_12dp_3c95ff)
                        binding.naviView.fontLargeButton.root.setBackgroundResource(R.drawable.background_corner_12dp_e9ebee)
                        binding.naviView.fontXlargeButton.root.setBackgroundResource(R.drawable.background_corner_12dp_e9ebee)
                    }

                    FontSize.Large -> {
                        binding.naviView.fontDefaultButton.root.setBackgroundResource(R.drawable.background_corner_12dp_e9ebee)
                        binding.naviView.fontLargeButton.root.setBackgroundResource(R.drawable.background_corner_12dp_3c95ff)
                        binding.naviView.fontXlargeButton.root.setBackgroundResource(R.drawable.background_corner_12dp_e9ebee)
                    }

                    FontSize.Xlarge -> {
                        binding.naviView.fontDefaultButton.root.setBackgroundResource(R.drawable.background_corner_12dp_e9ebee)
                        binding.naviView.fontLargeButton.root.setBackgroundResource(R.drawable.background_corner_12dp_e9ebee)
                        binding.naviView.fontXlargeButton.root.setBackgroundResource(R.drawable.background_corner_12dp_3c95ff)
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        // The dialog opens only for a non-null value; both its callbacks do nothing here.
        observe(vm.femaleReviewEvent) {
            if (it != null) {
                FemaleReviewDialog(
                    this,
                    it,
                    object: FemaleReviewDialog.ReviewListener {
                        override fun onCancel() {}
                        override fun onSubmitted() {}
                    }
                ).show()
            }
        }
        // Confirm with a non-blank url parses it as a deep link and hands it to goToAction;
        // confirm without a url calls viewModel.blockCheck.
        observe(vm.confirmPopupEvent) {
            it?.let { response ->
                BasicDialogBuilder.createTwoBtn(
                    this,
                    response.title,
                    response.message,
                    response.button_confirm,
                    response.button_cancel
                ).setOKBtnClickListener {
                    if (!response.url.isNullOrBlank()) {
                        goToAction(DeepLinkParser.parse(response.url))
                    } else {
                        viewModel.blockCheck()
                    }
                }.show()
            }
        }
        observe(vm.infoPopupEvent) {
            it?.let {
                BasicDialogBuilder.createOneBtnWithBtnText(
                    this, it.title, it.message, it.button_cancel
                ).show()
            }
        }


        // The pin cost comes from myData.chatImageMoreView, or 0 if missing. Example: a cost of 5
        // with a balance of 3 opens a pin sheet (the not-enough sheet for female users, purchase
        // for others); a balance of 7 runs the request, and on success the local balance becomes 2
        // and the photo opens.
        observe(vm.imageMoreEvent) {
            it?.let { pair ->
                val pinCount = userPref.myData?.chatImageMoreView ?: 0
                val title = getString(R.string.image_view_more_title)
                val desc = String.format(getString(R.string.image_view_more_desc), pinCount)
                val listener = View.OnClickListener {
                    when {
                        userPref.userPinCount < pinCount -> {
                            if (userPref.isUserGenderIsFemale) {
                                NotEnoughPinFragment().show(supportFragmentManager, null)
                            } else {
                                PurchasePinFragment(EntryPoint.CHAT).apply {
                                    setCallback(object : IntCallback {
                                        override fun onResult(value: Int) {}
                                    })
                                }.show(supportFragmentManager, null)
                            }
                        }
                        else -> {
                            imageMoreView.executeWith(
                                ChannelMessageUseCase.ChannelMessageRequest(
                                    pair.first.channelId, pair.first.id
                                )
                            ) {
                                // A failed request goes to the view model's failure handling; no
                                // pins are deducted on that path.
                                it.fold(
                                    viewModel::handleFailure,
                                    {
                                        photoViewing = true
                                        // The balance is lowered locally only after the request
                                        // succeeds.
                                        userPref.userPinCount = userPref.userPinCount - pinCount
                                        ChatPhotoImageActivity.launch(this, pair.first, pair.second)
                                    }
                                )
                            }
                        }
                    }
                }
                MessageDialog(this, title, desc, listener).show()
            }
        }
        // The chosen saved message is sent as an ordinary text message.
        observe(vm.favoriteEvent) {
            val dialog = FavoriteMessageDialog(object: FavoriteMessageDialog.MessageListener {
                override fun onMessage(message: String) {
                    viewModel.chatView.sendTextMessage(message)
                }
            })
            dialog.show(supportFragmentManager, "BottomSelectFavoriteTextMessage")
        }
        // Observed with an empty body, so emissions on this stream have no effect on the screen.
        observe(vm.noOpEvent) {}
        // Opens the memo screen with the channel id passed in the "channelId" bundle entry.
        observe(vm.memoFragmentEvent) {
            it?.let { channelId ->
                val bundle = Bundle()
                bundle.putString("channelId", channelId)
                FragmentContextActivity.start(this, FragmentContextActivity.FragmentType.채팅_메모, bundle)
            }
        }
        observe(vm.memoBalloonEvent) {
            it?.let { memo ->
                showMemoBalloon(memo)
            }
        }
        // The header memo icon shows edit when a memo exists and write when it does not.
        observe(vm.memoEditState) {
            it?.let { editState ->
                if (editState) {
                    binding.main.header.memoButton.setBackgroundResource(R.drawable.icon_chat_memo_edit)
                } else {
                    binding.main.header.memoButton.setBackgroundResource(R.drawable.icon_chat_memo_write)
                }
            }
        }
        // The star count chosen in the dialog is sent as a gift; a purchase request opens the same
        // star purchase dialog as starPurchaseEvent.
        observe(vm.starSendEvent) {
            it?.let {
                val dialog = SendStarDialog(this, it, object: SendStarDialog.SendStarListener {
                    override fun onSendStar(star: Int) {
                        viewModel.chatView.sendGiftStar(star)
                    }

                    override fun onNotEnoughStars() {}

                    override fun onPurchaseStar() {
                        showPurchaseStarDialog()
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * Adds a full-size balloon to the window's decor view, placed below the header. Its action
     * link and its close callback both remove it from the decor view, and the action link also
     * calls loadMessageList(true), while the header memo button calls loadMessageList(false).
     */
    private fun showMemoBalloon(memo: String) {
        val balloonView = BalloonView(this)
        val balloonBinding = balloonView.binding

        balloonBinding.arrowImageView.visibility = View.GONE
        balloonBinding.actionTitleView.apply {
            visibility = View.VISIBLE
            // An empty memo gives the "write" label and a non-empty memo gives the "edit" label.
            text = getString(if (memo.isEmpty()) R.string.chatroom_memo_write else R.string.chatroom_memo_edit)
            setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            setOnClickListener {
                viewModel.chatView.loadMessageList(true)
                (window.decorView as ViewGroup).removeView(balloonView)
            }
        }

        // An empty memo shows the explanation text instead of the memo.
        balloonBinding.titleTextView.text = memo.ifEmpty {
            getString(R.string.chatroom_memo_explain)
        }

        balloonView.setOnClickClose(object : BalloonView.CloseListener {
            override fun onClose() {
                (window.decorView as ViewGroup).removeView(balloonView)
            }
        })

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        // MATCH_PARENT on both sides makes the overlay cover the whole window.
        balloonView.showBelow(window.decorView as ViewGroup, params, binding.main.header.root)
    }

    // ─── 공통 기능 활성 ────────────────────────────────────────

    private fun setUpListeners() {

        // The bottom panel reports its actions straight to the view model.
        binding.main.bottomView.setDelegate(viewModel)

        // 입력
        binding.main.messageEdittext.onFocusChangeListener = null
        // Each edit sends the whole current text, so the view model always holds the latest input.
        binding.main.messageEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.chatView.updateInputText(s.toString())
            }
        })

        // 헤더 버튼
        binding.main.header.apply {
            naviButton.setOnClickListener {
                // The settings drawer opens from the end edge.
                binding.drawerLayout.openDrawer(Gravity.END)
            }
            backButton.setOnClickListener {
                viewModel.chatView.onFinish()
            }
            memoButton.apply {
                // Only female users (as stored in userPref) see the memo button.
                visibility = if (userPref.isUserGenderIsFemale) View.VISIBLE else View.GONE
                ViewUtils.setOnClick(this@apply) {
                    viewModel.chatView.loadMessageList(false)
                }
            }
        }

        // 하단 입력 바
        binding.main.apply {
            ViewUtils.setThrottledClick(sendBtn) {
                viewModel.chatView.sendInputText()
            }
            plusBtn.setOnClickListener {
                toggleInputPanel()
            }
            // Any focus change scrolls to the last row after 100 ms; gaining focus collapses the
            // attachment panel, and losing focus hides the keyboard.
            messageEdittext.setOnFocusChangeListener { _, hasFocus ->
                binding.root.postDelayed({
                    binding.main.recyclerview.scrollToPosition(adapter.itemCount - 1)
                }, 100)
                if (hasFocus) collapseInputPanel()
                else hideKeyboard()
            }
            starBtn.setOnClickListener {
                // Does nothing when receiverId is null.
                receiverId?.let { viewModel.requestChannelStar(it) }
            }
            emoticonBtn.setOnClickListener {
                EmoticonDialog(this@ChatActivity) {
                    viewModel.chatView.sendEmoticon(it!!)
                    EventLogger.trackSendEmoticon()
                }.show()
            }
            // 페이징
            swipy.setOnRefreshListener { SwipyRefreshLayoutDirection ->
                viewModel.chatView.loadOlderMessages(adapter.itemCount)
            }
        }

        // 우측 드로어
        binding.naviView.apply {
            exitButton.setOnClickListener {
                BasicDialogBuilder.createTwoBtn(
                    this@ChatActivity,
                    getString(R.string.chat_room_exit_room_title),
                    getString(R.string.chat_room_exit_room_info)
                ).setOKBtnClickListener {
                    viewModel.chatView.exitRoom()
                }.show()
            }
            makeRoomNameButton.setOnClickListener {
                viewModel.chatView.openRoomNameEditor()
            }
            // Skips the call while pinUpdating is set; a user toggle sends 1 or 0 as the pin value
            // and null for the group.
            pinSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (!pinUpdating) viewModel.chatView.editRoom(null, if (isChecked) 1 else 0)
            }
            groupView.apply {
                // Only female users see the group setting.
                visibility = if (userPref.isUserGenderIsFemale) View.VISIBLE else View.GONE
                ViewUtils.setOnClick(this@apply) {
                    // Stored groups with an "unset" entry placed at index 0; if getChatGroups
                    // returns null, the dialog gets null.
                    val groups = ChatPrefs.getChatGroups()?.toMutableList()?.apply {
                        add(0, ChatGroup().apply {
                            groupId = ""
                            groupName = getString(R.string.chatlist_unset)
                        })
                    }
                    val dialog = GroupSelectDialog(this@ChatActivity,
                        groups,
                        selectedGroupId,
                        object :  GroupSelectDialog.GroupSelectListener {
                            override fun onGroupPicked(group: ChatGroup) {
                                // 위에서 맨 앞에 넣은 "미지정" 항목인지 참조로 비교
                                when {
                                    group.groupId === "" -> viewModel.chatView.deleteRoom()
                                    else -> viewModel.chatView.editRoom(group.groupId, null)
                                }
                            }
                        }
                    )
                    dialog.show()
                }
            }
            choiceRoomColorButton.setOnClickListener {
               viewModel.chatView.openRoomColor()
            }
            choiceRoomNameColorButton.setOnClickListener {
                viewModel.chatView.openRoomNameColor()
            }
            autoDeleteButton.setOnClickListener {
                startActivity(Intent(this@ChatActivity, AutoDeleteActivity::class.java))
            }
            deleteAllButton.setOnClickListener {
                BasicDialogBuilder.createTwoBtn(
                    this@ChatActivity,
                    getString(R.string.chat_room_delete_all_title),
                    getString(R.string.chat_room_delete_all_info)
                ).setOKBtnClickListener {
                    viewModel.chatView.deleteAllMessages()
                }.show()
            }
            chatRoomReportButton.setOnClickListener {
                viewModel.chatView.requestReport()
            }
            // 찜
            heartButton.setOnClickListener {
                viewModel.chatView.onFollowClick()
            }
            // 차단
            chatRoomBlockButton.setOnClickListener {
                viewModel.chatView.requestBlock()
            }

            translateTextview.text = getString(R.string.chat_translate_auto)
            translateSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.chatView.sendSecretChange(isChecked)
            }

            // Each font button shows its label in its own text size, so the options preview
            // themselves; a tap asks the view model, which reports back through fontSizeEvent to
            // update the highlights.
            fontDefaultButton.apply {
                typeTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(FontSize.Default.textSizeRes)
                )
                sizeTextView.setText(R.string.chat_font_size_default)
                root.setOnClickListener {
                    viewModel.chatView.changeChatType(FontSize.Default)
                }
            }
            fontLargeButton.apply {
                typeTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(FontSize.Large.textSizeRes)
                )
                sizeTextView.setText(R.string.chat_font_size_large)
                root.setOnClickListener {
                    viewModel.chatView.changeChatType(FontSize.Large)
                }
            }
            fontXlargeButton.apply {
                typeTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(FontSize.Xlarge.textSizeRes)
                )
                sizeTextView.setText(R.string.chat_font_size_xlarge)
                root.setOnClickListener {
                    viewModel.chatView.changeChatType(FontSize.Xlarge)
                }
            }
        }
    }

    // ─── Private helpers ────────────────────────────────────────

    private fun toggleInputPanel() {
        // A layout height of 0 means the panel is collapsed. Opening clears the input's focus,
        // which through the focus listener hides the keyboard, then sets 320 dp and fades the
        // panel in from a queued task.
        val params = binding.main.bottomView.layoutParams
        if (params.height == 0) {
            binding.main.messageEdittext.clearFocus()
            AMAsyncTask.after(this, 0) {
                params.height = DimensionConverter.dpToPx(resources, 320)
                binding.main.bottomView.layoutParams = params

                val animation = AnimationUtils.loadAnimation(
                    binding.main.bottomView.context,
                    android.R.anim.fade_in
                )
                binding.main.bottomView.startAnimation(animation)
            }
        } else {
            // Closing sets the height back to 0 with no animation.
            params.height = 0
            binding.main.bottomView.layoutParams = params
        }
    }

    /**
     * The purchase dialog can also lead to the pin purchase sheet; a completed star purchase has
     * no handling here.
     */
    private fun showPurchaseStarDialog() {
        val dialog = PurchaseStarDialog(this)
        dialog.setListener(object : PurchaseStarDialog.Listener {
            override fun onStarsPurchased(totalStars: Int) {}
            override fun onPurchasePinRequested() {
                val pinFragment = PurchasePinFragment(EntryPoint.CHAT)
                pinFragment.show(supportFragmentManager, null)
            }
        })
        dialog.show()
    }
    /**
     * Used when the input gains focus, so the attachment panel and the keyboard are not shown
     * together.
     */
    private fun collapseInputPanel() {
        val params = binding.main.bottomView.layoutParams
        params.height = 0
        binding.main.bottomView.layoutParams = params
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The binding root's window token identifies this window to the input method manager.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Registered during field initialization, before the activity is created, as
     * registerForActivityResult requires; it receives results from the room name, color and
     * pin-setting screens, and only RESULT_OK is applied.
     */
    private val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK)
            viewModel.chatView.applyRoomSettings(it.data)
    }

    /**
     * Receives results from both the camera screen and the image picker; cancelled results are
     * ignored.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK)
            viewModel.chatView.onSendImageChoiceResult(it.data)
    }

    companion object {
        /**
         * The channel id is written under the receiver key that onCreate reads; CLEAR_TOP removes
         * any activities above an existing ChatActivity in the task before this one is delivered.
         */
        fun start(activity: Activity, channelId: String?) {
            Intent(activity, ChatActivity::class.java).apply {
                putExtra("INTENT_CHAT_ROOM_RECEIVER", channelId)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(this)
            }
        }
    }
}
