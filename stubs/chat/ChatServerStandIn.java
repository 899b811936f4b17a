// Stand-in for the app's socket.io chat server (AppPrefs.chatServer, from hello's chat_server), which
// cannot be had: a socket.io server (netty-socketio) on 127.0.0.1 that handles what the app emits
// (SocketClient, ChatEventSender, ChatSystemSender) and hands messages on through the AMQP broker, as
// RabbitMqClient expects them: to the fanout exchange named by each member's id, with the socket_type
// it maps. Chat messages are stored in the backend stand-in's chat storage (backend.ChatArea).
package chat;

import backend.BackendStandIn;
import backend.ChatArea;
import backend.ChatRoomArea;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.ConnectionFactory;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatServerStandIn {

    private static SocketIOServer server;
    private static Channel broker;
    private static String amqpServer = "127.0.0.1";
    /** The members whose exchange and queue were declared, dropped again by reset. */
    private static final Set<String> MEMBERS = ConcurrentHashMap.newKeySet();

    private ChatServerStandIn() {
    }

    /**
     * Starts on a free loopback port, handing messages on through the broker at amqpUri
     * (amqp://user:password@host:port), and returns the server's URL.
     */
    @SuppressWarnings("unchecked")
    public static synchronized String start(String amqpUri) throws Exception {
        if (broker == null) {
            ConnectionFactory factory = new ConnectionFactory();
            factory.setUri(amqpUri);
            broker = factory.newConnection().createChannel();
            amqpServer = URI.create(amqpUri).getHost() + ":" + URI.create(amqpUri).getPort();
        }
        if (server == null) {
            Configuration config = new Configuration();
            config.setHostname("127.0.0.1");
            // Netty takes the host's VM for Android's (java.vm.name) and would compress with JZlib, which is not here.
            config.setHttpCompression(false);
            config.setWebsocketCompression(false);
            // A ping each second answers a long poll left open while the app's socket upgrades to a websocket; the upgrade
            // waits for that poll, and with the default 25 s it timed out, dropping what the app sent meanwhile.
            config.setPingInterval(1000);
            try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
                config.setPort(free.getLocalPort());
            }
            server = new SocketIOServer(config);
            server.addEventListener("chatSocketLogin", Map.class, (client, data, ack) -> {
                login(client, data);
                ack.sendAckData();
            });
            server.addEventListener("chat_join", Map.class, (client, data, ack) -> join(data));
            server.addEventListener("chat_message", Map.class, (client, data, ack) -> {
                ChatRoomArea.charge(data);
                Map<String, Object> message = ChatArea.addMessage(data);
                ChatArea.Room room = ChatArea.room((String) data.get("channelId"));
                for (String member : new String[] {room.maleId, room.femaleId}) {
                    // A sender who blocked the partner marks it isBlocked: it stays with the sender.
                    if (!Boolean.TRUE.equals(data.get("isBlocked")) || member.equals(data.get("senderId"))) {
                        publish(member, message, "socket_type_msg");
                    }
                }
                ack.sendAckData(message);
            });
            server.addEventListener("chat_system", Map.class, (client, data, ack) -> {
                ChatArea.Room room = ChatArea.room(String.valueOf(data.get("channelId")));
                data.putIfAbsent("senderId", client.get("userId")); // the server names who sent it (a colour change carries no ids)
                data.putIfAbsent("receiverId", room == null ? null : room.partnerOf(String.valueOf(data.get("senderId"))));
                publish(room == null ? (String) data.get("senderId") : room.maleId, data, "socket_type_system");
                publish(room == null ? (String) data.get("receiverId") : room.femaleId, data, "socket_type_system");
            });
            server.addEventListener("publisher_post_join", Map.class,
                    (client, data, ack) -> client.joinRoom(String.valueOf(data.get("roomId"))));
            server.addEventListener("publisher_post_leave", Map.class,
                    (client, data, ack) -> client.leaveRoom(String.valueOf(data.get("roomId"))));
            server.addEventListener("publisher_post", Map.class, (client, data, ack) -> post(data));
            server.start();
        }
        return url();
    }

    /** The server's URL with a trailing slash (before start: the backend stand-in's, which answers no socket). */
    public static synchronized String url() {
        return server == null ? BackendStandIn.baseUrl() : "http://127.0.0.1:" + server.getConfiguration().getPort() + "/";
    }

    /** The broker's host:port, as hello's amqp_server names it. */
    public static synchronized String amqpServer() {
        return amqpServer;
    }

    /** Drops the members' exchanges and queues (with what they hold) and closes every socket. */
    public static synchronized void reset() throws Exception {
        for (String member : broker == null ? Set.<String>of() : MEMBERS) {
            broker.queueDelete(member + "_queue");
            broker.exchangeDelete(member);
        }
        MEMBERS.clear();
        if (server != null) {
            server.getAllClients().forEach(SocketIOClient::disconnect);
        }
    }

    /** The admin suspended the member: each of their connected apps is told. */
    public static void suspended(String userId) {
        for (SocketIOClient client : clients(userId)) {
            client.sendEvent("suspended", Map.of("userId", userId));
        }
    }

    private static Iterable<SocketIOClient> clients(String userId) {
        return server == null ? Set.of()
                : server.getAllClients().stream().filter(c -> userId.equals(c.get("userId"))).toList();
    }

    /** A member's app logged in on this socket: their apps on other sockets hear which device did (login_check). */
    private static void login(SocketIOClient client, Map<String, Object> data) {
        String userId = String.valueOf(data.get("userId"));
        Map<String, Object> check = new LinkedHashMap<>();
        check.put("userId", userId);
        check.put("deviceToken", String.valueOf(data.get("deviceToken")));
        for (SocketIOClient other : clients(userId)) {
            if (other != client) {
                other.sendEvent("login_check", check);
            }
        }
        client.set("userId", userId);
        MEMBERS.add(userId);
    }

    /** A member entered a room: the messages sent to them there are read, and both members hear of it. */
    private static void join(Map<String, Object> data) {
        String channelId = String.valueOf(data.get("channelId"));
        String userId = String.valueOf(data.get("userId"));
        String maleId = String.valueOf(data.get("maleId"));
        ChatArea.Room room = ChatArea.room(channelId, userId, userId.equals(maleId) ? String.valueOf(data.get("femaleId")) : maleId);
        ChatArea.markRead(channelId, userId);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("channelId", channelId);
        event.put("userId", userId);
        publish(room.maleId, event, "socket_type_join");
        publish(room.femaleId, event, "socket_type_join");
    }

    /** A publisher posted: the apps in the publisher's room, and each subscriber's queue, get the post. */
    private static void post(Map<String, Object> data) {
        String publisherId = String.valueOf(data.get("userId"));
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("userId", publisherId);
        post.put("senderId", publisherId);
        post.put("message", data.get("message"));
        post.put("type", data.get("type"));
        post.put("createdTime", BackendStandIn.now());
        server.getRoomOperations(publisherId + "_room").sendEvent("publisher_post", post);
        for (BackendStandIn.Account account : BackendStandIn.accounts()) {
            if (account.subscribed.contains(publisherId)) {
                publish(account.userId, post, "socket_type_publisher");
            }
        }
    }

    /** Publishes the event to the member's exchange, declared with their queue as RabbitMqClient declares them. */
    private static synchronized void publish(String userId, Map<String, Object> event, String socketType) {
        try {
            Map<String, Object> body = new LinkedHashMap<>(event);
            body.put("socket_type", socketType);
            broker.exchangeDeclare(userId, "fanout", true);
            broker.queueDeclare(userId + "_queue", true, false, false, null);
            broker.queueBind(userId + "_queue", userId, "");
            MEMBERS.add(userId);
            broker.basicPublish(userId, "", null, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
