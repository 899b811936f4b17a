/*
 * A bottom-sheet dialog that shows the user's stored pin count and up to three pin packages, and
 * runs a purchase through the PurchaseManager singleton. When the view is created it loads the
 * packages through GetPurchasePins, hands the full list to PurchaseManager, registers itself as
 * the Callback2 and binds the first three packages to the layout slots. Tapping a slot starts a
 * purchase. PurchaseManager then reports back through onVerifyStart, onPinsVerified, onError or
 * onCancel, which show or hide one shared ProgressDialog. On success the stored count is replaced,
 * the optional IntCallback receives reignPin and the sheet closes.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.honey.yeobo.R
import com.weltalio.model.PurchasePin
import com.weltalio.ui.activity.ItemStoreActivity
import app.billing.PurchaseManager
import app.billing.PurchaseSource
import app.model.EntryPoint
import app.log.DimensionConverter
import app.pref.UserPrefs
import app.ui.fragment.BaseBindingDialog
import app.usecase.GetPurchasePins
import callback.IntCallback
import app.util.NumberUtil
import javax.inject.Inject
import app.ui.binding.PurchasePinDialogBinding as DialogPurchasePinBinding
import app.ui.binding.PurchasePinItemBinding
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import kr.co.weltalio.amasia.util.dialog.ProgressDialog

internal class PurchasePinFragment(private val entryPoint: EntryPoint) :
    BaseBindingDialog<DialogPurchasePinBinding>(),
    PurchaseManager.Callback2 {

    private var progressDialog: ProgressDialog? = null
    @Inject lateinit var getPurchasePins: GetPurchasePins
    @Inject lateinit var userPref: UserPrefs

    private var purchasing = false

    override val inflater: (LayoutInflater) -> DialogPurchasePinBinding = DialogPurchasePinBinding::inflate

    private var callback: IntCallback? = null

    override val context2: Context get() {
        return requireContext()
    }

    /**
     * Dismisses and clears the progress dialog only while it is showing. A non-null dialog that is
     * not showing is kept, and it also stops showProgressDialog from creating another one.
     */
    private fun hideProgressDialog() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context).apply {
                show()
            }
        }
    }

    override fun onCancel() {
        hideProgressDialog()
        purchasing = false
    }

    override fun onProcessFinish() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before super.onViewCreated and before any use of getPurchasePins or
        // userPref below, because reading an unset lateinit field throws.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)

        val dialog = dialog as? BottomSheetDialog
        // Sets the collapsed height of the sheet to 320 dp; this step is skipped when the dialog
        // is not a BottomSheetDialog.
        dialog?.behavior?.peekHeight = DimensionConverter.dpToPx(resources, 320)

        binding?.apply {

            ownedPinTextView.text = NumberUtil.format(userPref.userPinCount) + "P"

            goToItemStore.setOnClickListener {
                ItemStoreActivity.open(requireContext(), entryPoint)
                dismiss()
            }

            // On a failed load nothing is bound and PurchaseManager is not started, so no purchase
            // can begin from this sheet.
            getPurchasePins.executeWith(GetPurchasePins.Request(false)) { result ->
                result.fold(
                    switchFail = { },
                    switchSuccess = { purchasePins ->
                        PurchaseManager.instance.pins = purchasePins.purchaseItems
                        PurchaseManager.instance.start(
                            this@PurchasePinFragment,
                            PurchaseSource.ENTRY_STORE,
                            entryPoint
                        )

                        // 앞의 3종을 표기
                        val purchasePinLayouts = listOf(
                            purchasePinLayout1,
                            purchasePinLayout2,
                            purchasePinLayout3
                        )

                        val pins = purchasePins.purchaseItems.take(3)
                        for (i in pins.indices) {
                            // The loop is bounded by the number of pins, not by the number of
                            // layouts, so with fewer than three packages the remaining slots keep
                            // their layout defaults.
                            purchasePinLayouts[i].bindPin(pins[i])
                        }
                    }
                )
            }
        }

    }

    fun setCallback(purchasePinCallback: IntCallback) {
        callback = purchasePinCallback
    }

    override fun onVerifyStart() {
        purchasing = true
        showProgressDialog()
    }

    /**
     * Replaces the stored count with additionalPin instead of adding to it, then shows a
     * one-button notice built from reignPin.
     */
    override fun onPinsVerified(reignPin: Int, additionalPin: Int) {
        userPref.userPinCount = additionalPin
        // 보유 핀 갱신
        binding?.ownedPinTextView?.text = NumberUtil.format(userPref.userPinCount) + " P"

        BasicDialogBuilder.createOneBtn(
            requireContext(),
            String.format(getString(R.string.pin_buy_done), NumberUtil.formatCount(reignPin))
        ).show()

        callback?.onResult(reignPin)

        purchasing = false
        hideProgressDialog()

        dismiss()
    }

    override fun onError() {
        hideProgressDialog()
        purchasing = false
    }

    private fun PurchasePinItemBinding.bindPin(pin: PurchasePin) {
        pinCountTextView.text = NumberUtil.format(pin.pin)
        priceTextView.text = pin.priceText
        pinBonusCountTextView.visibility = if (pin.bonus == 0) View.GONE else View.VISIBLE
        pinBonusCountTextView.text = pin.bonusText
        Glide.with(badgeImageView).load(pin.badgeImageUrl).into(badgeImageView)
        root.setOnClickListener {
            try {
                // The flag is set before the call, so it is already true while PurchaseManager
                // runs. An exception from purchase resets the flag and is not rethrown.
                purchasing = true
                PurchaseManager.instance.purchase(pin)
            } catch (e: Exception) {
                purchasing = false
            }
        }
    }

}
