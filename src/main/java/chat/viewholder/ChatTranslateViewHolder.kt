/*
 * Shows an incoming text message with an optional translation beneath it. bindChat injects
 * dependencies, records the bound message, and fills in the sender and text. It then resolves the
 * translation in order: a translation already on the Chat, then one cached in ChatPrefs, and
 * otherwise on-device language identification followed by translateMessage, which asks a cache use
 * case and then a translation use case. Identification and translation finish asynchronously,
 * possibly after the holder has been rebound, so the callbacks compare boundMessage by reference
 * with the message they started for and drop stale results.
 */
package chat.viewholder

import android.content.Intent
import android.util.TypedValue
import android.view.View
import app.log.DebugLogger
import app.pref.AppPrefs
import app.pref.ChatPrefs
import app.pref.UserPrefs
import app.ui.binding.ItemChatOtherTextBinding
import app.usecase.ChatTranslationUseCase
import app.usecase.TranslateMessage
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.GlobalApplication
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.weltalio.model.Chat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import kr.co.weltalio.amasia.model.MessageModel
import app.util.StringUtils
import util.setOnSingleClickListener
import java.util.Locale
import javax.inject.Inject

class ChatTranslateViewHolder(
    private val binding: ItemChatOtherTextBinding,
    private val delegate: TranslateDelegate
) : BaseViewHolder(binding.root) {

    @Inject
    lateinit var settings: UserPrefs

    @Inject
    lateinit var chatPref: ChatPrefs

    @Inject
    lateinit var prefs: AppPrefs

    @Inject
    lateinit var postTranslate: TranslateMessage

    @Inject
    lateinit var postTranslateCache: ChatTranslationUseCase

    /**
     * Set on each bind; async callbacks compare it by reference identity, so a recycled holder now
     * showing a different message ignores late results.
     */
    private var boundMessage: MessageModel? = null

    override fun bind(data: Any, position: Int) {
        bindChat(data as Chat, position)
    }

    override fun onViewAttached() {
    }

    override fun onViewDetached() {
    }

    override fun onRecycled() {
    }

    fun bindChat(data: Chat, position: Int) {
        // Injection happens on every bind and must come before the first use of chatPref below.
        GlobalApplication.getInstance()?.appComponent?.inject(this)
        boundMessage = data.message
        binding.profileImageView.visibility = if (data.isSame) View.INVISIBLE else View.VISIBLE
        binding.nicknameTextView.visibility = if (data.isSame) View.GONE else View.VISIBLE
        // Clears any tap-to-translate listener left from a previous message, since only the branch
        // with translation disabled sets one again.
        binding.contentArea.setOnClickListener(null)


        data.receiver?.run {
            binding.nicknameTextView.text = this.nickname
            Glide.with(context).asDrawable().load(this.imageUrl)
                .circleCrop()
                .into(binding.profileImageView)

            binding.profileImageView.setOnClickListener {
                val intent = Intent(context, ProfileActivity::class.java)
                intent.putExtra("INTENT_PROFILE_ACTIVITY", this.userId)
                context.startActivity(intent)
            }
        }

        data.message?.let { msg ->

            binding.messageTextView.text = msg.message
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX; both the
            // message and its translation follow the font size chosen in ChatPrefs.
            binding.messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                binding.messageTextView.resources.getDimension(ChatPrefs.fontSize.textSizeRes)
            )
            binding.translateTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                binding.translateTextview.resources.getDimension(ChatPrefs.fontSize.textSizeRes)
            )
            binding.timeTextView.text = msg.formattedCreatedTime

            // check if translation is present already in data object.
            data.translatedText?.let { translatedText ->
                if (translatedText.isNotEmpty()) {
                    // The return below leaves bindChat entirely, because let is inline, so the
                    // cache lookup and language detection are skipped.
                    binding.translateTextview.text = data.translatedText
                    binding.translateTextview.visibility = View.VISIBLE
                    binding.translateLine.visibility = View.VISIBLE
                    binding.translateExplainTextView.visibility = View.GONE
                    return
                }
            }

            // check if we cached this translation previously.
            if (chatPref.hasTranslation(StringUtils.encode(msg.message))) {
                // The cache is keyed by the StringUtils-encoded original text and stores the
                // translation in encoded form, so it is decoded before display.
                binding.translateTextview.text =
                    StringUtils.decode(chatPref.getTranslation(StringUtils.encode(msg.message)))

                binding.translateTextview.visibility = View.VISIBLE
                binding.translateLine.visibility = View.VISIBLE
                binding.translateExplainTextView.visibility = View.GONE
                binding.translateProgress.visibility = View.GONE
            } else {
                // avoid querying it.
                if (msg.message.length < 5) {
                    // Messages under five characters, such as "ok" (length 2), never reach
                    // language detection or translation.
                    hideTranslationViews()
                    return
                }

                // detect the language of the message
                val languageCode = Locale.getDefault().language
                // Identification is asynchronous; the client is closed on completion whether it
                // succeeded or failed, and the success listener receives the detected language
                // tag.
                val languageIdentifier = LanguageIdentification.getClient()
                languageIdentifier.identifyLanguage(msg.message).addOnCompleteListener {
                    languageIdentifier.close()
                }.addOnSuccessListener { sourceLanguage ->
                    if (boundMessage !== msg) return@addOnSuccessListener
                    // The boundMessage check just above stops a late result from painting over a
                    // rebound holder. The device language code (Locale.getDefault().language, for
                    // example "en") is compared with the detected tag; ML Kit reports "und" when
                    // unsure, which does not match a code like "en", so such messages are offered
                    // translation.
                    DebugLogger.logMessage(
                        javaClass.simpleName,
                        "onBind",
                        "${languageCode}, $sourceLanguage, ${languageCode == sourceLanguage}"
                    )
                    // if source message equals the device language (already same just don't bother)
                    if (languageCode == sourceLanguage) {
                        hideTranslationViews()
                    } else {
                        // The translation line and explanatory text appear, while
                        // translateTextview stays hidden until a result arrives.
                        binding.translateTextview.visibility = View.GONE
                        binding.translateLine.visibility = View.VISIBLE
                        binding.translateExplainTextView.visibility = View.VISIBLE
                        // When ChatPrefs.isEnabled is set, translation starts at once; otherwise
                        // tapping the content area starts it. That listener stays set, so after a
                        // failure, which brings the explanation back, tapping again retries.
                        if (ChatPrefs.isEnabled) {
                            translateMessage(msg, sourceLanguage)
                        } else {
                            val contentArea = binding.contentArea
                            contentArea.setOnSingleClickListener({
                                translateMessage(msg, sourceLanguage)
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides every translation element; used when a message is too short or already in the device
     * language.
     */
    private fun hideTranslationViews() {
        binding.translateLine.visibility = View.GONE
        binding.translateTextview.visibility = View.GONE
        binding.translateExplainTextView.visibility = View.GONE
        binding.translateProgress.visibility = View.GONE
    }

    /**
     * languageCode here is the detected source language, not the device language, and the same
     * value goes to both use cases. The progress indicator shows and the explanation hides until
     * one of them answers.
     */
    private fun translateMessage(msg: MessageModel, languageCode: String) {
        binding.translateProgress.visibility = View.VISIBLE
        binding.translateExplainTextView.visibility = View.GONE

        // try the cached translation first, fall back to a fresh translation on failure
        GlobalScope.launch(Dispatchers.Main) {
            // Collects on the main dispatcher, so view updates inside run on the UI thread. In
            // each fold, the first lambda is the fallback path and the second receives the
            // translated string.
            postTranslateCache.translateFlow(ChatTranslationUseCase.TranslateRequest(msg.message, languageCode))
                .collect { cacheResult ->
                    cacheResult.fold({
                        // Its callback checks boundMessage before touching views; on failure it
                        // hides progress and restores the explanatory text, so the prompt
                        // reappears.
                        postTranslate.invoke(TranslateMessage.Request(msg.message, languageCode)) { result ->
                            if (boundMessage !== msg) return@invoke
                            result.fold({
                                binding.translateProgress.visibility = View.GONE
                                binding.translateExplainTextView.visibility = View.VISIBLE
                            }, {
                                // An empty translation leaves translateTextview hidden and only
                                // clears the progress indicator, so nothing but the divider line
                                // remains.
                                if (it.isNotEmpty()) {
                                    binding.translateTextview.text = it
                                    binding.translateTextview.visibility = View.VISIBLE
                                    binding.translateLine.visibility = View.VISIBLE
                                    binding.translateExplainTextView.visibility = View.GONE
                                }
                                binding.translateProgress.visibility = View.GONE
                            })
                        }
                    }, {
                        // The same stale-result guard as on the fresh path; return@fold exits only
                        // this lambda.
                        if (boundMessage !== msg) return@fold
                        if (it.isNotEmpty()) {
                            binding.translateTextview.text = it
                            binding.translateTextview.visibility = View.VISIBLE
                            binding.translateLine.visibility = View.VISIBLE
                            binding.translateExplainTextView.visibility = View.GONE
                        }
                        binding.translateProgress.visibility = View.GONE
                    })
                }
        }
    }

    interface TranslateDelegate
}
