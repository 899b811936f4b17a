package com.weltalio.model

import kr.co.weltalio.amasia.model.ChannelGroupItemModel
import kr.co.weltalio.amasia.model.MessageModel
import kr.co.weltalio.amasia.model.UserModel

/**
 * The chat room screen's view of one channel, mapped from its chat-list model.
 */
class ChatRoom {
    var channelId: String? = null
    var maleId: String? = null
    var femaleId: String? = null
    var unReadMessageCount: Int = 0
    var unReadStarMessageCount: Int = 0
    var roomColor: String? = null
    var listColor: String? = null
    var pin: Int = 0
    var isBlocked: Boolean = false
    var roomName: String? = null
    var lastMessageJoin: MessageModel? = null
    /** The other user in the room. */
    var receiveUser: UserModel? = null
    var isForPublisherPost: Boolean = false
    var channelGroupItemsJoin: ChannelGroupItemModel? = null
    var hasMemo: Boolean = false
}
