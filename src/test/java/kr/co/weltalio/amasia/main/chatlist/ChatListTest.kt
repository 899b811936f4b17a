package kr.co.weltalio.amasia.main.chatlist

import android.app.Activity
import android.content.Intent
import app.HostDevice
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
import kotlinx.coroutines.runBlocking
import kr.co.weltalio.amasia.account.IntroActivity
import kr.co.weltalio.amasia.model.ChatListOrder
import kr.co.weltalio.amasia.util.AmasiaPreferences
import kr.co.weltalio.amasia.util.SHA256
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    private var main: ActivityController<out Activity>? = null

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
        main?.pause()?.stop()?.destroy()
        BackendStandIn.stop()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /** Tom, then Sam, write to mina; her saved log-in opens the main screen. */
    @Suppress("UNCHECKED_CAST")
    private fun startMainAsMina() {
        listOf("tom" to "Hello mina", "sam" to "Hi there").forEach { (from, text) ->
            ChatArea.addMessage(mapOf("channelId" to "${from}_mina", "senderId" to from, "receiverId" to "mina",
                "type" to "text", "message" to text, "gender" to "M"))
        }
        AmasiaPreferences.getInstance().setString("userId", "mina")
        AmasiaPreferences.getInstance().setString("userPwd", SHA256.createSH256("secret1"))
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        var next: Intent? = null
        waitUntil { shadowOf(intro).nextStartedActivity?.also { next = it } != null }
        main = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup()
    }

    private fun load(groupId: String, order: ChatListOrder): List<String> {
        var loaded = false
        ChatListManager.getInstance().loadChatList(groupId, order, object : ChatListManager.ChatListListener {
            override fun onLoaded() { loaded = true }
        })
        waitUntil { loaded }
        return ChatListManager.getInstance().chatList.map { it.receiverInfo.nickname }
    }

    /** Job 33: the rooms come in the order asked, a pinned room stays on top, and unread messages count. */
    @Test
    fun theOrderAskedForSortsTheRoomsAndAPinnedRoomStaysOnTop() {
        startMainAsMina()
        val repository = GlobalApplication.getInstance()!!.appComponent.chatRepository()

        assertEquals(listOf("Sam", "Tom"), load("", ChatListOrder.LATEST_CHAT))
        assertEquals(2, ChatListManager.getInstance().badgeCount)
        assertEquals(listOf("Tom", "Sam"), load("", ChatListOrder.OLD_CHAT))
        repository.updateChannelGroup("", "sam_mina", 1)
        assertEquals(listOf("Sam", "Tom"), load("", ChatListOrder.OLD_CHAT))
    }

    /** Job 34: a group made, a room moved into it lists alone there; a move to a group that is not hers changes nothing. */
    @Test
    fun aRoomMovedIntoANewGroupListsThereAndAMoveToAnUnknownGroupIsIgnored() = runBlocking {
        startMainAsMina()
        val repository = GlobalApplication.getInstance()!!.appComponent.chatRepository()
        ChatGroupListUseCase(repository).execute(ChatGroupListUseCase.Request(listOf(""), listOf("Friends")))
        val groups = (GetChatGroupsUseCase(repository).execute(BaseUseCase.None()) as Result.Success).success
        assertEquals(listOf("Friends"), groups.map { it.groupName })
        val friends = groups[0].groupId!!

        val moved = ChatGroupModifyUseCase(repository)
            .execute(ChatGroupModifyUseCase.Request(ChatGroupModifyUseCase.ModifyAction.EDIT, friends, "tom_mina", null))
        assertEquals(true, moved is Result.Success)
        assertEquals(listOf("Tom"), load(friends, ChatListOrder.LATEST_CHAT))

        val refused = ChatGroupModifyUseCase(repository)
            .execute(ChatGroupModifyUseCase.Request(ChatGroupModifyUseCase.ModifyAction.EDIT, "999", "sam_mina", null))
        assertEquals(true, refused is Result.Success) // the list stays as it was
        assertEquals(listOf("Tom"), load(friends, ChatListOrder.LATEST_CHAT))
    }

    /** Job 47: her chat partners are the bulk message's targets, and the message becomes each room's last. */
    @Test
    fun aBulkMessageToHerChatPartnersBecomesEachRoomsLastMessage() = runBlocking {
        startMainAsMina()
        val repository = GlobalApplication.getInstance()!!.appComponent.chatRepository()
        val targets = (MultiMessageTargetListUseCase(repository).execute(MultiMessageTargetListUseCase.Request("chat", null))
            as Result.Success).success
        assertEquals(listOf("Sam", "Tom"), targets.userList.map { it.nickName })

        val sent = SendMessageUseCase(repository, GlobalApplication.getInstance()!!)
            .execute(SendMessageUseCase.Request(SendMessageUseCase.SendType.Text, "chat", "Hello everyone", targets.userList.map { it.id!! }))
        assertEquals(true, sent is Result.Success)
        load("", ChatListOrder.LATEST_CHAT)
        assertEquals(listOf("Hello everyone", "Hello everyone"), ChatListManager.getInstance().chatList.map { it.lastMessageModel.message })
    }
}
