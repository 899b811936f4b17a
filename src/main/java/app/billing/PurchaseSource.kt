package app.billing

/**
 * Where a billing run started (the store or the web view) or, for purchases that the store
 * reports as bought, PURCHASED. An unverified purchase is consumed only for ENTRY_STORE, and a
 * run that verified nothing is an error only for PURCHASED.
 */
enum class PurchaseSource {
    ENTRY_STORE,
    ENTRY_WEB,
    PURCHASED,
}
