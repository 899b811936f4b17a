/*
 * Header bar that sets itself up from XML attributes (background, back button, title, title image
 * and text-button title) and then exposes setters for its left and right slots. The left and right
 * icon buttons each get a text label beneath them. Tapping the label forwards to the button while
 * it is enabled, so enabling and hiding must treat the button and its label together.
 */
package com.weltalio.ui.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import adapter.StyleableAttrIds
import app.ui.binding.IncludeLovetingWhiteHeaderBinding
import com.honey.yeobo.R

class LovetingWhiteHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
   
    /**
     * Inflated on first access, which happens in init, and attached under this header. Every
     * setter reaches the child views through it.
     */
    val binding: IncludeLovetingWhiteHeaderBinding by lazy(HeaderBindingInflater(context, this))

    /**
     * Each entry pairs the icon and the label text that setButton shows on the chosen side.
     */
    enum class HeaderButtonType(@DrawableRes val iconResId: Int, @StringRes val labelResId: Int) {
        REPORT(R.drawable.icon_common_siren, R.string.header_report),
        SEARCH(R.drawable.selector_top_search, R.string.header_search),
        RANK(R.drawable.icon_common_rank, R.string.header_rank),
        FAN(R.drawable.icon_common_plane, R.string.header_fans),
        FAQ(R.drawable.icon_setting_faq, R.string.header_faq),
        CLOSE(R.drawable.icon_black_close, R.string.header_close);
    }

    enum class ShowPosition {LEFT, RIGHT }

    /**
     * Passes -1, which makes setLeftButton fall back to the default back icon.
     */
    fun setBackButton(listener: OnClickListener?) {
        setLeftButton(listener, -1)
    }

    /**
     * A resId of zero or below selects the default back icon, for example -1 from setBackButton or
     * from an unset XML attribute. A null listener makes a tap finish the hosting context as an
     * Activity.
     */
    fun setLeftButton(listener: OnClickListener?, resId: Int) {
        val icon = resId.takeIf { it > 0 }  ?: R.drawable.btn_common_header_back
        binding.leftBtn.setImageResource(icon)
        showLabel(R.id.leftLabel, binding.leftBtn, R.string.header_back)
        if (listener != null) {
            binding.leftBtn.setOnClickListener(listener)
        } else {
            binding.leftBtn.setOnClickListener { onBackButtonClicked(this, it) }
        }
    }

    private fun onBackButtonClicked(header: LovetingWhiteHeader, view: View) {
        (header.context as Activity).finish()
    }

    /**
     * Hides the label too, because showLabel made the label visible and clickable on its own.
     */
    fun hideLeftButton() {
        binding.leftBtn.visibility = View.GONE
        binding.root.findViewById<View>(R.id.leftLabel).visibility = View.GONE
    }

    /** Shows the word under a button; a tap on the word is a tap on the button. */
    private fun showLabel(labelId: Int, button: View, @StringRes word: Int) {
        binding.root.findViewById<TextView>(labelId).apply {
            setText(word)
            visibility = View.VISIBLE
            // The isEnabled check keeps a label from firing a button that setButtonEnabled turned
            // off. The click goes to whatever listener the button has at tap time.
            setOnClickListener { if (button.isEnabled) button.performClick() }
        }
    }



    fun setTitle(title: String) {
        binding.titleTextView.text = title
    }

    fun setTitleImg(drawable: Drawable) {
        binding.titleImageView.setImageDrawable(drawable)
    }

    fun setTitleImg(resourceId: Int) {
        binding.titleImageView.setImageResource(resourceId)
    }

    fun setTextButtonTitle(title: String) {
        binding.rightTextBtn.text = title
    }

    /**
     * A null listener removes any earlier click handling from the text button.
     */
    fun setTextButton(title: String, listener: OnClickListener?) {
        binding.rightTextBtn.text = title
        binding.rightTextBtn.setOnClickListener(listener)
    }

    fun setOnClickTextButtonListener(listener: OnClickListener?) {
        binding.rightTextBtn.setOnClickListener(listener)
    }


    /**
     * RIGHT covers both the icon button and the text button. The labels stay clickable but forward
     * nothing while their button is disabled.
     */
    fun setButtonEnabled(showPosition: ShowPosition, enabled: Boolean) {
        when (showPosition) {
            ShowPosition.LEFT -> {
                binding.leftBtn.isEnabled = enabled
            }
            ShowPosition.RIGHT -> {
                binding.rightBtn.isEnabled = enabled
                binding.rightTextBtn.isEnabled = enabled
            }
        }
    }

    init {
        // Every value is copied into a local before recycle, after which the typed array must not
        // be read.
        val attributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.whiteHeaderAttrs)
        val hasBackBtn = attributes.getBoolean(2, false)
        val titleText = attributes.getString(5)
        val backBtnResource = attributes.getResourceId(0, -1)
        val textButtonTitle = attributes.getString(3)
        val titleImgResource = attributes.getResourceId(4, -1)
        attributes.recycle()



        // Reads the standard android:background attribute and uses the white color resource when
        // it is unset.
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.background))
        val backgroundColor = array.getColor(0, ContextCompat.getColor(context, R.color.white))
        array.recycle()
        setBackgroundColor(backgroundColor)
        // The left button is set up only when the boolean attribute is true; otherwise it is left
        // untouched here.
        if (hasBackBtn) {
            setLeftButton(null, backBtnResource)
        }
        titleText?.run {
            setTitle(this)
        }
        // -1 is the default passed to getResourceId, so it means no title image was given.
        if (titleImgResource != -1) {
            setTitleImg(titleImgResource)
        }
        textButtonTitle?.run {
            setTextButtonTitle(this)
        }
    }

    /**
     * Unlike setLeftButton, a null listener here clears the tap handler instead of installing the
     * finish-on-tap fallback.
     */
    fun setButton(showPosition: ShowPosition, buttonType: HeaderButtonType, listener: OnClickListener?) {
        when (showPosition) {
            ShowPosition.LEFT -> run {
                binding.leftBtn.setImageResource(buttonType.iconResId)
                binding.leftBtn.setOnClickListener(listener)
                showLabel(R.id.leftLabel, binding.leftBtn, buttonType.labelResId)
            }
            ShowPosition.RIGHT -> run {
                binding.rightBtn.setImageResource(buttonType.iconResId)
                binding.rightBtn.setOnClickListener(listener)
                showLabel(R.id.rightLabel, binding.rightBtn, buttonType.labelResId)
            }
        }
    }
}
