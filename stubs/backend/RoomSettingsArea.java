// Stand-in for the chat room settings of the app's servers: a room's colours and pin price, each
// member's own font size, translation flag and memo of a room, the messages a member deleted from
// their view, messages that expired (self-destructing photos and voices once opened), and the
// follows made from a room (kept by HomeArea, as the old API's follows are).
package backend;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RoomSettingsArea implements BackendStandIn.Area {

    /** "userId channelId" -> {isAutoTrans, fontSize}. */
    private static final Map<String, String[]> SETTINGS = new ConcurrentHashMap<>();
    /** "userId channelId" -> the member's memo of the room. */
    private static final Map<String, String> MEMOS = new ConcurrentHashMap<>();
    /** "userId messageId" of each message a member deleted from their own view. */
    private static final Set<String> DELETED = ConcurrentHashMap.newKeySet();

    @Override
    public Object answer(BackendStandIn.Request request) {
        Map<String, String> p = request.params;
        BackendStandIn.Account me = request.caller();
        ChatArea.Room room = ChatArea.room(String.valueOf(p.containsKey("channelId") ? p.get("channelId") : p.get("channel_id")));
        switch (request.path) {
            case "/api/v2/chat/updateChatColor.php": // the room's background (room) or its colour in the list (list)
                if (room == null) {
                    return BackendStandIn.envelope(false, null, "noChannel");
                }
                if ("list".equals(p.get("type"))) {
                    room.listColor = p.get("color");
                } else {
                    room.roomColor = p.get("color");
                }
                return BackendStandIn.envelope(true, null, null);
            case "/api/v2/chat/updateChatPin.php": // the woman of the room sets what each message costs
                if (room == null || me == null || !me.userId.equals(room.femaleId)) {
                    return BackendStandIn.envelope(false, null, "notAllowed");
                }
                room.pin = Integer.parseInt(p.get("pin"));
                return BackendStandIn.envelope(true, null, null);
            case "/api/v2/message/channelSetting":
                if (room == null || me == null) {
                    return BackendStandIn.envelope(false, null, "noChannel");
                }
                SETTINGS.put(me.userId + " " + room.channelId, new String[] {p.get("isAutoTrans"), p.get("fontSize")});
                return BackendStandIn.envelope(true, null, null);
            case "/api/v2/message/channelMemoView":
                return me == null ? BackendStandIn.envelope(false, null, "noUser")
                        : BackendStandIn.envelope(true, Map.of("contents", MEMOS.getOrDefault(me.userId + " " + p.get("channel_id"), "")), null);
            case "/api/v2/message/channelMemoSave":
                if (me == null) {
                    return BackendStandIn.envelope(false, null, "noUser");
                }
                MEMOS.put(me.userId + " " + p.get("channel_id"), String.valueOf(p.get("contents")));
                return BackendStandIn.envelope(true, null, null);
            case "/api/v2/chat/deleteMessage.php":
                return me == null ? BackendStandIn.envelope(false, null, "noUser")
                        : BackendStandIn.envelope(DELETED.add(me.userId + " " + p.get("messageId")), null, null);
            case "/api/v2/chat/deleteAllMessage.php":
                if (room == null || me == null) {
                    return BackendStandIn.envelope(false, null, "noChannel");
                }
                room.messages.forEach(message -> DELETED.add(me.userId + " " + message.get("id")));
                return BackendStandIn.envelope(true, null, null);
            case "/api/v2/chat/updateIsExpired.php": // the receiver opened a self-destructing message: gone for both
                Map<String, Object> expired = message(p.get("messageId"));
                if (expired == null || me == null || !me.userId.equals(expired.get("receiverId"))) {
                    return BackendStandIn.envelope(false, null, "noMessage");
                }
                expired.put("isExpired", true);
                return BackendStandIn.envelope(true, null, null);
            case "/api/v2/follow/addFollower.php":
                return HomeArea.followings("POST", new String[] {p.get("userId"), p.get("followee")});
            case "/api/v2/follow/removeFollower.php":
                return HomeArea.followings("DELETE", new String[] {p.get("followerId")});
            default:
                return null;
        }
    }

    @Override
    public void reset() {
        SETTINGS.clear();
        MEMOS.clear();
        DELETED.clear();
    }

    /** Adds the member's own settings of the room to its channelInfo: translation, font size, whether a memo is kept. */
    static void addSettings(String userId, ChatArea.Room room, Map<String, Object> info) {
        String[] setting = SETTINGS.getOrDefault(userId + " " + room.channelId, new String[] {"false", null});
        info.put("isAutoTrans", Boolean.parseBoolean(setting[0]));
        info.put("fontSize", setting[1]);
        info.put("isMemo", !MEMOS.getOrDefault(userId + " " + room.channelId, "").isEmpty());
    }

    /** Whether the member deleted the message from their view. */
    static boolean deleted(String userId, Map<String, Object> message) {
        return DELETED.contains(userId + " " + message.get("id"));
    }

    private static Map<String, Object> message(String messageId) {
        for (ChatArea.Room room : ChatArea.rooms()) {
            for (Map<String, Object> message : room.messages) {
                if (String.valueOf(message.get("id")).equals(messageId)) {
                    return message;
                }
            }
        }
        return null;
    }
}
