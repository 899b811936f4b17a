/*
 * Connects to a RabbitMQ broker and consumes messages from a durable queue named after the user,
 * bound to a durable fanout exchange also named after the user, with manual acknowledgement. Each
 * delivery body is parsed as JSON and routed by its socket_type field to a ChatEventType, then
 * passed to every registered MessageListener. Unknown types are only logged. connect() aborts any
 * previous connection before opening a new one, so calling it again replaces the connection.
 * disconnect() closes the channel and the connection and drops all listeners, so listeners must be
 * registered again afterwards.
 */
package app.messaging

import app.log.DebugLogger
import app.model.ChatEventType
import app.pref.AppPrefs
import app.pref.UserPrefs
import session.AppSession
import com.rabbitmq.client.AMQP
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.DefaultConsumer
import com.rabbitmq.client.Envelope
import com.rabbitmq.client.Recoverable
import com.rabbitmq.client.RecoveryListener
import com.rabbitmq.client.ShutdownListener
import com.weltalio.GlobalApplication
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * RabbitMQ 백그라운드 메시지 수신 클라이언트.
 * 수신한 메시지를 리스너들에게 전달.
 */
class RabbitMqClient(
    private val userPref: UserPrefs,
    private val appPref: AppPrefs
) {
    /**
     * Both stay null until connect() succeeds and are replaced on each call, which is why later
     * calls use safe calls.
     */
    private var connection: Connection? = null
    private var channel: Channel? = null
    /**
     * A copy-on-write list lets the consumer thread iterate while other threads add or remove
     * listeners, without a ConcurrentModificationException.
     */
    private var listeners = CopyOnWriteArrayList<MessageListener>()
    /**
     * One factory is reused across connect() calls, and its URI and settings are set again each
     * time.
     */
    private val factory = ConnectionFactory()

    interface MessageListener {
        fun onEvent(type: ChatEventType, json: JSONObject)
    }

    /**
     * This replaces all existing listeners, so at most one listener is registered after the call.
     */
    fun setListener(listener: MessageListener) {
        clearListeners()
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun clearListeners() {
        listeners.clear()
    }

    /**
     * Removes the element equal to the given listener and does nothing when it is absent.
     */
    fun removeListener(listener: MessageListener) {
        val existing = listeners.firstOrNull { it == listener }
        if (existing != null) listeners.remove(existing)
    }

    fun connect() {
        try {
            DebugLogger.instance.logFunction(RabbitMqClient::class.java.simpleName, "connectToRabbitMQ", "Background Mq 연결 시작")
            // For example, user id 42 gives the queue name 42_queue.
            val queueName = userPref.userId+"_queue"

            // amqpKey goes in the user-info part of the URI, before the @ and the broker host.
            factory.setUri("amqp://"+appPref.amqpKey+"@"+appPref.amqpUrl)
            // With recovery on, the client library reopens the connection and channel on its own
            // after a network failure. The listeners registered below only log those events.
            factory.isAutomaticRecoveryEnabled = true //자동 재연결

            DebugLogger.instance.logFunction(RabbitMqClient::class.java.simpleName, "connectToRabbitMQ", "amqp://"+appPref.amqpUrl)


            // Missed heartbeats let the client notice a dead connection, which then starts
            // recovery.
            factory.requestedHeartbeat = 6 //Heartbeat 간격 6초

            // abort() also closes the old connection's channels and stops a dropped one's recovery.
            connection?.abort()
            // If this throws, every later step is skipped through the outer catch.
            connection = factory.newConnection()

            channel = connection?.createChannel()

            // Shutdowns are only logged. isHardError true means the whole connection closed, and
            // false means a channel-level close.
            connection?.addShutdownListener(ShutdownListener { sse ->

                DebugLogger.instance.logFunction(
                    javaClass.simpleName, "connectToRabbitMQ",
                    if (sse.isHardError) "==== connection error ====" else "==== channel error ===="
                )

                DebugLogger.instance.logFunction(
                    RabbitMqClient::class.java.simpleName,
                    "connectToRabbitMQ",
                    "${sse.reason}"
                )
                DebugLogger.instance.logFunction(
                    RabbitMqClient::class.java.simpleName,
                    "connectToRabbitMQ",
                    "${sse.reference}"
                )
                DebugLogger.instance.logFunction(
                    RabbitMqClient::class.java.simpleName,
                    "connectToRabbitMQ",
                    "${sse.message}"
                )
            })

            (channel as Recoverable).addRecoveryListener(object : RecoveryListener {
                // Runs after the client has reopened the channel, and only logs.
                override fun handleRecovery(recoverable: Recoverable) {
                    DebugLogger.instance.logFunction(
                        this@RabbitMqClient.javaClass.simpleName, "connectToRabbitMQ",
                        "Background Mq 연결 완료"
                    )
                }

                override fun handleRecoveryStarted(recoverable: Recoverable) {
                    DebugLogger.instance.logFunction(
                        this@RabbitMqClient.javaClass.simpleName, "connectToRabbitMQ",
                        "Background Mq 연결 시작"
                    )
                }
            })

            // A fanout exchange ignores routing keys, which is why the bind below uses an empty
            // key. Durable means it survives a broker restart.
            channel?.exchangeDeclare(userPref.userId, "fanout", true)//유져 고유번호 교환기 생성
            // The arguments are durable true, exclusive false and autoDelete false, so the queue
            // keeps messages while the app is disconnected.
            channel?.queueDeclare(queueName, true, false, false, null)//큐 생성

            // 요청된 경우 쌓여 있던 메시지를 비움
            if (AppSession.getInstance().shouldPurgeQueue) {
                // The purge runs before the bind and the consumer. The flag is then cleared, so
                // only the first connect after it is set empties the queue.
                channel?.queuePurge(queueName)
                AppSession.getInstance().shouldPurgeQueue = false
            }

            channel?.queueBind(queueName, userPref.userId, "")//큐와 교환기 연결

            // At most 3 unacknowledged deliveries are in flight, and the next one arrives only
            // after handleDelivery acks one.
            channel?.basicQos(3)//한번에 받게될 메세지 개수 지정

            // autoAck is false and the consumer tag is the user id. Deliveries run on the client's
            // consumer thread, so listeners are called off the main thread.
            channel?.basicConsume(queueName, false, userPref.userId, object : DefaultConsumer(channel) {
                override fun handleDelivery(
                    consumerTag: String,
                    envelope: Envelope,
                    properties: AMQP.BasicProperties,
                    body: ByteArray
                ) {
                    super.handleDelivery(consumerTag, envelope, properties, body)
                    val delivery = envelope.deliveryTag
                    DebugLogger.instance.logFunction(
                        this@RabbitMqClient.javaClass.simpleName, "basicConsume",
                        "Background Mq 연결 시작 // listenCnt : " + listeners.size
                    )

                    try {
                        // The body is decoded with the default charset. A body that is not JSON,
                        // or one missing socket_type, throws and is caught below.
                        val json = JSONObject(String(body))
                        if (json.getString("socket_type") == "socket_type_msg") {
                            DebugLogger.instance.logJson(
                                this@RabbitMqClient.javaClass.simpleName,
                                "handleDelivery - SOCKET_TYPE_MSG",
                                json
                            )


                            for (listener in listeners) {
                                listener.onEvent(ChatEventType.MESSAGE, json)
                            }

                        } else if (json.getString("socket_type") == "socket_type_join") {
                            DebugLogger.instance.logJson(
                                this@RabbitMqClient.javaClass.simpleName,
                                "handleDelivery - SOCKET_TYPE_JOIN",
                                json
                            )
                            for (listener in listeners) {
                                listener.onEvent(ChatEventType.JOIN, json)
                            }

                        } else if (json.getString("socket_type") == "socket_type_system") {
                            DebugLogger.instance.logJson(
                                this@RabbitMqClient.javaClass.simpleName,
                                "handleDelivery - SOCKET_TYPE_SYSTEM",
                                json
                            )

                            for (listener in listeners) {
                                listener.onEvent(ChatEventType.SYSTEM, json)
                            }

                        } else if (json.getString("socket_type") == "socket_type_publisher") {

                            // Publisher events get a receiverId and a channelId built as
                            // receiver_sender. For example, user 42 receiving from sender 7 gives
                            // 42_7. A missing senderId throws before any listener is called.
                            json.put("receiverId", userPref.userId)
                            val roomId =
                                userPref.userId + "_" + json.getString("senderId")
                            json.put("channelId", roomId)

                            DebugLogger.instance.logJson(
                                this@RabbitMqClient.javaClass.simpleName,
                                "handleDelivery - SOCKET_TYPE_PUBLISHER",
                                json
                            )
                            for (listener in listeners) {
                                listener.onEvent(ChatEventType.PUBLISHER, json)
                            }

                        } else {
                            DebugLogger.instance.logJson(
                                javaClass.simpleName,
                                "MQ consume handleDelivery not defined",
                                json
                            )
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The ack sits after the try, so the delivery is acknowledged even when
                    // parsing or a listener failed. this.channel is the channel handed to
                    // DefaultConsumer.
                    this.channel.basicAck(delivery, false)
                }
            })
            // Asks the broker to redeliver messages left unacknowledged on this channel.
            channel?.basicRecover()

            // Reached only when the whole setup above succeeded, since any exception jumps
            // straight to the catch.
            if (AppSession.getInstance().pendingData != null) {
                GlobalApplication.Companion.processPendingData()
            }
        } catch (e: Exception) {
            // connect() returns normally even when setup failed, because failures here are only
            // printed.
            e.printStackTrace()
        }

    }

    /**
     * Closes the channel, then the connection, each only if it is still open, and then removes all
     * listeners.
     */
    fun disconnect() {
        if (channel?.isOpen == true) {
            channel!!.close()
        }
        if (connection?.isOpen == true) {
            connection!!.close()
        }
        clearListeners()
        DebugLogger.instance.logFunction("AppRabbitMq", "disconnectRabbitMQ", "연결종료")
    }

}
