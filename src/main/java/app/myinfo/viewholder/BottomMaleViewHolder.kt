/*
 * Fills the bottom summary card for a male user's own info with a grade badge, star count, points
 * and ranking text, and forwards taps to a BottomMaleListener. bind casts the item and calls
 * bindBottomMale, which stores MyData in a field the click lambdas read at tap time. Only the
 * top-up callback receives that data.
 */
package app.myinfo.viewholder

import android.view.View
import app.ui.binding.MyInfoBottomMaleBinding
import com.honey.yeobo.R
import com.weltalio.model.MyData
import com.weltalio.model.myinfo.MyInfoBottomMale
import base.BaseViewHolder
import app.util.PreferenceAdapter

class BottomMaleViewHolder(
    private val binding: MyInfoBottomMaleBinding,
    private val delegate: BottomMaleListener
) : BaseViewHolder(binding.root) {
    interface BottomMaleListener {
        fun onTopUpClicked(myData: MyData)
        fun onStarClicked()
        fun onLocationClicked()
    }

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

    override fun bind(item: Any, position: Int) {
        bindBottomMale(item as MyInfoBottomMale, position)
    }

    private val onRankingClick: (View) -> Unit = {
        delegate.onTopUpClicked(myData)
    }

    private val onStarClick: (View) -> Unit = {
        delegate.onStarClicked()
    }

    private val onLocationClick: (View) -> Unit = {
        delegate.onLocationClicked()
    }

    fun bindBottomMale(data: MyInfoBottomMale, position: Int) {
        // A null myData returns early, so the previous item's text and listeners stay in place.
        myData = data.myData ?: return

        binding.gradeTextview.text = myData.grade.getGradeName(binding.gradeTextview.context)
        binding.gradeTextview.setTextColor(myData.grade.getColor())
        binding.gradeImageView.setImageDrawable(myData.grade.getIconDrawable(context))

        binding.starTextview.text = "${myData.star}"
        binding.pinTextview.text = "${PreferenceAdapter.formatNumber(myData.pin)}P"
        // With a rank, the ranking string is formatted with myData.rank; without one, the no-rank
        // string is shown.
        binding.rankTextview.text = if (myData.hasRank) {
            context.getString(R.string.ranking, myData.rank)
        } else {
            context.getString(R.string.ranking_none)
        }

        binding.profile.setOnClickListener(onRankingClick)
        // As wired here, purchasePin triggers onStarClicked and purchaseStar triggers
        // onLocationClicked.
        binding.purchasePin.setOnClickListener(onStarClick)
        binding.purchaseStar.setOnClickListener(onLocationClick)
    }
}
