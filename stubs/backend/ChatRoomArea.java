// Stand-in for the chat-room endpoints of the app's servers: a room's info (channelInfo), read
// receipts (updateIsRead), the first-free message coupons and the action pop-up asked for when a
// room opens, answered from the rooms kept in ChatArea and each member's coupons, and the paid further
// look at an expired self-destructing photo (imageMoreView), from the room's messages. It also stands in
// for Google's translation service (Cloud Translation v2, which can't be had here): its answer is
// the text marked by the target language, "[en] text", in that service's response format.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatRoomArea implements BackendStandIn.Area {

    /** Free first messages left for each member (none unless a test or the start command gives some). */
    public static final Map<String, Integer> FREE_COUPONS = new ConcurrentHashMap<>();

    /** Rooms whose pin price is set (first from the woman's chat pin, then by updateChatPin). */
    private static final java.util.Set<String> PRICED = ConcurrentHashMap.newKeySet();

    @Override
    public Object answer(BackendStandIn.Request request) {
        BackendStandIn.Account user = BackendStandIn.byToken(request.token);
        switch (request.path) {
            case "/api/v2/chat/channelInfo.php":
                return user == null ? BackendStandIn.envelope(false, null, "noUser") : channelInfo(user, request.params.get("channelId"));
            case "/api/v2/chat/updateIsRead.php":
                if (user != null) {
                    ChatArea.markRead(request.params.get("channelId"), user.userId);
                }
                return BackendStandIn.envelope(user != null, null, user == null ? "noUser" : null);
            case "/api/v2/message/firstFreeCoupons":
                return user == null ? BackendStandIn.envelope(false, null, "noUser") : coupons(user, request.params.get("channel_id"));
            case "/api/v2/useraction/popup": // no pop-up is set for any action
                Map<String, Object> popup = new LinkedHashMap<>();
                popup.put("popup", null);
                popup.put("confirm", null);
                return BackendStandIn.envelope(true, popup, null);
            case "/api/v2/message/imageMoreView":
                return user == null ? BackendStandIn.envelope(false, null, "noUser") : moreView(user, request.params.get("channel_id"), request.params.get("msg_id"));
            case "/language/translate/v2":
                return translate(request.params.get("q"), request.params.get("target"));
            default:
                return null;
        }
    }

    /** The texts the translation service was asked to translate, in order. */
    public static final java.util.List<String> TRANSLATED = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Cloud Translation v2's answer: data.translations[0].translatedText. */
    private static Map<String, Object> translate(String text, String target) {
        TRANSLATED.add(text);
        Map<String, Object> translation = new LinkedHashMap<>();
        translation.put("translatedText", "[" + target + "] " + text);
        return java.util.Collections.singletonMap("data", java.util.Collections.singletonMap("translations", java.util.List.of(translation)));
    }

    @Override
    public void reset() {
        TRANSLATED.clear();
        FREE_COUPONS.clear();
        PRICED.clear();
        moreViewPin = 50;
    }

    /**
     * A male sender pays the room's pin price for each message, unless he sends it with a first-free
     * coupon (which uses one up); female senders pay nothing.
     */
    public static void charge(Map<?, ?> sent) {
        BackendStandIn.Account sender = BackendStandIn.account(String.valueOf(sent.get("senderId")));
        ChatArea.Room room = ChatArea.room(String.valueOf(sent.get("channelId")));
        if (sender == null || room == null || !sender.userId.equals(room.maleId)
                || "gift".equals(sent.get("type"))) { // a gift's price was taken by presents/checkItem
            return;
        }
        if ("1".equals(String.valueOf(sent.get("hasFirstCoupon"))) && FREE_COUPONS.getOrDefault(sender.userId, 0) > 0) {
            FREE_COUPONS.merge(sender.userId, -1, Integer::sum);
        } else {
            sender.pin = Math.max(0, sender.pin - room.pin);
        }
    }

    /** Pins for one more look at an expired photo (my info's chatImageMoreView); the operator sets it with moreViewPrice. */
    public static int moreViewPin = 50;

    public static void moreViewPrice(String pins) {
        moreViewPin = Integer.parseInt(pins);
    }

    /**
     * One more look at a self-destructing photo sent to the member, once it expired: paid once with
     * the price, after which its payload holds moreFinish (no further look). Answers the photo's url.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> moreView(BackendStandIn.Account user, String channelId, String messageId) {
        ChatArea.Room room = ChatArea.room(String.valueOf(channelId));
        Map<String, Object> photo = room == null ? null : room.messages.stream()
                .filter(m -> String.valueOf(m.get("id")).equals(messageId)).findFirst().orElse(null);
        Map<String, Object> payload = photo == null ? null : new com.google.gson.Gson().fromJson(String.valueOf(photo.get("message")), Map.class);
        if (payload == null || !user.userId.equals(photo.get("receiverId")) || !Boolean.TRUE.equals(photo.get("isExpired"))
                || payload.containsKey("moreFinish")) {
            return BackendStandIn.envelope(false, null, "noMessage");
        }
        if (user.pin < moreViewPin) {
            return BackendStandIn.envelope(false, null, "notEnoughPin");
        }
        user.pin -= moreViewPin;
        payload.put("moreFinish", true);
        photo.put("message", new com.google.gson.Gson().toJson(payload));
        return BackendStandIn.envelope(true, Map.of("message", String.valueOf(payload.get("url"))), null);
    }

    /** ChatListModel of the room (made when new; the channel id is maleId_femaleId). */
    private static Map<String, Object> channelInfo(BackendStandIn.Account user, String channelId) {
        String[] ids = String.valueOf(channelId).split("_", 2);
        if (ids.length < 2) {
            return BackendStandIn.envelope(false, null, "noChannel");
        }
        ChatArea.Room room = ChatArea.room(channelId, ids[0], ids[1]);
        BackendStandIn.Account female = BackendStandIn.account(room.femaleId);
        if (PRICED.add(room.channelId) && female != null) {
            room.pin = female.chatPin; // a new room takes the price the woman set for her chats
        }
        Map<String, Object> info = ChatArea.entry(user.userId, room);
        RoomSettingsArea.addSettings(user.userId, room, info);
        return BackendStandIn.envelope(true, info, null);
    }

    /** FirstFreeCouponsResponse: the member's coupons left; usable in a room where they have not written yet. */
    private static Map<String, Object> coupons(BackendStandIn.Account user, String channelId) {
        int count = FREE_COUPONS.getOrDefault(user.userId, 0);
        ChatArea.Room room = ChatArea.room(String.valueOf(channelId));
        boolean wrote = room != null && room.messages.stream().anyMatch(m -> user.userId.equals(m.get("senderId")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("firstFreeCouponCount", count);
        answer.put("useableCoupon", count > 0 && !wrote);
        return BackendStandIn.envelope(true, answer, null);
    }
}
