/*
 * Keeps chat data in two places: companion fields held in memory for the process, and the
 * "reign_chat" preferences file. The companion holds an enabled flag, a chat-group list and a font
 * size. The file holds per-channel ChatListModel JSON, a tooltip list, a balloon time and
 * translations. Channel ids and source texts are both used directly as keys, so they share one key
 * space in that file.
 */
package app.pref

import android.content.Context
import app.model.FontSize
import com.weltalio.model.ChatGroup
import com.google.gson.Gson
import kr.co.weltalio.amasia.model.ChatListModel
import app.log.Logger

class ChatPrefs(context: Context) : PrefsBase(context, "reign_chat") {

    companion object {

        var isEnabled = false
        private var chatGroups: List<ChatGroup>? = null
        var fontSize = FontSize.Default

        /**
         * Returns copies of the locally stored chat groups
         */
        fun getChatGroups(): MutableList<ChatGroup>? {
            // A new list is built on each call; the result is null until setChatGroups has run.
            return chatGroups?.map { it.toClone() }?.toMutableList()
        }

        fun getSortOrder(): FontSize = fontSize

        fun findChatGroup(groupId: String?): ChatGroup? {
            // Returns the stored group itself, not a toClone result; null when no list is set or
            // no groupId matches.
            return chatGroups?.find { it.groupId == groupId }
        }

        /**
         * Store a local copy of chat groups
         */
        fun setChatGroups(list: List<ChatGroup>) {
            // Copying into a new ArrayList keeps later changes to the caller's list out of
            // chatGroups, though the elements themselves are shared.
            Companion.chatGroups = ArrayList(list)
        }

        fun setSortOrder(sortOrder: FontSize) {
            Companion.fontSize = sortOrder
        }
    }

    var balloonDate
        get() = getPrefLong("balloonDate")
        set(value) {
            putValue("balloonDate", value)
        }

    /**
     * Returns null when the key is absent or its JSON fails to parse; the failure is logged with
     * the key instead of being thrown.
     */
    fun getChannelModel(channelId : String) : ChatListModel? = preferences.run {
        var model: ChatListModel? = null
        getString(channelId, null)?.let {
            try{
                model = Gson().fromJson(it, ChatListModel::class.java)
            }catch(ex : Exception){
                Logger.log("Shared", "pref key :: $channelId")
                Logger.logError(ex)
            }

        }
        return model
    }

    fun setChannelModel(channelId : String, model : ChatListModel) {
        putValue(channelId, model)
    }

    fun removeChannelModel(channelId: String) {
        remove(channelId)
    }

    var tooltipList: List<*>?
        get() = preferences.run {
            val key = "tooltipList"
            var model: List<*>? = null
            getString(key, null)?.let {
                try{
                    // Gson parses into a raw List with its default mapping, so JSON numbers come
                    // back as Double and JSON objects as maps.
                    model = Gson().fromJson(it, List::class.java)
                }catch(ex : Exception){
                    Logger.log("Shared", "pref key :: $key")
                    Logger.logError(ex)
                }
            }
            return model
        }
        set(value) {
            putValue("tooltipList", value)
        }

    fun getTranslation(originText: String): String {
        return getPrefString(originText) ?: ""
    }

    fun hasTranslation(originText: String): Boolean {
        // An empty stored translation counts as missing here, while getTranslation returns it as
        // "".
        return !getPrefString(originText).isNullOrEmpty()
    }

    fun setTranslation(originText : String, translateText : String) {
        putValue(originText, translateText)
    }

}
