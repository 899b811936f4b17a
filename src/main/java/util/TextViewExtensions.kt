/*
 * Adapts TextWatcher to one Kotlin callback for any TextView.
 */
package util

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Calls [onChanged] with the whole text after every change.
 */
fun TextView.onTextChanged(onChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is passed on as an empty string, so onChanged never sees null.
            onChanged(s?.toString() ?: "")
        }
    })
}
