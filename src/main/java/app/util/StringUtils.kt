package app.util

import android.util.Base64
import java.text.Normalizer

object StringUtils {

    /** The text in Unicode NFC form without surrounding blanks, so equal texts give equal keys. */
    fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFC).trim()

    /** URL-safe Base64 of the UTF-8 text, usable as a preferences or storage key. */
    fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)

    /** The text that [encode] was given; null stays null. */
    fun decode(encoded: String?): String? =
        encoded?.let { String(Base64.decode(it, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8) }
}
