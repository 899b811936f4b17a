/*
 * Channel failure exceptions: NoData and ChannelNotCreated are data classes with overridable
 * Korean messages, and the four objects are singletons with no message.
 */
package account.state

sealed class ChannelError :Exception() {
    data class NoData(override val message :String? = "로컬에서 받아둔 방 정보가 없음") : ChannelError()
    data class ChannelNotCreated(override val message :String? = "아직 생성되지 않음. 처음 보는 이성") : ChannelError()
    object Offline : ChannelError()
    object Closed : ChannelError()
    object Invalid : ChannelError()
    object Failed : ChannelError()
}
