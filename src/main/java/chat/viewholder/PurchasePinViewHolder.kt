/*
 * Fills one pin purchase option from a PurchasePin: pin count, bonus text, price and badge image.
 */
package chat.viewholder

import android.view.View
import app.ui.binding.PurchasePinItemBinding
import com.bumptech.glide.Glide
import com.weltalio.model.PurchasePin
import base.BaseViewHolder
import java.text.NumberFormat
import java.util.Locale

class PurchasePinViewHolder(private val binding: PurchasePinItemBinding) : BaseViewHolder(binding.root) {

    override fun clear() {
    }

    override fun release() {
    }

    override fun onRecycled() {
    }

    override fun bind(data: Any, position: Int) {
        data as PurchasePin
        // The US number format groups thousands with commas whatever the device locale, so 12000
        // shows as 12,000.
        binding.pinCountTextView.text = NumberFormat.getNumberInstance(Locale.US).format(data.pin)
        // The bonus label appears only for a positive bonus; zero or a negative value hides it.
        binding.pinBonusCountTextView.visibility = if (data.bonus > 0) View.VISIBLE else View.GONE
        binding.pinBonusCountTextView.text = data.bonusText
        binding.priceTextView.text = data.priceText

        // Loads through the root view's context rather than the holder's context property.
        Glide.with(binding.root.context).load(data.badgeImageUrl).into(binding.badgeImageView)
    }
}
