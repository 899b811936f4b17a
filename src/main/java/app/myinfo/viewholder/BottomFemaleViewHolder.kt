/*
 * Binds the bottom summary card for a female user's own info: points balance, default chat price,
 * a greeting reminder and a grade badge, and sends three taps to a BottomFemaleListener. bind
 * casts the item and hands off to bindBottomFemale, which stores MyData in a shared field. The
 * click lambdas read that field only when tapped, so they report the most recently bound data.
 */
package app.myinfo.viewholder

import android.view.View
import app.ui.binding.MyInfoBottomFemaleItemBinding
import com.weltalio.model.MyData
import com.weltalio.model.myinfo.MyInfoBottomFemale
import kr.co.weltalio.amasia.util.Grade
import base.BaseViewHolder
import app.util.PreferenceAdapter

class BottomFemaleViewHolder(
    private val binding: MyInfoBottomFemaleItemBinding,
    private val delegate: BottomFemaleListener
): BaseViewHolder(binding.root) {
    interface BottomFemaleListener {
        fun onPinClicked(myData: MyData)
        fun onTopUpClicked(myData: MyData)
        fun onGreetingClicked(myData: MyData)
    }
    /**
     * Only a successful bindBottomFemale sets this. If a later item has null myData, the field
     * keeps the previous value and the views keep their previous contents.
     */
    private lateinit var myData: MyData
    override fun onViewAttached() {
        TODO("Not yet implemented")
    }

    override fun onViewDetached() {
        TODO("Not yet implemented")
    }

    override fun onViewRecycled() {
        TODO("Not yet implemented")
    }

    /**
     * An item of any other type throws ClassCastException here.
     */
    override fun bind(item: Any, position: Int) {
        bindBottomFemale(item as MyInfoBottomFemale, position)
    }

    private val onPinClick: (View) -> Unit = {
        delegate.onPinClicked(myData = myData)
    }

    private val onTopUpClick: (View) -> Unit = {
        delegate.onTopUpClicked(myData = myData)
    }

    private val onGreetingClick: (View) -> Unit = {
        delegate.onGreetingClicked(myData = myData)
    }

    fun bindBottomFemale(data: MyInfoBottomFemale, position: Int) {
        // A null myData returns before any view or listener is touched, so nothing is reset.
        myData = data.myData ?: return
        binding.pinTextView.text = "${PreferenceAdapter.formatNumber(myData.pin)}P"
        binding.chatPinTextView.text = "${myData.defaultChatPin}P"
        binding.pin.setOnClickListener(onPinClick)

        // Hide first msg alert ? Show it :D
        binding.firstMsgAlert.visibility = if (myData.hasGreeting) View.GONE else View.VISIBLE

        // Publishers always get the fixed publisher badge and its colour, whatever their own grade
        // field holds.
        if (myData.isPublisher) {
            val gradePublisher = Grade.GRADE_PUBLISHER
            binding.gradeTextView.text = gradePublisher.getGradeName(binding.gradeTextView.context)
            binding.gradeTextView.setTextColor(gradePublisher.color)
            binding.gradeImageView.setImageDrawable(gradePublisher.getIconDrawable(context))
        } else {
            binding.gradeTextView.text = myData.grade.getGradeName(binding.gradeTextView.context)
            binding.gradeTextView.setTextColor(myData.grade.getColor())
            binding.gradeImageView.setImageDrawable(myData.grade.getIconDrawable(context))
        }

        binding.profile.setOnClickListener(onTopUpClick)
        binding.firstMsg.setOnClickListener(onGreetingClick)
    }
}
