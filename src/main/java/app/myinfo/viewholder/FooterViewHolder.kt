/*
 * Shows the footer of the info screen: five text links forwarded to the adapter's listener, and a
 * company info image whose URL comes from Firebase Remote Config. Each bindFooter call starts a
 * new fetchAndActivate. Its completion runs later, so it checks that the hosting Activity is still
 * usable before loading the image with Glide.
 */
package app.myinfo.viewholder

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import app.adapter.MyInfoAdapter
import app.ui.binding.ItemMyinfoFooterBinding
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.weltalio.model.myinfo.MyInfoFooter
import com.google.android.gms.tasks.Task
import base.BaseViewHolder

class FooterViewHolder(
    private val binding: ItemMyinfoFooterBinding,
    private val delegate: MyInfoAdapter.MyInfoListener
) : BaseViewHolder(binding.root) {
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
        bindFooter(item as MyInfoFooter, position)
    }

    fun bindFooter(data: MyInfoFooter, position: Int) {
        // Remote config
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(fun(task: Task<Boolean>) {
            // The fetch completes asynchronously and may finish after the screen has closed. Glide
            // refuses to start a load for a destroyed Activity, so the host check must pass first.
            if (task.isSuccessful && isHostAlive()) {
                // This is read only after activation succeeded, so the freshly fetched value is
                // used.
                val url = FirebaseRemoteConfig.getInstance().getString("inapp_company_info_img")
                Glide.with(context)
                    .load(url)
                    .into(binding.companyInfoImageView)
            }
        })

        // Wiring through the lambdas below: policy goes to onSecondFooterClicked, privacy to
        // onFifthFooterClicked, location to onFirstFooterClicked, teenager to onThirdFooterClicked
        // and company info to onFourthFooterClicked.
        binding.policyTextView.setOnClickListener(onFirstFooterClick)
        binding.privacyTextView.setOnClickListener(onSecondFooterClick)
        binding.locationTextView.setOnClickListener(onThirdFooterClick)
        binding.teenagerTextView.setOnClickListener(onFourthFooterClick)
        binding.companyInfoTextView.setOnClickListener(onFifthFooterClick)
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity, then reports whether that
     * Activity is neither destroyed nor finishing. A context chain with no Activity counts as
     * alive.
     */
    private fun isHostAlive(): Boolean {
        var ctx = binding.root.context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return !ctx.isDestroyed && !ctx.isFinishing
            ctx = ctx.baseContext
        }
        return true
    }

    private val onFirstFooterClick: (View) -> Unit = {
        delegate.onSecondFooterClicked()
    }

    private val onSecondFooterClick: (View) -> Unit = {
        delegate.onFifthFooterClicked()
    }

    private val onThirdFooterClick: (View) -> Unit = {
        delegate.onFirstFooterClicked()
    }

    private val onFourthFooterClick: (View) -> Unit = {
        delegate.onThirdFooterClicked()
    }

    private val onFifthFooterClick: (View) -> Unit = {
        delegate.onFourthFooterClicked()
    }

    interface FooterListener {
        fun onFirstFooterClicked()
        fun onSecondFooterClicked()
        fun onThirdFooterClicked()
        fun onFourthFooterClicked()
        fun onFifthFooterClicked()
    }
}
