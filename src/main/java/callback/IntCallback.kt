package callback

/** Hands back one Int result, e.g. the pins bought in PurchasePinFragment. */
interface IntCallback {
    fun onResult(value: Int)
}
