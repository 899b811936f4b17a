/*
 * Notice exceptions keep their text in msg, not message, so getMessage stays null.
 */
package account.state

sealed class NoticeError : Exception() {
    class MessageNotice(val msg:String) : NoticeError()
    class TextNotice(val msg:String) : NoticeError()
    class UrlNotice(val msg:String,val url:String) : NoticeError()
}
