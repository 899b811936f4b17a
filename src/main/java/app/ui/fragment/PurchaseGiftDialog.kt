/*
 * Loads the gifts for a channel and target into a three-column grid and shows the sender's pin
 * balance. Picking a gift enables submit. Submit asks the gift actions to publish the selected
 * gift, and each non-null gift from complete() goes to the listener before the sheet dismisses.
 */
package app.ui.fragment

import account.auth.GiftViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.GiftAdapter
import app.ui.binding.PurchaseGiftDialogBinding
import app.util.NumberUtil
import com.weltalio.model.Gift
import com.weltalio.ui.common.DefaultButton
import extension.failure
import extension.observe

/**
 * Sheet of the gifts that can be sent in a room, with the sender's pin balance (GiftViewModel).
 * The submit button stays disabled until a gift is picked; then it hands that gift to the listener.
 */
class PurchaseGiftDialog(
    private val channelId: String,
    private val targetId: String,
    private val listener: GiftPurchaseListener
) : BaseBindingDialog<PurchaseGiftDialogBinding>() {

    interface GiftPurchaseListener {
        fun onPurchase(gift: Gift)
    }

    override val inflater: (LayoutInflater) -> PurchaseGiftDialogBinding get() =
        PurchaseGiftDialogBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection sets viewModelFactory, which is read two lines below, so it comes before super
        // and before the ViewModel is requested.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this, viewModelFactory).get(GiftViewModel::class.java)
        val gifts = viewModel.getGiftActions()
        val adapter = GiftAdapter(viewModel)
        binding?.apply {
            submitButton.applyState(DefaultButton.ButtonState.Disable)
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView.adapter = adapter
            submitButton.setOnClickListener { gifts.publishSelectedGift() }
            // A null pin count shows as "0P"; 1200 shows as "1,200P".
            observe(viewModel.getProfileActions().pin) { ownedPinTextView.text = NumberUtil.format(it ?: 0) + "P" }
            observe(gifts.giftSelected) {
                // Only true enables submit; nothing here turns it off again.
                if (it == true) submitButton.applyState(DefaultButton.ButtonState.Normal)
            }
        }
        observe(gifts.gifts) { adapter.submitList(it) }
        observe(gifts.complete()) { gift ->
            gift?.let {
                listener.onPurchase(it)
                dismiss()
            }
        }
        failure(viewModel.failure) { handleFailure(it) }
        // The load starts after every observer is attached.
        gifts.loadData(channelId, targetId)
    }
}
