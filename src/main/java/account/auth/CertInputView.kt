package account.auth

/** What the certification screen hands to CertViewModel: the typed phone/email and code, and its two buttons. */
interface CertInputView {
    fun setCertCode(text: String)
    fun setPhoneNumber(text: String)
    fun requestCode()
    fun verifyCode()
}
