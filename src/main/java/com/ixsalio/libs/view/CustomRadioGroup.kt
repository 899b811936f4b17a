/*
 * A LinearLayout that keeps at most one RadioButton checked, including buttons nested inside its
 * child layouts. A hierarchy listener, installed at construction, gives each added RadioButton an
 * id and the shared check listener. When a button changes state, that listener unchecks the
 * recorded button and records the new id. check(), addView and onFinishInflate update the same
 * checkedId, and suppressCallbacks stops their internal setChecked calls from re-entering the
 * check listener. Each change goes through setCheckedId, which notifies the registered
 * OnCheckedListener.
 */
package com.ixsalio.libs.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.IdRes

class CustomRadioGroup(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Id of the button currently recorded as checked; View.NO_ID means none.
     */
    private var checkedId = View.NO_ID
    /**
     * While true, CheckChangeListener returns at once, so setChecked calls made by the group
     * itself do not start another round of unchecking and notification.
     */
    private var suppressCallbacks = false

    private var onCheckedListener: OnCheckedListener? = null
    private var checkListener: CompoundButton.OnCheckedChangeListener? = null
    private var hierarchyListener: HierarchyListener? = null

    init {
        initListeners()
    }

    private fun initListeners() {
        checkListener = CheckChangeListener()
        hierarchyListener = HierarchyListener()

        // Goes to super directly, because the overridden setOnHierarchyChangeListener only stores
        // a delegate inside this listener.
        super.setOnHierarchyChangeListener(hierarchyListener)
    }

    class LayoutParams : LinearLayout.LayoutParams {

        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        }

        constructor(w: Int, h: Int) : super(w, h) {}

        /**
         * Missing layout_width or layout_height falls back to WRAP_CONTENT instead of being
         * required.
         */
        override protected fun setBaseAttributes(a: TypedArray, widthAttr: Int, heightAttr: Int) {
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width")
            } else {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height")
            } else {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    interface OnCheckedListener {
        fun onCheckedChanged(group: CustomRadioGroup?, @IdRes checkedId: Int)
    }

    /**
     * Accessibility services see this group as a platform RadioGroup.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return RadioGroup::class.java.name
    }

    public override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    protected override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     *
     * Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is [.NO_ID].
     *
     * @return the unique id of the selected radio button in this group
     *
     * @see .check
     */
    @IdRes
    fun getCheckedRadioButtonId(): Int {
        return checkedId
    }

    /**
     *
     * Register a callback to be invoked when the checked radio button
     * changed in this group.
     *
     * @param listener the callback to call on checked state change
     */
    fun setOnCheckedChangeListener(listener: OnCheckedListener?) {
        onCheckedListener = listener
    }

    /**
     *
     * <p>Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection.</p>
     *
     * @param id the unique id of the radio button to select in this group
     *
     * @see .getCheckedRadioButtonId
     */
    fun check(@IdRes id: Int) {
        // don't even bother
        if (id != View.NO_ID && id == checkedId) {
            // Re-checking the already checked id returns without notifying; NO_ID always passes
            // through, so clearing the selection always reaches setCheckedId.
            return
        }

        if (checkedId != View.NO_ID) {
            // setChecked here runs without suppressCallbacks, so the button's CheckChangeListener
            // also runs.
            checkButton(checkedId, false)
        }

        if (id != View.NO_ID) {
            checkButton(id, true)
        }

        setCheckedId(id)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != View.NO_ID) {
            // checkedId may already have been set by addView for a child declared checked; the
            // flag keeps setChecked from re-entering the listener, and setCheckedId then notifies
            // once.
            suppressCallbacks = true
            checkButton(checkedId, true)
            suppressCallbacks = false
            setCheckedId(checkedId)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is RadioButton) {
            // A child added already checked becomes the selection; the previous button is
            // unchecked silently. Its listener is attached later, during super.addView.
            if (child.isChecked) {
                suppressCallbacks = true
                if (checkedId != View.NO_ID) {
                    checkButton(checkedId, false)
                }
                suppressCallbacks = false
                setCheckedId(child.getId())
            }
        }

        super.addView(child, index, params)
    }

    private fun checkButton(id: Int, checked: Boolean) {
        // findViewById searches the whole subtree, so nested buttons are found; views that are not
        // RadioButtons are ignored.
        val view = findViewById<View>(id)
        if (view != null && view is RadioButton) {
            view.setChecked(checked)
        }
    }

    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener) {
        // the user listener is delegated to our pass-through listener
        hierarchyListener!!.setDelegate(listener)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is RadioGroup.LayoutParams
    }

    /**
     * onChildViewAdded fires only for direct children, so attachListeners walks into added
     * ViewGroups to reach nested RadioButtons.
     */
    private inner class HierarchyListener : ViewGroup.OnHierarchyChangeListener {
        private var delegate: ViewGroup.OnHierarchyChangeListener? = null

        fun setDelegate(delegate: ViewGroup.OnHierarchyChangeListener) {
            this.delegate = delegate
        }

        override fun onChildViewAdded(parent: View, child: View) {
            attachListeners(child)
            if (parent === this@CustomRadioGroup && child is RadioButton) {
                if (child.id == View.NO_ID) {
                    // Buttons need an id because the selection is stored and looked up by id.
                    child.setId(View.generateViewId())
                }
                child.setOnCheckedChangeListener(checkListener)
            }

            if (delegate != null) {
                delegate!!.onChildViewAdded(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent === this@CustomRadioGroup && child is RadioButton) {
                // Only direct RadioButton children lose the check listener here.
                child.setOnCheckedChangeListener(null)
            }

            if (delegate != null) {
                delegate!!.onChildViewRemoved(parent, child)
            }
        }

        private fun attachListeners(view: View) {
            if (view is RadioButton) {
                if (view.id == View.NO_ID) {
                    view.setId(View.generateViewId())
                }
                view.setOnCheckedChangeListener(checkListener)
            }

            if (view !is ViewGroup) {
                return
            }

            if (view.childCount == 0) {
                return
            }

            // Depth-first recursion over every descendant of the added view.
            for (i in 0..view.childCount - 1) {
                attachListeners(view.getChildAt(i))
            }
        }
    }

    private fun setCheckedId(@IdRes id: Int) {
        checkedId = id
        // Notifies on every call, even if the id is unchanged.
        if (onCheckedListener != null) {
            onCheckedListener!!.onCheckedChanged(this, checkedId)
        }
    }

    private inner class CheckChangeListener : CompoundButton.OnCheckedChangeListener {
        /**
         * Runs for both checking and unchecking, and isChecked is not read. For example, with A
         * (id 1) checked, tapping B (id 2) unchecks 1 under suppression, so A's callback returns
         * early, then checkedId becomes 2 and the listener receives 2.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (suppressCallbacks) {
                return
            }

            suppressCallbacks = true
            if (checkedId != View.NO_ID) {
                checkButton(checkedId, false)
            }
            suppressCallbacks = false

            setCheckedId(buttonView.getId())
        }

    }
}
