// Stand-in for the servers' store, payment, gift and exchange endpoints: the pin products of the item
// store (/api/v2/store/list), the Google Play receipt check (payment_aos_verify) and the purchase
// log (payment_aos_history), the gift catalogue and the gift charge (/api/v2/presents/...), the bank
// account and exchange endpoints (/api/v2/user/bankInfo, old API bank/, exchange/, payment/week,
// payment/expense) and the old API's account/user/update with a default chat pin. Every pin that
// moves here is written to the account's pin history, which the wallet endpoints read back.
// Google Play itself is not rebuilt: purchase(productId) stands for Play's record of one purchase,
// and the receipt check credits a purchase only when Play recorded it for that product and it was
// not credited before.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.BackendStandIn.envelope;

public final class StoreArea implements BackendStandIn.Area {

    /** The range of the default chat pin a member may set (pinSetting.profile) and of a room's pin (pinSetting.chat). */
    public static final int PIN_MIN = 50;
    public static final int PIN_MAX = 500;

    /** The pin products, in the order the operator put them on sale (ItemStoreResponse.Product's names). */
    private static final List<Map<String, Object>> PRODUCTS = new CopyOnWriteArrayList<>();
    /** The store's event banners (ItemStoreResponse.MissionEvent's names). */
    private static final List<Map<String, Object>> EVENTS = new CopyOnWriteArrayList<>();
    /** The gift catalogue (GiftResponse's names). */
    private static final List<Map<String, Object>> GIFTS = new CopyOnWriteArrayList<>();
    /** Play's record of each purchase by its token: the product, the order id, and whether it was credited. */
    private static final Map<String, Map<String, Object>> PURCHASES = new ConcurrentHashMap<>();
    /** Each account's pin history (PaymentModel's names: type, pin, description, createdAt), oldest first. */
    private static final Map<String, List<Map<String, Object>>> HISTORY = new ConcurrentHashMap<>();
    /** Each account's bank account (bankName, name, bankNumber, status) and pending exchange (pin, createdAt, isQuick). */
    private static final Map<String, Map<String, Object>> BANKS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> EXCHANGES = new ConcurrentHashMap<>();
    /** The purchase log lines the app sent, by transaction id. */
    private static final Map<String, List<String>> LOGS = new ConcurrentHashMap<>();

    @Override
    public void reset() {
        PRODUCTS.clear();
        EVENTS.clear();
        GIFTS.clear();
        PURCHASES.clear();
        HISTORY.clear();
        BANKS.clear();
        EXCHANGES.clear();
        LOGS.clear();
    }

    // What the operator, Google Play and the members do ------------------------------------------

    /** Puts a pin product on sale: its Play product id, its prices and the pins (plus bonus) it gives. */
    public static void product(String productId, String krwPrice, String usdPrice, String pin, String bonusPin) {
        PRODUCTS.add(map("productId", productId, "krwPrice", krwPrice, "usdPrice", usdPrice,
                "pin", Integer.parseInt(pin), "bonusPin", Integer.parseInt(bonusPin),
                "bonusText", "0".equals(bonusPin) ? "" : "+" + bonusPin + " bonus", "badgeUrl", ""));
    }

    /** An event banner above the store's products, with its image; a tap opens the event's page on this server. */
    public static void event(String name) {
        EVENTS.add(map("bannerImageUrl", BackendStandIn.storeFile(name + ".png", png(name, 320, 96)),
                "eventLink", BackendStandIn.baseUrl() + "store/events/" + name));
    }

    /**
     * Puts a gift in the catalogue at a price in pins, with the art the operator uploads for it: an
     * image and an animation (Lottie JSON), each one square in a colour of the gift's own.
     */
    public static void gift(String id, String name, String price) {
        java.awt.Color color = color(name);
        String fill = color.getRed() / 255f + "," + color.getGreen() / 255f + "," + color.getBlue() / 255f + ",1";
        String animation = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":96,\"h\":96,\"assets\":[],\"layers\":[{\"ty\":4,"
                + "\"ind\":1,\"ip\":0,\"op\":30,\"st\":0,\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},"
                + "\"p\":{\"a\":0,\"k\":[48,48,0]},\"a\":{\"a\":0,\"k\":[0,0,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},"
                + "\"shapes\":[{\"ty\":\"rc\",\"d\":1,\"s\":{\"a\":0,\"k\":[80,80]},\"p\":{\"a\":0,\"k\":[0,0]},\"r\":{\"a\":0,\"k\":8}},"
                + "{\"ty\":\"fl\",\"c\":{\"a\":0,\"k\":[" + fill + "]},\"o\":{\"a\":0,\"k\":100},\"r\":1}]}]}";
        GIFTS.add(map("id", Integer.parseInt(id), "nameKR", name, "nameEN", name, "nameJP", name,
                "price", Integer.parseInt(price), "imageURL", BackendStandIn.storeFile(name + ".png", png(name, 96, 96)),
                "animationURL", BackendStandIn.storeFile(name + ".json", animation.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
    }

    /** Pins the operator gives an account (an event reward: type "recommend", "coufun"...). */
    public static void grant(String userId, String type, String pins) {
        record(userId, type, Integer.parseInt(pins), "granted");
    }

    /** The bank account a member registered for exchanges, as the operator reviewed it (WAIT, ACCEPT or REJECTED). */
    public static void bank(String userId, String bankName, String holder, String number, String status) {
        BANKS.put(userId, map("bankName", bankName, "name", holder, "bankNumber", number, "status", status,
                "createdAt", BackendStandIn.now(), "updatedAt", BackendStandIn.now(), "userId", userId));
    }

    /**
     * Google Play's record of one purchase of the product (a test's own call; Play is not here):
     * returns the purchase's JSON as Play hands it to the app, with a new order id and token.
     */
    public static String purchase(String productId) {
        String token = UUID.randomUUID().toString();
        Map<String, Object> purchase = map("orderId", "GPA." + token.substring(0, 8), "packageName", "com.honey.yeobo",
                "productId", productId, "purchaseTime", System.currentTimeMillis(), "purchaseState", 0,
                "purchaseToken", token, "quantity", 1, "acknowledged", false);
        PURCHASES.put(token, purchase);
        return new com.google.gson.Gson().toJson(purchase);
    }

    /** Moves pins on the account and writes them to its history (negative pins are spent). */
    public static void record(String userId, String type, int pin, String description) {
        BackendStandIn.Account account = BackendStandIn.account(userId);
        account.pin += pin;
        HISTORY.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>())
                .add(map("userId", userId, "type", type, "pin", pin, "description", description, "createdAt", BackendStandIn.now()));
    }

    /** pinSetting of my info: the range of a room's pin (chat) and of the default chat pin (profile). */
    public static Map<String, Object> pinSetting() {
        Map<String, Object> range = map("min", PIN_MIN, "max", PIN_MAX);
        return map("chat", range, "profile", range);
    }

    // The endpoints ------------------------------------------------------------------------------

    @Override
    public Object answer(BackendStandIn.Request request) {
        Map<String, String> params = request.params;
        String path = request.path;
        BackendStandIn.Account me = request.caller();
        switch (path) {
            case "/api/v2/store/list":
                return me == null ? envelope(false, null, "invalidToken")
                        : envelope(true, map("myTotalPin", me.pin, "products", PRODUCTS, "missionEvents", EVENTS), null);
            case "/api/v2/payment/payment_aos_verify.php":
                return verify(me, params);
            case "/api/v2/payment/payment_aos_history.php":
                LOGS.computeIfAbsent(String.valueOf(params.get("transactionId")), id -> new CopyOnWriteArrayList<>())
                        .add(String.valueOf(params.get("contents")));
                return envelope(true, null, null);
            case "/api/v2/presents/list":
                return me == null ? envelope(false, null, "invalidToken")
                        : envelope(true, map("myTotalPin", me.pin, "giftList", GIFTS), null);
            case "/api/v2/presents/checkItem":
                return checkItem(me, params.get("presentId"));
            case "/api/v2/user/bankInfo":
                return me == null ? envelope(false, null, "invalidToken") : bankInfo(me);
            case "/exchange/":
            case "/exchange":
                return exchange(BackendStandIn.account(String.valueOf(params.get("userId"))), params);
            default:
                break;
        }
        String[] parts = path.substring(1).split("/");
        BackendStandIn.Account owner = BackendStandIn.account(parts[parts.length - 1]);
        if (path.startsWith("/payment/week/") || path.startsWith("/payment/expense/")) {
            return owner == null ? envelope(false, null, "noUser") : envelope(true, lastWeek(owner.userId, path.startsWith("/payment/week/")), null);
        }
        if (path.startsWith("/bank/")) {
            return owner == null ? envelope(false, null, "noUser") : envelope(true, map("bank", oldBank(owner.userId), "exchange", EXCHANGES.get(owner.userId)), null);
        }
        if (path.startsWith("/account/user/update/") && parts.length == 4 && params.containsKey("chatPin")) {
            return setChatPin(owner, params.get("chatPin"));
        }
        return null;
    }

    /**
     * Credits a Play purchase once: the token must be one Play recorded, for the product and order
     * the app names, and not credited before; the pins come from the product on sale, not from the
     * request. Answers the new balance (VerifyReceipt.mypin).
     */
    private static Map<String, Object> verify(BackendStandIn.Account me, Map<String, String> params) {
        Map<String, Object> purchase = PURCHASES.get(String.valueOf(params.get("channel")));
        Map<String, Object> product = null;
        for (Map<String, Object> candidate : PRODUCTS) {
            if (candidate.get("productId").equals(params.get("packageNo"))) {
                product = candidate;
            }
        }
        if (me == null || purchase == null || product == null || !product.get("productId").equals(purchase.get("productId"))
                || !purchase.get("orderId").equals(params.get("orderId")) || Boolean.TRUE.equals(purchase.get("credited"))) {
            return envelope(false, null, "invalidReceipt");
        }
        purchase.put("credited", true);
        record(me.userId, "iab", (Integer) product.get("pin") + (Integer) product.get("bonusPin"), String.valueOf(product.get("productId")));
        return envelope(true, map("mypin", me.pin), null);
    }

    /** Charges the gift's price to the sender: code 195 when the pins do not cover it, 495 for an unknown gift. */
    private static Map<String, Object> checkItem(BackendStandIn.Account me, String presentId) {
        for (Map<String, Object> gift : GIFTS) {
            if (me != null && String.valueOf(gift.get("id")).equals(presentId)) {
                int price = (Integer) gift.get("price");
                if (me.pin < price) {
                    return refused(195, "You do not have enough pins for this gift.");
                }
                record(me.userId, "gift", -price, String.valueOf(gift.get("nameEN")));
                return envelope(true, map("myTotalPin", me.pin, "giftList", new ArrayList<>()), null);
            }
        }
        return refused(495, "This gift is no longer available.");
    }

    /** UserBankInfoResponse: the bank account's review status, with the reason when it was rejected. */
    private static Map<String, Object> bankInfo(BackendStandIn.Account me) {
        Map<String, Object> bank = BANKS.getOrDefault(me.userId, map("userId", me.userId, "status", null));
        boolean rejected = "REJECTED".equals(bank.get("status"));
        return envelope(true, map("userId", me.userId, "bank", bank,
                "alert", map("title", rejected ? "Bank account rejected" : "",
                        "message", rejected ? "The account holder's name does not match your certification." : ""),
                "exchange", EXCHANGES.containsKey(me.userId) ? List.of(EXCHANGES.get(me.userId)) : new ArrayList<>()), null);
    }

    /** BankModel of the old API (its status names REJECTED as REJECT), or null without an account. */
    private static Map<String, Object> oldBank(String userId) {
        Map<String, Object> bank = BANKS.get(userId);
        if (bank == null) {
            return null;
        }
        Map<String, Object> copy = new LinkedHashMap<>(bank);
        copy.put("status", "REJECTED".equals(bank.get("status")) ? "REJECT" : bank.get("status"));
        return copy;
    }

    /**
     * An exchange application: needs an accepted bank account and no pending exchange, and the pins
     * asked for plus the charge must be covered by the balance; they are then taken off it.
     */
    private static Map<String, Object> exchange(BackendStandIn.Account account, Map<String, String> params) {
        if (account == null) {
            return envelope(false, null, "noUser");
        }
        int pin = Integer.parseInt(params.getOrDefault("pin", "0"));
        int charge = Integer.parseInt(params.getOrDefault("charge", "0"));
        Map<String, Object> bank = BANKS.get(account.userId);
        if (bank == null || !"ACCEPT".equals(bank.get("status"))) {
            return envelope(false, null, "Your bank account has not been accepted yet.");
        }
        if (EXCHANGES.containsKey(account.userId)) {
            return envelope(false, null, "An exchange is already waiting to be paid.");
        }
        if (pin <= 0 || charge < 0 || pin + charge > account.pin) {
            return envelope(false, null, "You do not have enough pins for this exchange.");
        }
        record(account.userId, "exchange", -(pin + charge), "charge " + charge);
        EXCHANGES.put(account.userId, map("pin", pin, "createdAt", BackendStandIn.now(),
                "isQuick", Boolean.parseBoolean(params.get("isQuick"))));
        return envelope(true, null, null);
    }

    /** The last seven days of the history: the pins saved (week) or spent (expense), newest first. */
    private static List<Object> lastWeek(String userId, boolean saved) {
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 7 * 86_400_000L));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> entry : HISTORY.getOrDefault(userId, new ArrayList<>())) {
            int pin = (Integer) entry.get("pin");
            if (String.valueOf(entry.get("createdAt")).compareTo(since) >= 0 && (saved ? pin > 0 : pin < 0)) {
                list.add(0, entry);
            }
        }
        return list;
    }

    /** The member's default chat pin (a female member's price of a room), within the pin range. */
    private static Map<String, Object> setChatPin(BackendStandIn.Account account, String chatPin) {
        int pin = Integer.parseInt(chatPin);
        if (account == null) {
            return envelope(false, null, "noUser");
        }
        if (pin < PIN_MIN || pin > PIN_MAX) {
            return envelope(false, null, "invalidPin");
        }
        account.chatPin = pin;
        return envelope(true, BackendStandIn.user(account), null);
    }

    private static Map<String, Object> refused(int code, String message) {
        Map<String, Object> answer = envelope(false, null, null);
        answer.put("documentSummary", map("code", code, "isAlert", true, "isCircuitBreak", false,
                "alert", map("title", "", "message", message)));
        return answer;
    }

    private static java.awt.Color color(String name) {
        return java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 256f, 0.6f, 0.9f);
    }

    /** A PNG of one solid rectangle in the colour of the name. */
    private static byte[] png(String name, int width, int height) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(color(name));
        graphics.fillRect(0, 0, width, height);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
