/*
 * Converts a home profile item into a User, combining nickname and age and reading an optional
 * voice greeting from the item's greeting message JSON.
 */
package app.mapper

import com.weltalio.model.home.User
import com.weltalio.model.response.RenewHomeProfileItem
import org.json.JSONObject

class UserMapper {
    fun toUser(type: RenewHomeProfileItem): User {
        return User().also {
            it.seq = type.no.toLong()
            it.id = type.user_id
            it.profileImageUrl = type.image_url
            it.nickAndAge = "${type.nickname} ${type.age}"
            it.etcTextInfo = type.first_text
            it.etcTextInfo02 = type.second_text
            it.statusTextInfo = type.status_message
            it.badgeImageUrl = type.online_badge_url
            // An empty message means no voice. Otherwise the message is parsed as a JSON object,
            // and hasVoice is whether it has a "voice" key. Malformed JSON throws inside
            // runCatching, and onFailure then resets both fields to no voice.
            runCatching {
                it.hasVoice =
                    if (type.greeting_message.isEmpty()) {
                        false
                    } else {
                        JSONObject(type.greeting_message).has("voice")
                    }
                if (it.hasVoice) {
                    // Parses the message a second time to read the voice value as a string.
                    it.greetingVoice = JSONObject(type.greeting_message).get("voice").toString()
                }
            }
                .onFailure { _ ->
                    it.hasVoice = false
                    it.greetingVoice = ""
                }
            it.isPublisher = type.is_publisher
            it.hasChannel = type.has_channel
        }
    }
}
