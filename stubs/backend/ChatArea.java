// Stand-in for the chat storage of the app's servers: the rooms (channels) between two members and
// the messages sent in them, as the chat server (stubs/chat) stores what the apps send over the
// socket, and the endpoints that read them back (roomList, messageList).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class ChatArea implements BackendStandIn.Area {

    /** One room between a male and a female member (channel id maleId_femaleId); its messages oldest first. */
    public static final class Room {
        public final String channelId;
        public final String maleId;
        public final String femaleId;
        public String roomColor;
        public String listColor;
        public int pin;
        /** Each message as stored: MessageModel's JSON names (id, type, message, senderId, receiverId, channelId, createdTime, isRead...). */
        public final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();

        Room(String channelId, String maleId, String femaleId) {
            this.channelId = channelId;
            this.maleId = maleId;
            this.femaleId = femaleId;
        }

        public String partnerOf(String userId) {
            return userId.equals(maleId) ? femaleId : maleId;
        }

        public Map<String, Object> lastMessage() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }

        /** The last message that reached the user (one its sender marked isBlocked reaches the sender alone). */
        Map<String, Object> lastMessage(String userId) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (!heldBackFrom(userId, messages.get(i))) {
                    return messages.get(i);
                }
            }
            return null;
        }

        /** Messages sent to the user that reached them and that they have not read yet. */
        public int unread(String userId) {
            int count = 0;
            for (Map<String, Object> message : messages) {
                count += userId.equals(message.get("receiverId")) && !Boolean.TRUE.equals(message.get("isRead"))
                        && !heldBackFrom(userId, message) ? 1 : 0;
            }
            return count;
        }

        private static boolean heldBackFrom(String userId, Map<String, Object> message) {
            return Boolean.TRUE.equals(message.get("isBlocked")) && !userId.equals(message.get("senderId"));
        }
    }

    private static final Map<String, Room> ROOMS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    /** The room of the channel, made for the two members when there is none yet (the male one first). */
    public static Room room(String channelId, String userId, String otherId) {
        BackendStandIn.Account user = BackendStandIn.account(userId);
        boolean userIsMale = user == null || "M".equals(user.gender);
        return ROOMS.computeIfAbsent(channelId, id -> userIsMale
                ? new Room(id, userId, otherId) : new Room(id, otherId, userId));
    }

    /** Every room. */
    static java.util.Collection<Room> rooms() {
        return ROOMS.values();
    }

    /** The room of the channel, or null. */
    public static Room room(String channelId) {
        return ROOMS.get(channelId);
    }

    /** The user's rooms, the one with the latest message first. */
    public static List<Room> rooms(String userId) {
        List<Room> list = new ArrayList<>();
        for (Room room : ROOMS.values()) {
            if (userId.equals(room.maleId) || userId.equals(room.femaleId)) {
                list.add(room);
            }
        }
        list.sort((a, b) -> String.valueOf(time(b)).compareTo(String.valueOf(time(a))));
        return list;
    }

    private static Object time(Room room) {
        Map<String, Object> last = room.lastMessage();
        return last == null ? "" : last.get("createdTime");
    }

    /**
     * Stores a message as sent (without its token) in the room of its channel, made for sender and
     * receiver when new, with a new id, the server's time and unread; returns the stored message.
     */
    public static Map<String, Object> addMessage(Map<String, Object> sent) {
        Map<String, Object> message = new LinkedHashMap<>(sent);
        message.remove("token");
        message.put("id", String.valueOf(NEXT_ID.getAndIncrement()));
        message.put("createdTime", BackendStandIn.now());
        message.put("isRead", false);
        room(String.valueOf(sent.get("channelId")), String.valueOf(sent.get("senderId")),
                String.valueOf(sent.get("receiverId"))).messages.add(message);
        if ("system_star".equals(sent.get("type"))) {
            ProfileArea.giftStars(sent);
        }
        return message;
    }

    /** The reader has read every message sent to them in the channel. */
    public static void markRead(String channelId, String readerId) {
        Room room = ROOMS.get(channelId);
        if (room != null) {
            for (Map<String, Object> message : room.messages) {
                if (readerId.equals(message.get("receiverId"))) {
                    message.put("isRead", true);
                }
            }
        }
    }

    @Override
    public Object answer(BackendStandIn.Request request) {
        switch (request.path) {
            case "/api/v2/chat/roomList.php":
                return roomList(request.params.get("userId"), request.params.get("keyword"), request.params.get("page"));
            case "/api/v2/chat/messageList.php":
                return messageList(request.params.get("channelId"), request.params.get("page"), request.params.get("gender"));
            default:
                return null;
        }
    }

    @Override
    public void reset() {
        ROOMS.clear();
    }

    /**
     * BaseResponse<List<ChatListModel>>: the user's rooms, each with the partner's profile, the last
     * message and the user's own settings of it, of the group (keyword) and in the order (page) asked (ChatListArea).
     */
    private static Map<String, Object> roomList(String userId, String groupId, String sort) {
        BackendStandIn.Account user = BackendStandIn.account(String.valueOf(userId));
        if (user == null) {
            return BackendStandIn.envelope(false, null, "noUser");
        }
        List<Object> list = AlbumArea.feedRooms(user); // the publisher feeds come first
        for (Room room : ChatListArea.arrange(userId, rooms(userId), groupId, sort)) {
            list.add(entry(userId, room));
        }
        return BackendStandIn.envelope(true, list, null);
    }

    /**
     * ChatListModel of the room as the user sees it: the partner's join alone, the last message, the
     * members' blocks of each other (from their block lists), the user's settings of it.
     */
    static Map<String, Object> entry(String userId, Room room) {
        BackendStandIn.Account partner = BackendStandIn.account(room.partnerOf(userId));
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("channelId", room.channelId);
        entry.put("maleId", room.maleId);
        entry.put("femaleId", room.femaleId);
        entry.put("unReadMessageCount", room.unread(userId));
        entry.put("roomColor", room.roomColor);
        entry.put("listColor", room.listColor);
        entry.put("pin", room.pin);
        BackendStandIn.Account male = BackendStandIn.account(room.maleId);
        BackendStandIn.Account female = BackendStandIn.account(room.femaleId);
        entry.put("mIsBlocked", female != null && female.blocked.contains(room.maleId)); // the woman blocked the man
        entry.put("fIsBlocked", male != null && male.blocked.contains(room.femaleId)); // the man blocked the woman
        entry.put("lastMessageModel", room.lastMessage(userId));
        entry.put(userId.equals(room.maleId) ? "femaleJoin" : "maleJoin",
                partner == null ? null : BackendStandIn.user(partner));
        ChatListArea.addSettings(userId, room, entry);
        return entry;
    }

    /** BaseResponse<List<MessageModel>>: the channel's messages, newest first, past the page (count) already received. */
    private static Map<String, Object> messageList(String channelId, String page, String gender) {
        Room room = ROOMS.get(String.valueOf(channelId));
        List<Map<String, Object>> newest = new ArrayList<>(room == null ? List.of() : room.messages);
        Collections.reverse(newest);
        newest.removeIf(m -> room != null && RoomSettingsArea.deleted("M".equals(gender) ? room.maleId : room.femaleId, m));
        int from = Math.min(newest.size(), page == null || page.isEmpty() ? 0 : Integer.parseInt(page));
        return BackendStandIn.envelope(true, newest.subList(from, Math.min(newest.size(), from + 50)), null);
    }
}
