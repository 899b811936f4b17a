/*
 * Looks up a translation for a chat message, first in the chat preferences and then in a JSON file
 * in Firebase Storage, and delivers it as a Flow that emits a single Result. Messages are keyed by
 * their StringUtils-encoded form, and cached translations are stored encoded and decoded on the
 * way out. A storage hit is written back into the chat preferences, so the next lookup for the
 * same message is served locally. Inside translateFlow, failures emit
 * Result.Fail(ResponseError.Unsupported) instead of throwing.
 */
package app.usecase

import account.state.ResponseError
import app.log.DebugLogger
import app.pref.AppPrefs
import app.pref.ChatPrefs
import app.util.StringUtils
import com.google.firebase.storage.FirebaseStorage
import app.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

class ChatTranslationUseCase(
    private val firebaseStorage: FirebaseStorage,
    private val chatPref: ChatPrefs,
    private val appPref: AppPrefs
) : BaseUseCase<ChatTranslationUseCase.TranslateRequest, Result<Exception, String>>() {

    override suspend fun execute(param: TranslateRequest): Result<Exception, String> = translate(param)

    data class TranslateRequest(
        val message: String,
        val sourceLanguageCode: String
    ) {
        override fun toString(): String {
            return "Request(message=$message, sourceLanguageCode=$sourceLanguageCode)"
        }
    }

    // Not implemented; translations are delivered through translateFlow.
    suspend fun translate(request: TranslateRequest): Result<Exception, String> {
        throw NotImplementedError("")
    }

    suspend fun translateFlow(request: TranslateRequest): Flow<Result<Exception, String>> = flow {
        fun failResult(): Result<Exception, String> {
            return Result.Fail(ResponseError.Unsupported)
        }

        try {
            val encodedMessage = StringUtils.encode(request.message)

            DebugLogger.instance.logMessage(
                ChatTranslationUseCase::class.java.simpleName,
                "runFlow",
                "hasTranslate : ${chatPref.hasTranslation(encodedMessage)}"
            )

            // The preferred lookup uses the encoded message as the key and decodes the stored
            // value before emitting; each branch emits exactly one value and ends the flow.
            if (chatPref.hasTranslation(encodedMessage)) {
                DebugLogger.instance.logMessage(
                    ChatTranslationUseCase::class.java.simpleName,
                    "runFlow",
                    "chatPref origin : ${chatPref.getTranslation(encodedMessage)}"
                )
                DebugLogger.instance.logMessage(
                    ChatTranslationUseCase::class.java.simpleName,
                    "runFlow",
                    "chatPref decode : ${StringUtils.decode(chatPref.getTranslation(encodedMessage))}"
                )
                emit(Result.Success(StringUtils.decode(chatPref.getTranslation(encodedMessage))!!))
                return@flow
            } else if (chatPref.hasTranslation(request.message)) {
                emit(Result.Success(chatPref.getTranslation(request.message)))
                return@flow
            } else {
                // With the remote cache disabled, an uncached message fails at once instead of
                // reaching Firebase Storage.
                if (!appPref.canUseTranslateCache) {
                    emit(failResult())
                    return@flow
                }

                // Storage object names use "@@" in place of "/"
                val fileByteArray =
                    firebaseStorage.reference.child("translate/" + encodedMessage.replace("/", "@@") + ".json")
                        .getBytes(1024 * 1024.toLong()).await()

                DebugLogger.instance.logMessage(
                    ChatTranslationUseCase::class.java.simpleName,
                    "runFlow",
                    "file isNotEmpty : ${fileByteArray.isNotEmpty()}"
                )
                // The download is capped at 1024 * 1024 = 1,048,576 bytes; a larger or missing
                // object throws from await and is handled by the catch, while an empty file emits
                // the failure result.
                if (fileByteArray.isNotEmpty()) {
                    val translatedAsset = JSONObject(String(fileByteArray))
                    // The JSON holds a pair of encoded strings; whichever side equals the encoded
                    // input, the other side is the translation, cached under the encoded key in
                    // encoded form and emitted decoded.
                    val decodedMessage = when {
                        translatedAsset.getString("targetMessage") == encodedMessage -> {
                            chatPref.setTranslation(
                                encodedMessage,
                                translatedAsset.getString("sourceMessage")
                            )
                            StringUtils.decode(translatedAsset.getString("sourceMessage"))!!
                        }

                        translatedAsset.getString("sourceMessage") == encodedMessage -> {
                            chatPref.setTranslation(
                                encodedMessage,
                                translatedAsset.getString("targetMessage")
                            )
                            StringUtils.decode(translatedAsset.getString("targetMessage"))!!
                        }

                        else -> "N/A"
                    }

                    // A file that matches neither side still emits Success with the literal "N/A",
                    // and nothing is cached.
                    emit(Result.Success(decodedMessage))
                } else {
                    emit(failResult())
                }
            }
        } catch (e: Throwable) {
            // Any throwable, including JSON parse errors, storage failures and a null from
            // StringUtils.decode reaching !!, ends in the Unsupported failure.
            DebugLogger.instance.logMessage(
                ChatTranslationUseCase::class.java.simpleName,
                "runFlow",
                "onFailure :$e"
            )
            emit(failResult())
        }
    }
}
