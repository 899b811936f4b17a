package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.GiftAdapter
import app.ui.binding.PurchaseGiftDialogBinding
import com.weltalio.model.Gift
import com.weltalio.ui.common.DefaultButton

/**
 * Sheet offering a gift to send, with the user's pin balance. The submit button stays disabled
 * until the gift is picked and then hands it to the listener.
 */
class PurchaseGiftDialog(
    gift: Gift,
    private val ownedPin: Int,
    private val listener: GiftPurchaseListener
) : BaseBindingDialog<PurchaseGiftDialogBinding>() {

    interface GiftPurchaseListener {
        fun onPurchase(gift: Gift)
    }

    override val inflater: (LayoutInflater) -> PurchaseGiftDialogBinding get() =
        PurchaseGiftDialogBinding::inflate

    private val gifts = listOf(gift)

    private var selectedGift: Gift? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ownedPinTextView.text = ownedPin.toString()
            submitButton.applyState(DefaultButton.ButtonState.Disable)
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView.adapter = GiftAdapter(object : GiftAdapter.GiftListener {
                override fun onGiftSelected(gift: Gift) {
                    selectedGift = gift
                    submitButton.applyState(DefaultButton.ButtonState.Normal)
                }
            }).apply { submitList(gifts) }
            submitButton.setOnClickListener {
                selectedGift?.let {
                    listener.onPurchase(it)
                    dismiss()
                }
            }
        }
    }
}
