/*
 * Reads the current user's greetingMessage and turns it into a GreetingMessage with a text part
 * and an optional voice part. fetchGreeting accepts the field either as plain text or as a JSON
 * object that holds a "text" string and a "voice" string, which itself holds JSON. isValidJson
 * chooses the path by trying to parse. A null or blank field fails with ResponseError.Unsupported,
 * and repository failures go through mapFailure.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import com.weltalio.model.GreetingMessage
import com.weltalio.model.VoiceGreetingMessage
import org.json.JSONException
import org.json.JSONObject

class GreetingUseCase (
    private val repository: UserRepository
): BaseUseCase<BaseUseCase.None, Result<Exception, GreetingMessage>>() {
    override suspend fun execute(param: None): Result<Exception, GreetingMessage> {
        return fetchGreeting(param)
    }

    suspend fun fetchGreeting(none: None) : Result<Exception, GreetingMessage> {
        return repository.getCurrentUser().fold(
            switchSuccess = {
                if(!it.greetingMessage.isNullOrBlank()){
                    // A string that does not parse as a JSON object is used whole as the text, for
                    // example "Hello" gives GreetingMessage("Hello", null).
                    if(isValidJson(it.greetingMessage)){
                        val jsonObject = JSONObject(it.greetingMessage)
                        // 텍스트 메시지
                        var textMessage = ""
                        // When "text" is absent the text stays empty, so an object with only
                        // "voice" still succeeds with an empty text part.
                        if(jsonObject.has("text")){
                            textMessage = jsonObject.getString("text")
                        }
                        // 보이스 메시지
                        if (jsonObject.has("voice")) {
                            // voice is read as a string and parsed a second time. If that inner
                            // string is not JSON, the voice part is dropped and only the text is
                            // kept.
                            val voiceObject = jsonObject.getString("voice")
                            if(isValidJson(voiceObject)){
                                val jObject = JSONObject(voiceObject)
                                // Once the inner voice parses, url, time and setExpired must all
                                // be present. A missing key makes the matching getter throw
                                // JSONException.
                                val voiceMessage = VoiceGreetingMessage(
                                    jObject.getString("url"),
                                    jObject.getInt("time"),
                                    jObject.getBoolean("setExpired")
                                )
                                val message = GreetingMessage(textMessage, voiceMessage)
                                Result.Success(message)
                            } else {
                                val message = GreetingMessage(textMessage, null)
                                Result.Success(message)
                            }
                        } else {
                            val message = GreetingMessage(textMessage, null)
                            Result.Success(message)
                        }
                    } else {
                        val message = GreetingMessage(it.greetingMessage, null)
                        Result.Success(message)
                    }
                } else {
                    Result.Fail(ResponseError.Unsupported)
                }
            },
            switchFail = {
                mapFailure(it) ?: Result.Fail(ResponseError.Idle)
            }

        )
    }

    /**
     * Parses once and throws the object away. fetchGreeting then parses the same string again when
     * this returns true.
     */
    private fun isValidJson(s: String): Boolean {
        return try {
            JSONObject(s)
            true
        } catch (e: JSONException) {
            false
        }
    }
}
