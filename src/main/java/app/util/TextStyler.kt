package app.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object TextStyler {

    /**
     * Colours the first occurrence of [part] in the view's current text with [color] (a
     * Color.parseColor string, blue unless given). The text stays unchanged when [part] does not occur in it.
     */
    fun highlight(textView: TextView, part: String, color: String = "#0878FF") {
        val text = textView.text?.toString() ?: return
        val start = text.indexOf(part)
        if (start < 0) return
        val spannable = SpannableString(text)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor(color)), start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }
}
