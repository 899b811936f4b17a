package app.device

import app.model.TermsPage

/**
 * What the terms agreement screen reports.
 */
interface SessionInitiateListener {
    fun onCreate()

    fun setAllChecked(isAllCheck: Boolean)

    fun onOptionChanged(isCheck: Boolean)

    /**
     * The marketing opt-in is kept as the session's agreement flag.
     */
    fun onMarketingChanged(isCheck: Boolean) = saveAgreementFlag(isCheck)

    fun saveAgreementFlag(isAgree: Boolean)

    fun setSelectedType(type: TermsPage)

    fun checkCanUse()
}
