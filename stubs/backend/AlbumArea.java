// Stand-in for the servers' special albums (/api/v2/gallery/...) and publishers (old API publish/...):
// celebrities register albums from uploaded photos, others like and buy them with pins; publishers
// post to a feed that subscribers pay pins for, 30 or 90 days at a time. All kept in memory.
package backend;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Request;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class AlbumArea implements BackendStandIn.Area {

    /** A bought album can be viewed for this many days. */
    static final int PURCHASE_DAYS = 30;
    /** The documentSummary code of a purchase refused for too few pins (ToggleCelebFollow). */
    static final int NOT_ENOUGH_PIN = 235;
    /** The documentSummary code of an empty list of one's own albums (FetchZalvoDorAlbums). */
    static final int EMPTY_LIST = 200;
    static final int PAGE = 20;
    private static final long DAY = 86_400_000L;

    static final class Album {
        int id;
        String owner;
        String title;
        int pin;
        List<String> photos = new ArrayList<>();
        boolean open = true;
        String createdAt;
        final Set<String> likes = ConcurrentHashMap.newKeySet();
        /** Buyer id -> when the album was bought (ms). */
        final Map<String, Long> buyers = new ConcurrentHashMap<>();
    }

    private static final Map<Integer, Album> ALBUMS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** Subscriber id -> (publisher id -> when the subscription ends, ms). */
    private static final Map<String, Map<String, Long>> SUBSCRIPTIONS = new ConcurrentHashMap<>();
    /** Publisher id -> her posts, oldest first. */
    private static final Map<String, List<Map<String, Object>>> POSTS = new ConcurrentHashMap<>();

    @Override
    public void reset() {
        ALBUMS.clear();
        NEXT_ID.set(1);
        SUBSCRIPTIONS.clear();
        POSTS.clear();
    }

    /** Keeps the subscriptions, the posts and the uploaded files in a file (the start command's -Dkeep), for the next run. */
    public static void save(java.nio.file.Path file) throws java.io.IOException {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("subscriptions", SUBSCRIPTIONS);
        state.put("posts", POSTS);
        // The uploaded files that photo and voice posts name, and the server they are named at.
        state.put("server", java.net.URI.create(BackendStandIn.baseUrl()).getAuthority());
        Map<String, String> files = new LinkedHashMap<>();
        BackendStandIn.FILES.forEach((name, bytes) -> files.put(name, java.util.Base64.getEncoder().encodeToString(bytes)));
        state.put("files", files);
        java.nio.file.Files.write(file, new com.google.gson.Gson().toJson(state).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Adds the subscriptions, posts and files that save wrote (none while the file is missing). */
    public static void load(java.nio.file.Path file) throws java.io.IOException {
        if (java.nio.file.Files.exists(file)) {
            String text = new String(java.nio.file.Files.readAllBytes(file), java.nio.charset.StandardCharsets.UTF_8);
            String server = JsonParser.parseString(text).getAsJsonObject().get("server").getAsString();
            // This run's server has another port: the posts name their files there.
            com.google.gson.JsonObject state = JsonParser.parseString(
                    text.replace(server, java.net.URI.create(BackendStandIn.baseUrl()).getAuthority())).getAsJsonObject();
            state.getAsJsonObject("files").entrySet().forEach(entry ->
                    BackendStandIn.FILES.put(entry.getKey(), java.util.Base64.getDecoder().decode(entry.getValue().getAsString())));
            com.google.gson.Gson gson = new com.google.gson.Gson();
            SUBSCRIPTIONS.putAll(gson.fromJson(state.get("subscriptions"),
                    new com.google.gson.reflect.TypeToken<Map<String, Map<String, Long>>>() { }.getType()));
            POSTS.putAll(gson.fromJson(state.get("posts"),
                    new com.google.gson.reflect.TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType()));
        }
    }

    @Override
    public Object answer(Request request) {
        String path = request.path;
        if (path.startsWith("/api/v2/gallery/")) {
            return gallery(path.substring("/api/v2/gallery/".length()), request);
        }
        if (!path.startsWith("/publish/")) {
            return null;
        }
        String[] parts = path.substring("/publish/".length()).split("/");
        switch (parts[0]) {
            case "publishers": return BackendStandIn.envelope(true, publishers(), null);
            case "subscribe": return subscribe(String.valueOf(request.params.get("userId")),
                    String.valueOf(request.params.get("publisherId")), Integer.parseInt(request.params.getOrDefault("days", "0")));
            case "unsubscribe": return unsubscribe(request);
            case "post": return post(request.caller(), request.params.getOrDefault("type", "text"), request.params.getOrDefault("message", ""));
            case "posts": return posts(request, parts[1], Integer.parseInt(parts[2]));
            case "fans": return fans(parts[2], Integer.parseInt(parts[3]));
            case "my": return publisher(parts[1]);
            default: return publisher(parts[0]);
        }
    }

    // ---- special albums ---------------------------------------------------------------------

    private static Object gallery(String name, Request request) {
        Account caller = request.caller();
        if (caller == null) {
            return BackendStandIn.envelope(false, null, "invalidToken");
        }
        Album album = request.params.containsKey("id") ? ALBUMS.get(Integer.parseInt(request.params.get("id"))) : null;
        switch (name) {
            case "upload": {
                String url = request.files.get("file");
                if (url == null) {
                    return refused(-1, "No photo was sent.");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("objectUrl", url);
                return BackendStandIn.envelope(true, data, null);
            }
            case "celeb_album_reg":
                return register(caller, request.params);
            case "celeb_album_list": {
                List<Object> list = new ArrayList<>();
                for (Album own : ALBUMS.values()) {
                    if (own.owner.equals(caller.userId)) {
                        list.add(ownAlbum(own));
                    }
                }
                return list.isEmpty() ? refused(EMPTY_LIST, null) : BackendStandIn.envelope(true, list, null);
            }
            case "celeb_album_del":
            case "celeb_album_open":
                if (album == null || !album.owner.equals(caller.userId)) {
                    return refused(-1, "This album is not yours.");
                }
                if (name.equals("celeb_album_del")) {
                    ALBUMS.remove(album.id);
                } else {
                    album.open = "1".equals(request.params.get("open"));
                }
                return BackendStandIn.envelope(true, null, null);
            case "album_list":
                return albumList(caller, request.params.get("celebrityId"));
            case "album_like":
                if (album == null) {
                    return refused(-1, "There is no such album.");
                }
                // A second like takes the first back.
                if (!album.likes.remove(caller.userId)) {
                    album.likes.add(caller.userId);
                }
                return BackendStandIn.envelope(true, null, null);
            case "album_purchase":
                return purchase(caller, album);
            case "album_purchased_list": {
                List<Object> list = new ArrayList<>();
                for (Album bought : ALBUMS.values()) {
                    if (bought.buyers.containsKey(caller.userId)) {
                        list.add(albumItem(bought, caller));
                    }
                }
                return BackendStandIn.envelope(true, list, null);
            }
            default:
                return null;
        }
    }

    /** An album as the owner's own registration leaves it (for the start command and tests); its id. */
    public static int addAlbum(String owner, String title, int pin, List<String> photos) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("title", title);
        params.put("pin", String.valueOf(pin));
        params.put("content_photo[]", new com.google.gson.Gson().toJson(photos));
        register(BackendStandIn.account(owner), params);
        return NEXT_ID.get() - 1;
    }

    /** Only celebrities register; every photo must be one this server stored. */
    private static Object register(Account caller, Map<String, String> params) {
        if (!caller.celebrity) {
            return refused(-1, "Only celebrities can register special albums.");
        }
        List<String> photos = new ArrayList<>();
        String sent = params.get("content_photo[]");
        if (sent != null) {
            for (JsonElement photo : JsonParser.parseString(sent).getAsJsonArray()) {
                photos.add(photo.getAsString());
            }
        }
        String title = params.getOrDefault("title", "").trim();
        if (photos.isEmpty() || title.isEmpty() || photos.stream().anyMatch(url -> BackendStandIn.file(url) == null)) {
            return refused(-1, "An album needs a title and uploaded photos.");
        }
        Album album = new Album();
        album.id = NEXT_ID.getAndIncrement();
        album.owner = caller.userId;
        album.title = title;
        album.pin = Integer.parseInt(params.getOrDefault("pin", "0"));
        album.photos = photos;
        album.createdAt = BackendStandIn.now();
        ALBUMS.put(album.id, album);
        return BackendStandIn.envelope(true, null, null);
    }

    /** The celebrity's open albums as the caller sees them, with the celebrity's name and the terms. */
    private static Object albumList(Account caller, String celebrityId) {
        Account celebrity = BackendStandIn.account(String.valueOf(celebrityId));
        if (celebrity == null) {
            return refused(-1, "There is no such member.");
        }
        List<Object> list = new ArrayList<>();
        for (Album album : ALBUMS.values()) {
            if (album.owner.equals(celebrity.userId) && album.open) {
                list.add(albumItem(album, caller));
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("nickname", celebrity.nickname);
        info.put("userId", celebrity.userId);
        info.put("purchaseInfo", "A bought album can be viewed for " + PURCHASE_DAYS + " days. Pins are not refunded.");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("celebInfo", info);
        data.put("list", list);
        return BackendStandIn.envelope(true, data, null);
    }

    /** Takes the price from the buyer's pins, or refuses with NOT_ENOUGH_PIN when they are too few. */
    private static Object purchase(Account buyer, Album album) {
        if (album == null || !album.open) {
            return refused(-1, "This album is not on sale.");
        }
        if (album.owner.equals(buyer.userId) || album.buyers.containsKey(buyer.userId)
                && !expired(album.buyers.get(buyer.userId))) {
            return refused(-1, "You can already view this album.");
        }
        synchronized (buyer) {
            if (buyer.pin < album.pin) {
                return refused(NOT_ENOUGH_PIN, null);
            }
            buyer.pin -= album.pin;
        }
        album.buyers.put(buyer.userId, System.currentTimeMillis());
        return BackendStandIn.envelope(true, null, null);
    }

    private static boolean expired(long boughtAt) {
        return System.currentTimeMillis() > boughtAt + PURCHASE_DAYS * DAY;
    }

    /** GalleryAlbumListItem as the viewer sees it: bought (and still viewable) or not. */
    private static Map<String, Object> albumItem(Album album, Account viewer) {
        Map<String, Object> item = ownAlbum(album);
        Long boughtAt = album.buyers.get(viewer.userId);
        boolean bought = boughtAt != null && !expired(boughtAt);
        Account owner = BackendStandIn.account(album.owner);
        item.put("userId", album.owner);
        item.put("nickname", owner == null ? "" : owner.nickname);
        item.put("createdAt", album.createdAt);
        item.put("updatedAt", album.createdAt);
        item.put("type", "photo");
        item.put("isPurchase", bought);
        item.put("isExpired", boughtAt != null && !bought);
        item.put("toExpiredMessage", boughtAt == null ? "" : "Viewable until "
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date(boughtAt + PURCHASE_DAYS * DAY)));
        item.put("periodStart", album.createdAt);
        item.put("periodEnd", "");
        return item;
    }

    /** GalleryCelebAlbumResponse: one of the caller's own albums. */
    private static Map<String, Object> ownAlbum(Album album) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", album.id);
        item.put("title", album.title);
        item.put("content_photo", album.photos);
        item.put("pin", album.pin);
        item.put("likeCount", album.likes.size());
        item.put("salesCount", album.buyers.size());
        item.put("isOpen", album.open);
        return item;
    }

    /** A refusal as the PHP API gives it: success false and a documentSummary with the code and an alert. */
    static Map<String, Object> refused(int code, String alert) {
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("code", code);
        summary.put("isAlert", alert != null);
        summary.put("alert", alert == null ? null : java.util.Collections.singletonMap("message", alert));
        Map<String, Object> answer = BackendStandIn.envelope(false, null, null);
        answer.put("documentSummary", summary);
        return answer;
    }

    // ---- publishers -------------------------------------------------------------------------

    /** The 30-day price is the pin price the publisher set; 90 days cost three times that, less 15%. */
    static int price(Account publisher, int days) {
        return days == 30 ? publisher.chatPin : (int) (publisher.chatPin * 3 - publisher.chatPin * 3 * .15);
    }

    private static List<Object> publishers() {
        List<Object> list = new ArrayList<>();
        for (Account account : BackendStandIn.accounts()) {
            if (account.publisher) {
                list.add(publishModel(account));
            }
        }
        return list;
    }

    private static Object publisher(String userId) {
        Account account = BackendStandIn.account(userId);
        return account == null || !account.publisher ? BackendStandIn.envelope(false, null, "notPublisher")
                : BackendStandIn.envelope(true, publishModel(account), null);
    }

    /** PublishModel: the publisher, her price, her last post and how many subscribe to her. */
    static Map<String, Object> publishModel(Account publisher) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("userId", publisher.userId);
        model.put("user", BackendStandIn.user(publisher));
        model.put("pin", price(publisher, 30));
        model.put("message", BackendStandIn.baseUrl() + "publish/intro/" + publisher.userId + "/");
        model.put("fanCount", fans(publisher.userId).size());
        List<Map<String, Object>> posts = POSTS.getOrDefault(publisher.userId, new ArrayList<>());
        if (!posts.isEmpty()) {
            Map<String, Object> last = posts.get(posts.size() - 1);
            model.put("lastPostType", last.get("type"));
            model.put("lastPostMessage", last.get("message"));
            model.put("lastPostCreatedTime", last.get("createdAt"));
        }
        return model;
    }

    /** The subscribers whose subscription to the publisher has not ended. */
    private static List<String> fans(String publisherId) {
        List<String> fans = new ArrayList<>();
        SUBSCRIPTIONS.forEach((subscriber, subscriptions) -> {
            Long end = subscriptions.get(publisherId);
            if (end != null && end > System.currentTimeMillis()) {
                fans.add(subscriber);
            }
        });
        return fans;
    }

    /** When the subscriber's subscription to the publisher ends, as the app's server time reads it. */
    static String expiredAt(String subscriber, String publisher) {
        Long end = SUBSCRIPTIONS.getOrDefault(subscriber, new ConcurrentHashMap<>()).get(publisher);
        return end == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end));
    }

    /**
     * Charges the subscriber this server's price for 30 or 90 days, and starts the subscription or
     * adds the days to one that has not ended.
     */
    public static Object subscribe(String subscriberId, String publisherId, int days) {
        Account subscriber = BackendStandIn.account(subscriberId);
        Account publisher = BackendStandIn.account(publisherId);
        if (subscriber == null || publisher == null || !publisher.publisher || (days != 30 && days != 90)) {
            return BackendStandIn.envelope(false, null, "invalid");
        }
        int cost = price(publisher, days);
        synchronized (subscriber) {
            if (subscriber.pin < cost) {
                return BackendStandIn.envelope(false, null, "notEnoughPin");
            }
            subscriber.pin -= cost;
        }
        Map<String, Long> subscriptions = SUBSCRIPTIONS.computeIfAbsent(subscriber.userId, id -> new ConcurrentHashMap<>());
        long from = Math.max(System.currentTimeMillis(), subscriptions.getOrDefault(publisher.userId, 0L));
        subscriptions.put(publisher.userId, from + days * DAY);
        subscriber.subscribed.add(publisher.userId);
        return BackendStandIn.envelope(true, subscription(subscriber.userId, publisher), null);
    }

    /** SubscribeModel: the publisher and when the subscription ends. */
    static Map<String, Object> subscription(String subscriber, Account publisher) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("publisherId", publisher.userId);
        entry.put("publisher", publishModel(publisher));
        entry.put("expiredAt", expiredAt(subscriber, publisher.userId));
        return entry;
    }

    private static Object unsubscribe(Request request) {
        String subscriber = String.valueOf(request.params.get("userId"));
        String publisher = String.valueOf(request.params.get("publisherId"));
        Map<String, Long> subscriptions = SUBSCRIPTIONS.get(subscriber);
        if (subscriptions == null || subscriptions.remove(publisher) == null) {
            return BackendStandIn.envelope(false, null, "notSubscribed");
        }
        BackendStandIn.account(subscriber).subscribed.remove(publisher);
        return BackendStandIn.envelope(true, null, null);
    }

    /** A post to the publisher's own feed; only publishers have one. */
    public static Object post(Account publisher, String type, String message) {
        if (publisher == null || !publisher.publisher) {
            return BackendStandIn.envelope(false, null, "notPublisher");
        }
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("type", type);
        post.put("message", message);
        post.put("createdAt", BackendStandIn.now());
        post.put("userId", publisher.userId);
        POSTS.computeIfAbsent(publisher.userId, id -> new CopyOnWriteArrayList<>()).add(post);
        return BackendStandIn.envelope(true, null, null);
    }

    /** A page of the publisher's posts, newest first, for herself or a subscriber whose days have not ended. */
    private static Object posts(Request request, String publisherId, int offset) {
        Account caller = request.caller();
        if (caller == null || !caller.userId.equals(publisherId) && !fans(publisherId).contains(caller.userId)) {
            return BackendStandIn.envelope(false, null, "notSubscribed");
        }
        List<Map<String, Object>> posts = new ArrayList<>(POSTS.getOrDefault(publisherId, new ArrayList<>()));
        java.util.Collections.reverse(posts);
        return BackendStandIn.envelope(true, page(posts, offset), null);
    }

    /** FanModel list: the publisher's subscribers, a page from offset. */
    private static Object fans(String publisherId, int offset) {
        List<Object> list = new ArrayList<>();
        for (String fan : page(fans(publisherId), offset)) {
            list.add(java.util.Collections.singletonMap("user", BackendStandIn.user(BackendStandIn.account(fan))));
        }
        return BackendStandIn.envelope(true, list, null);
    }

    private static <T> List<T> page(List<T> list, int offset) {
        return new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(offset + PAGE, list.size())));
    }

    /** The chat-list rows of the publisher feeds: her own feed first for a publisher, then the subscribed ones. */
    static List<Object> feedRooms(Account account) {
        List<Object> rooms = new ArrayList<>();
        List<Account> feeds = new ArrayList<>();
        if (account.publisher) {
            feeds.add(account);
        }
        for (String id : new LinkedHashSet<>(fansOf(account.userId))) {
            feeds.add(BackendStandIn.account(id));
        }
        for (Account publisher : feeds) {
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("channelId", "publish_" + publisher.userId);
            room.put("femaleId", publisher.userId);
            room.put("maleId", account.userId);
            room.put("isForPublisherPost", publisher != account);
            room.put("femaleJoin", BackendStandIn.user(publisher));
            rooms.add(room);
        }
        return rooms;
    }

    /** The publishers whose feed the subscriber may read now. */
    private static List<String> fansOf(String subscriber) {
        List<String> publishers = new ArrayList<>();
        SUBSCRIPTIONS.getOrDefault(subscriber, new ConcurrentHashMap<>()).forEach((publisher, end) -> {
            if (end > System.currentTimeMillis()) {
                publishers.add(publisher);
            }
        });
        return publishers;
    }
}
