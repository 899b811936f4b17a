/*
 * Custom button that inflates its layout on first use of binding and reads an optional title from
 * XML attributes. It colors its background and title text by a two-value state, and it starts
 * disabled.
 */
package com.weltalio.ui.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import adapter.StyleableAttrIds
import app.ui.binding.IncludeButtonDefaultBinding
import com.honey.yeobo.R

class DefaultButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    enum class ButtonState {
        Normal,
        Disable;
    }

    /**
     * Only applyState restyles the view, so assigning this property directly changes the value but
     * not the look.
     */
    var state = ButtonState.Disable

    val binding: IncludeButtonDefaultBinding by lazy(ButtonBindingInflater(context, this))

    fun applyState(state: ButtonState) {
        this.state = state
        when (state) {
            ButtonState.Normal -> {
                binding.root.setBackgroundResource(R.drawable.background_corner_8dp_maincolor)
                binding.titleTextView.setTextColor(Color.WHITE)
            }
            ButtonState.Disable -> {
                binding.root.setBackgroundResource(R.drawable.background_corner_8dp_e9ebee)
                binding.titleTextView.setTextColor(Color.parseColor("#646f7c"))
            }
        }
    }

    fun setTitle(title: String) {
        binding.titleTextView.text = title
    }

    /**
     * Property initializers above run first, so applyState below applies Disable. The typed array
     * is recycled only after its single read.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.defaultButtonAttrs)
        // index 1: title attribute
        attributes.getString(1)?.run {
            setTitle(this)
        }
        attributes.recycle()

        applyState(state)
    }
}
