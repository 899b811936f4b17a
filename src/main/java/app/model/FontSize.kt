/*
 * Maps stored font-size codes to entries, and each entry to a text-size dimension resource.
 */
package app.model

import com.honey.yeobo.R

/**
 * 글자 크기 설정에 사용되는 enum
 */
enum class FontSize(private val code: String) {
    Default("S"),
    Large("N"),
    Xlarge("L");

    fun getCode() = code

    /**
     * Codes differ from names: Default is "S" (16sp), Large "N" (20sp).
     */
    val textSizeRes get() = when (this) {
        FontSize.Default -> R.dimen.textSize_16sp
        FontSize.Large -> R.dimen.textSize_20sp
        FontSize.Xlarge -> R.dimen.textSize_24sp
    }

    companion object {
        /**
         * Unknown codes fall back to Default.
         */
        fun fromCode(name: String): FontSize {
            return values().find { it.getCode() == name } ?: Default
        }
    }
}
