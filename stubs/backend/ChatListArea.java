// Stand-in for the chat list's part of the app's servers (the rooms and messages themselves are
// ChatArea's): each member's chat groups, where they filed and pinned each room and the name they
// gave it, the rooms they left, the order and group roomList answers in, and the bulk "multi
// message" that a female member sends to many members at once.
package backend;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ChatListArea implements BackendStandIn.Area {

    /** One member's own settings of one room. */
    private static final class Setting {
        String groupId = "";
        int isFix;
        String roomName;
        /** How many messages the room held when the member left it (-1: never left). */
        int leftAt = -1;
    }

    /** Each member's groups in their order: groupId -> name. */
    private static final Map<String, LinkedHashMap<String, String>> GROUPS = new ConcurrentHashMap<>();
    /** "userId channelId" -> that member's setting of the room. */
    private static final Map<String, Setting> SETTINGS = new ConcurrentHashMap<>();
    /** "userId day" -> the bulk messages the member sent that day. */
    private static final Map<String, Integer> SENT = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_GROUP = new AtomicLong(1);

    /** A bulk message goes to at most this many members; a member sends this many a day free, then pays per member. */
    static final int BULK_MAX_TARGETS = 10;
    static final int BULK_FREE_PER_DAY = 3;
    static final int BULK_PIN_PER_TARGET = 5;

    /** The categories of members a bulk message can go to: those one chats with, and one's followers. */
    private static final String[][] CATEGORIES = {{"chat", "Chat partners"}, {"follower", "Followers"}};

    private static Setting setting(String userId, String channelId) {
        return SETTINGS.computeIfAbsent(userId + " " + channelId, key -> new Setting());
    }

    @Override
    public Object answer(BackendStandIn.Request request) {
        String path = request.path;
        if (path.startsWith("/channels/")) { // the old API: {channelId}/lastmessage/{messageId}/{gender}, {channelId}/roomname/{name}/{gender}
            String[] parts = path.substring("/channels/".length()).split("/");
            return parts.length == 4 && parts[1].equals("lastmessage") ? leave(parts[0], parts[3])
                    : parts.length == 4 && parts[1].equals("roomname") ? rename(parts[0], parts[2], parts[3]) : null;
        }
        BackendStandIn.Account me = request.caller();
        switch (path) {
            case "/api/v2/chat/updateLastMessage.php":
                return leave(request.params.get("channelId"), request.params.get("gender"));
            case "/api/v2/channel/group_list":
                return me == null ? BackendStandIn.envelope(false, null, "noUser") : BackendStandIn.envelope(true, groups(me.userId), null);
            case "/api/v2/channel/group":
                return me == null ? BackendStandIn.envelope(false, null, "noUser") : saveGroups(me.userId, request.params);
            case "/api/v2/channel/group_channel":
                return me == null ? BackendStandIn.envelope(false, null, "noUser") : groupChannel(me.userId, request.params);
            case "/api/v2/message/blkUserList":
                return me == null ? BackendStandIn.envelope(false, null, "noUser")
                        : bulkTargets(me, request.params.get("cate"), request.params.get("groupId"));
            case "/api/v2/message/blkMessage":
                return me == null ? BackendStandIn.envelope(false, null, "noUser") : bulkMessage(me, request.params);
            default:
                return null;
        }
    }

    @Override
    public void reset() {
        GROUPS.clear();
        SETTINGS.clear();
        SENT.clear();
    }

    // ------------------------------------------------------------------------------------------
    // What roomList answers (ChatArea asks)

    /**
     * The rooms roomList shows the user: those not left since their last message, of the group
     * (keyword) when one is named, pinned ones first, then in the order asked (page: 1 latest chat,
     * 2 the partner's latest log-in, 3 oldest chat first).
     */
    public static List<ChatArea.Room> arrange(String userId, List<ChatArea.Room> rooms, String groupId, String sort) {
        List<ChatArea.Room> list = new ArrayList<>();
        for (ChatArea.Room room : rooms) {
            Setting setting = setting(userId, room.channelId);
            if (room.messages.size() > setting.leftAt && (groupId == null || groupId.isEmpty() || groupId.equals(setting.groupId))) {
                list.add(room);
            }
        }
        Comparator<ChatArea.Room> latestChat = Comparator.comparingLong(room -> -lastMessageId(room));
        Comparator<ChatArea.Room> order = "3".equals(sort) ? latestChat.reversed()
                : "2".equals(sort) ? Comparator.comparing((ChatArea.Room room) -> lastLogIn(room.partnerOf(userId)),
                Comparator.reverseOrder()).thenComparing(latestChat) : latestChat;
        list.sort(Comparator.comparingInt((ChatArea.Room room) -> -setting(userId, room.channelId).isFix).thenComparing(order));
        return list;
    }

    /** Adds the user's own settings of the room to its roomList entry: its group and pin, and the name they gave it. */
    public static void addSettings(String userId, ChatArea.Room room, Map<String, Object> entry) {
        Setting setting = setting(userId, room.channelId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("groupId", setting.groupId);
        item.put("isFix", setting.isFix);
        entry.put("ChannelGroupItemsJoin", item);
        entry.put(userId.equals(room.maleId) ? "mRoomName" : "fRoomName", setting.roomName);
    }

    private static long lastMessageId(ChatArea.Room room) {
        Map<String, Object> last = room.lastMessage();
        return last == null ? 0 : Long.parseLong(String.valueOf(last.get("id")));
    }

    private static String lastLogIn(String userId) {
        BackendStandIn.Account account = BackendStandIn.account(userId);
        return account == null || account.lastLoggedInTime == null ? "" : account.lastLoggedInTime;
    }

    // ------------------------------------------------------------------------------------------
    // Rooms: leaving, naming

    /** The member of that gender leaves the room: it drops from their list (read) until a new message comes. */
    private static Map<String, Object> leave(String channelId, String gender) {
        ChatArea.Room room = ChatArea.room(String.valueOf(channelId));
        if (room == null) {
            return BackendStandIn.envelope(false, null, "noChannel");
        }
        String userId = "M".equals(gender) ? room.maleId : room.femaleId;
        ChatArea.markRead(room.channelId, userId);
        setting(userId, room.channelId).leftAt = room.messages.size();
        return BackendStandIn.envelope(true, null, null);
    }

    /** The member of that gender names the room for themselves. */
    private static Map<String, Object> rename(String channelId, String name, String gender) {
        ChatArea.Room room = ChatArea.room(channelId);
        if (room == null) {
            return BackendStandIn.envelope(false, null, "noChannel");
        }
        setting("M".equals(gender) ? room.maleId : room.femaleId, channelId).roomName = name;
        return BackendStandIn.envelope(true, null, null);
    }

    // ------------------------------------------------------------------------------------------
    // Groups

    /** List<ChatGroup>: the member's groups in their order. */
    private static List<Object> groups(String userId) {
        List<Object> list = new ArrayList<>();
        GROUPS.getOrDefault(userId, new LinkedHashMap<>()).forEach((id, name) -> {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("groupId", id);
            group.put("groupName", name);
            list.add(group);
        });
        return list;
    }

    /**
     * The member's groups become names[] in that order, the first ones keeping the ids sent in ids[]
     * (renamed or moved), the others new; a group left out is removed, and its rooms are filed
     * under none.
     */
    private static Map<String, Object> saveGroups(String userId, Map<String, String> params) {
        List<String> ids = list(params.get("ids[]"));
        List<String> names = list(params.get("names[]"));
        LinkedHashMap<String, String> old = GROUPS.getOrDefault(userId, new LinkedHashMap<>());
        LinkedHashMap<String, String> groups = new LinkedHashMap<>();
        for (int i = 0; i < names.size(); i++) {
            String id = i < ids.size() && old.containsKey(ids.get(i)) ? ids.get(i) : String.valueOf(NEXT_GROUP.getAndIncrement());
            groups.put(id, names.get(i));
        }
        GROUPS.put(userId, groups);
        SETTINGS.forEach((key, setting) -> {
            if (key.startsWith(userId + " ") && !groups.containsKey(setting.groupId)) {
                setting.groupId = "";
            }
        });
        return BackendStandIn.envelope(true, groups(userId), null);
    }

    /**
     * Files the member's room under a group of theirs (an empty groupId keeps its group) and pins or
     * unpins it (isFix, when sent); delete=1 takes it out of groupId. A group that is not theirs fails.
     */
    private static Map<String, Object> groupChannel(String userId, Map<String, String> params) {
        String groupId = params.getOrDefault("groupId", "");
        ChatArea.Room room = ChatArea.room(String.valueOf(params.get("channelId")));
        if (room == null || !(userId.equals(room.maleId) || userId.equals(room.femaleId))) {
            return BackendStandIn.envelope(false, null, "noChannel");
        }
        if (!groupId.isEmpty() && !GROUPS.getOrDefault(userId, new LinkedHashMap<>()).containsKey(groupId)) {
            return BackendStandIn.envelope(false, null, "noGroup");
        }
        Setting setting = setting(userId, room.channelId);
        if ("1".equals(params.get("delete"))) {
            if (groupId.equals(setting.groupId)) {
                setting.groupId = "";
            }
        } else {
            setting.groupId = groupId.isEmpty() ? setting.groupId : groupId;
            setting.isFix = params.containsKey("isFix") ? Integer.parseInt(params.get("isFix")) : setting.isFix;
        }
        return BackendStandIn.envelope(true, null, null);
    }

    private static List<String> list(String json) {
        List<String> list = new ArrayList<>();
        if (json != null) {
            JsonParser.parseString(json).getAsJsonArray().forEach(value -> list.add(value.getAsString()));
        }
        return list;
    }

    // ------------------------------------------------------------------------------------------
    // The bulk "multi message"

    /** MyProfileResponse's mtl and cateList: female members may send bulk messages, to these categories. */
    public static void addBulkCategories(BackendStandIn.Account account, Map<String, Object> myInfo) {
        boolean female = "F".equals(account.gender);
        List<Object> categories = new ArrayList<>();
        for (String[] category : female ? CATEGORIES : new String[0][]) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", category[0]);
            item.put("name", category[1]);
            categories.add(item);
        }
        myInfo.put("mtl", female);
        myInfo.put("cateList", categories);
    }

    /** The members of the category (chat partners of the group, when one is named), not blocked. */
    private static List<BackendStandIn.Account> targets(BackendStandIn.Account me, String category, String groupId) {
        List<BackendStandIn.Account> list = new ArrayList<>();
        if ("chat".equals(category)) {
            for (ChatArea.Room room : arrange(me.userId, ChatArea.rooms(me.userId), groupId, null)) {
                list.add(BackendStandIn.account(room.partnerOf(me.userId)));
            }
        } else if ("follower".equals(category)) {
            for (BackendStandIn.Account account : BackendStandIn.accounts()) {
                if (account.following.contains(me.userId)) {
                    list.add(account);
                }
            }
        }
        list.removeIf(account -> account == null || me.blocked.contains(account.userId));
        return list;
    }

    private static int freeSendsLeft(BackendStandIn.Account me) {
        return Math.max(0, BULK_FREE_PER_DAY - SENT.getOrDefault(me.userId + " " + BackendStandIn.now().substring(0, 10), 0));
    }

    /** MultiMessageUserListResponse: the category's members, the limit, the free sends left today and the price per member. */
    private static Map<String, Object> bulkTargets(BackendStandIn.Account me, String category, String groupId) {
        List<Object> users = new ArrayList<>();
        for (BackendStandIn.Account account : targets(me, category, groupId)) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", account.userId);
            user.put("nickname", account.nickname);
            user.put("age", account.age);
            user.put("imageUrl", account.imageUrl);
            String channelId = "M".equals(account.gender) ? account.userId + "_" + me.userId : me.userId + "_" + account.userId;
            user.put("groupId", setting(me.userId, channelId).groupId);
            users.add(user);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("onetimeMaxUserCount", BULK_MAX_TARGETS);
        info.put("sendAbleCount", freeSendsLeft(me));
        info.put("sendPin", BULK_PIN_PER_TARGET);
        info.put("total", users.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        data.put("userList", users);
        return BackendStandIn.envelope(true, data, null);
    }

    /**
     * Sends the message (text, or a photo's JSON) into the room of each member in ids[] who is in
     * the category: free while today's free sends last, else paid in pins per member (code 235
     * when the pins do not reach).
     */
    private static Map<String, Object> bulkMessage(BackendStandIn.Account me, Map<String, String> params) {
        List<String> ids = list(params.get("ids[]"));
        List<String> allowed = new ArrayList<>();
        targets(me, params.get("cate"), null).forEach(account -> allowed.add(account.userId));
        if (ids.isEmpty() || ids.size() > BULK_MAX_TARGETS || !allowed.containsAll(ids)) {
            return BackendStandIn.envelope(false, null, "invalidTargets");
        }
        String day = me.userId + " " + BackendStandIn.now().substring(0, 10);
        if (freeSendsLeft(me) == 0) {
            int price = ids.size() * BULK_PIN_PER_TARGET;
            if (me.pin < price) {
                Map<String, Object> answer = BackendStandIn.envelope(false, null, null);
                answer.put("documentSummary", Map.of("code", 235, "isAlert", false));
                return answer;
            }
            me.pin -= price;
        }
        SENT.merge(day, 1, Integer::sum);
        for (String id : ids) {
            BackendStandIn.Account target = BackendStandIn.account(id);
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("channelId", "M".equals(target.gender) ? id + "_" + me.userId : me.userId + "_" + id);
            message.put("senderId", me.userId);
            message.put("receiverId", id);
            message.put("type", "photo".equals(params.get("messageType")) ? "photo" : "text");
            message.put("message", params.get("message"));
            message.put("gender", me.gender);
            message.put("nickname", me.nickname);
            ChatArea.addMessage(message);
        }
        return BackendStandIn.envelope(true, null, null);
    }
}
