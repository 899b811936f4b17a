package kr.co.weltalio.amasia.main.chatlist

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ChatRoomMenuDialog
import com.honey.yeobo.R
import java.io.File
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.main.chatlist.chatroom.side.RoomNameActivity
import org.robolectric.shadows.ShadowDialog
import app.HostDevice
import app.pref.ChatPrefs
import app.usecase.BaseUseCase
import app.usecase.ChatGroupListUseCase
import app.usecase.ChatGroupModifyUseCase
import app.usecase.GetChatGroupsUseCase
import app.usecase.MultiMessageTargetListUseCase
import app.usecase.SendMessageUseCase
import app.usecase.Result
import backend.BackendStandIn
import backend.ChatArea
import com.weltalio.GlobalApplication
import com.weltalio.ui.activity.MultiMessageMemberListActivity
import kotlinx.coroutines.runBlocking
import kr.co.weltalio.amasia.model.ChatListOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    @Before
    fun startServers() {
        HostDevice.pointAtStandIn()
        HostDevice.startChatServers()
        HostDevice.addMember("mina", "secret1", "Mina", "F")
        HostDevice.addMember("tom", "pw", "Tom", "M")
        HostDevice.addMember("sam", "pw", "Sam", "M")
    }

    @After
    fun stop() {
        HostDevice.closeScreens()
        BackendStandIn.stop()
    }

    /** Tom, then Sam, write to mina; her saved log-in opens the main screen. */
    private fun startMainAsMina(): Activity {
        // Channel ids take the sender_receiver form, so the rooms are tom_mina and sam_mina; the
        // second message is the newer one, and the order checks rely on that.
        listOf("tom" to "Hello mina", "sam" to "Hi there").forEach { (from, text) ->
            ChatArea.addMessage(mapOf("channelId" to "${from}_mina", "senderId" to from, "receiverId" to "mina",
                "type" to "text", "message" to text, "gender" to "M"))
        }
        return HostDevice.openMain("mina", "secret1")
    }

    /**
     * chatList is read only after onLoaded, so the names come from this load and not from an
     * earlier one.
     */
    private fun load(groupId: String, order: ChatListOrder): List<String> {
        var loaded = false
        ChatListManager.getInstance().loadChatList(groupId, order, object : ChatListManager.ChatListListener {
            override fun onLoaded() { loaded = true }
        })
        // Blocks until onLoaded sets the flag; a read made sooner could see the previous list.
        HostDevice.until { loaded }
        return ChatListManager.getInstance().chatList.map { it.receiverInfo.nickname }
    }

    /** Job 33: the rooms come in the order asked, a pinned room stays on top, and unread messages count. */
    @Test
    fun theOrderAskedForSortsTheRoomsAndAPinnedRoomStaysOnTop() {
        startMainAsMina()
        val repository = GlobalApplication.getInstance()!!.appComponent.chatRepository()

        // LATEST_CHAT puts the room with the newest message first, and the second sender wrote
        // last.
        assertEquals(listOf("Sam", "Tom"), load("", ChatListOrder.LATEST_CHAT))
        // Each of the two rooms holds one unread message, so the badge is 2.
        assertEquals(2, ChatListManager.getInstance().badgeCount)
        assertEquals(listOf("Tom", "Sam"), load("", ChatListOrder.OLD_CHAT))
        // Pins sam_mina in group "" by setting its value to 1, so that room now comes first even
        // in OLD_CHAT order.
        repository.updateChannelGroup("", "sam_mina", 1)
        assertEquals(listOf("Sam", "Tom"), load("", ChatListOrder.OLD_CHAT))
    }

    /** Job 34: a group made, a room moved into it lists alone there; a move to a group that is not hers changes nothing. */
    @Test
    fun aRoomMovedIntoANewGroupListsThereAndAMoveToAnUnknownGroupIsIgnored() = runBlocking {
        startMainAsMina()
        val repository = GlobalApplication.getInstance()!!.appComponent.chatRepository()
        // Creates a group named Friends; its id is assigned on creation and read back below.
        ChatGroupListUseCase(repository).execute(ChatGroupListUseCase.Request(listOf(""), listOf("Friends")))
        val groups = (GetChatGroupsUseCase(repository).execute(BaseUseCase.None()) as Result.Success).success
        assertEquals(listOf("Friends"), groups.map { it.groupName })
        // groupId is nullable in the model, but a group that was just made has one.
        val friends = groups[0].groupId!!

        val moved = ChatGroupModifyUseCase(repository)
            .execute(ChatGroupModifyUseCase.Request(ChatGroupModifyUseCase.ModifyAction.EDIT, friends, "tom_mina", null))
        assertEquals(true, moved is Result.Success)
        // Only the moved room lists in the new group.
        assertEquals(listOf("Tom"), load(friends, ChatListOrder.LATEST_CHAT))

        val refused = ChatGroupModifyUseCase(repository)
            .execute(ChatGroupModifyUseCase.Request(ChatGroupModifyUseCase.ModifyAction.EDIT, "999", "sam_mina", null))
        assertEquals(true, refused is Result.Success) // the list stays as it was
        assertEquals(listOf("Tom"), load(friends, ChatListOrder.LATEST_CHAT))
    }

    /** Job 35: from a room's menu in the list she follows Sam, blocks Tom (his row greys), opens Sam's report, leaves his room and renames Tom's. */
    @Test
    fun theRoomMenuFollowsBlocksReportsLeavesAndRenames() {
        val main = startMainAsMina() as MainActivity
        // Page 2 of the main pager holds the chat list fragment.
        main.viewPagerView!!.setCurrentItem(2, false)
        // Waits until the fragment is attached, its RecyclerView is found and both rooms are in
        // the adapter, so rows 0 and 1 exist before any menu opens.
        val list = HostDevice.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerview)?.takeIf { it.adapter?.itemCount == 2 } }!!
        // Opens a row's menu with a long click and clicks one action in the most recent
        // ChatRoomMenuDialog. Rows are newest first, so row 0 is the second sender's room and row
        // 1 the first sender's.
        fun menu(row: Int, action: Int) {
            HostDevice.waitFor { list.findViewHolderForAdapterPosition(row) }!!.itemView.performLongClick()
            ShadowDialog.getShownDialogs().filterIsInstance<ChatRoomMenuDialog>().last().findViewById<View>(action).performClick()
        }
        // Clicks the right-hand button of the latest dialog still showing, the confirm button of
        // the basic dialog.
        fun confirm() = HostDevice.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<View>(R.id.basic_dialog_right_btn) }!!.performClick()

        menu(0, R.id.followTextView)
        assertEquals(listOf("sam"), HostDevice.waitFor { BackendStandIn.account("mina").following.takeIf { it.isNotEmpty() }?.toList() })
        menu(1, R.id.blockTextView)
        confirm()
        // A blocked row's background changes from white to the text_distance colour; the wait
        // skips white so it catches the change.
        assertEquals(main.getColor(R.color.text_distance), HostDevice.waitFor {
            (list.findViewHolderForAdapterPosition(1)?.itemView?.background as? ColorDrawable)?.color?.takeIf { it != Color.WHITE } })
        menu(0, R.id.reportTextView)
        // The report screen receives the reported member's id as an extra.
        assertEquals("sam", shadowOf(main).nextStartedActivity.getStringExtra("INTENT_REPORT_USER_ID"))
        menu(0, R.id.exitTextView)
        confirm()
        // Waits for both the manager's list and the adapter to drop to one room, so screen and
        // data agree before the rename uses row 0.
        assertEquals(listOf("Tom"), HostDevice.waitFor { ChatListManager.getInstance().chatList.takeIf { it.size == 1 && list.adapter?.itemCount == 1 } }?.map { it.receiverInfo.nickname })
        menu(0, R.id.changeRoomNameTextView)
        // The rename screen is built from the intent the main screen started, so it gets that
        // room's extras.
        val rename = HostDevice.open(RoomNameActivity::class.java, shadowOf(main).nextStartedActivity)
        rename.findViewById<EditText>(R.id.edit_text).setText("Tommy")
        rename.findViewById<View>(R.id.rightTextBtn).performClick()
        // The rename screen finishing marks the save as done; the reload below then picks up the
        // new name.
        HostDevice.until { rename.isFinishing }
        load("", ChatListOrder.LATEST_CHAT)
        assertEquals(listOf("Tommy"), ChatListManager.getInstance().chatList.map { it.roomNameForUI })
    }

    /** Job 47: the bulk message's member list opens with its tabs before the chat list has loaded her groups. */
    @Test
    fun theBulkMessageMemberListOpensBeforeHerGroupsHaveLoaded() {
        HostDevice.logIn("mina", "secret1")
        // A new process: no groups are held yet (an earlier test's stay in the static field).
        ChatPrefs::class.java.getDeclaredField("chatGroups").apply { isAccessible = true }.set(null, null)
        // Built directly rather than from the main screen, so the chat list has not loaded any
        // groups.
        val members = Robolectric.buildActivity(MultiMessageMemberListActivity::class.java).setup().get()
        HostDevice.waitFor { members.findViewById<RecyclerView>(R.id.tab_recyclerview).adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals(1, members.findViewById<RecyclerView>(R.id.groupRecyclerview).adapter!!.itemCount) // "All groups"
    }

    /** Job 47: her chat partners are the bulk message's targets, and the message (text, then a photo) becomes each room's last. */
    @Test
    fun aBulkMessageToHerChatPartnersBecomesEachRoomsLastMessage() = runBlocking {
        startMainAsMina()
        val repository = GlobalApplication.getInstance()!!.appComponent.chatRepository()
        // The two members who wrote to her come back as the targets.
        val targets = (MultiMessageTargetListUseCase(repository).execute(MultiMessageTargetListUseCase.Request("chat", null))
            as Result.Success).success
        assertEquals(listOf("Sam", "Tom"), targets.userList.map { it.nickName })

        val sent = SendMessageUseCase(repository, GlobalApplication.getInstance()!!)
            .execute(SendMessageUseCase.Request(SendMessageUseCase.SendType.Text, "chat", "Hello everyone", targets.userList.map { it.id!! }))
        assertEquals(true, sent is Result.Success)
        load("", ChatListOrder.LATEST_CHAT)
        // Both rooms now end with the bulk text.
        assertEquals(listOf("Hello everyone", "Hello everyone"), ChatListManager.getInstance().chatList.map { it.lastMessageModel.message })

        val photo = File(GlobalApplication.getInstance()!!.cacheDir, "photo.jpg")
        // Writes a small red JPEG into the cache, so the image send has a real file to upload.
        photo.outputStream().use { Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val sentPhoto = SendMessageUseCase(repository, GlobalApplication.getInstance()!!)
            .execute(SendMessageUseCase.Request(SendMessageUseCase.SendType.Image, "chat", photo.path, targets.userList.map { it.id!! }))
        assertEquals(true, sentPhoto is Result.Success)
        load("", ChatListOrder.LATEST_CHAT)
        val last = ChatListManager.getInstance().chatList.map { it.lastMessageModel }
        assertEquals(listOf("photo", "photo"), last.map { it.rawType })
        assertEquals(true, last.all { java.net.URL(it.message).readBytes().isNotEmpty() }) // the uploaded photo, served
    }
}
