/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and turns data payloads into
 * system notifications. onMessageReceived logs the data map and drops uninstall-tracking pings. It
 * then builds an Fcm by a JSON round trip of the map, lets a link in the hackle entry override its
 * type and url, and stops when the notification preference is off. buildNotification fills a
 * high-priority builder whose tap opens MainActivity when a user is signed in, or SplashActivity
 * otherwise. An optional image is fetched synchronously as a big picture before the notification
 * is posted on the channel that onCreate registers.
 */
package com.weltalio.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import com.weltalio.model.Fcm
import com.weltalio.model.Hackle
import com.weltalio.ui.activity.SplashActivity
import app.log.DebugLogger
import common.DeepLinkParser
import org.greenrobot.eventbus.EventBus
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.network.RefreshEvent
import kr.co.weltalio.amasia.util.AmasiaPreferences
import app.log.Logger
import app.model.DeepLinkType
import app.model.TabType
import app.pref.AppPrefs

class BaseFirebaseMessagingService : FirebaseMessagingService() {

    private val service = this

    /**
     * Title falls back to the app name and text falls back to fcm.message when the body is empty.
     * The whole Fcm rides in the "fcm" extra of the tap intent, so the opened activity can route
     * it.
     */
    private fun buildNotification(fcm: Fcm): NotificationCompat.Builder =
        NotificationCompat.Builder(service, CHANNEL_ID).apply {
            setSmallIcon(R.mipmap.statusbar_noti_icon)
            color = ContextCompat.getColor(service, R.color.maincolor)
            setContentTitle(if (fcm.title.isNullOrEmpty()) getString(R.string.app_name) else fcm.title.toString())
            setContentText(if (fcm.body.isNullOrEmpty()) fcm.message else fcm.body.toString())
            setAutoCancel(true)
            setLights(ContextCompat.getColor(service, R.color.maincolor), 3000, 3000)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            priority = NotificationCompat.PRIORITY_HIGH
            setVibrate(longArrayOf(0, 500))

            val application = GlobalApplication
            val intent: Intent
            if (application.currentUser() != null) {
                intent = Intent(this@BaseFirebaseMessagingService, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("fcm", fcm)
            } else {
                intent = Intent(this@BaseFirebaseMessagingService, SplashActivity::class.java)
                intent.putExtra("fcm", fcm)
            }

            // A side effect of building: while the app is in the foreground, a message with a
            // sender asks any EventBus subscriber to refresh the channel list tab.
            if (application.isForeground() && fcm.senderId != null) {
                EventBus.getDefault().post(RefreshEvent(TabType.CHANNEL_LIST))
            }

            // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
            // PendingIntent slot, and its extras are replaced by the latest message's.
            setContentIntent(
                PendingIntent.getActivity(
                this@BaseFirebaseMessagingService,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }

    override fun onCreate() {
        super.onCreate()
        // Since API 26 a notification shows only on a channel that the app has created.
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
        )
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val extra = message.data
        DebugLogger.logMessage(BaseFirebaseMessagingService::class.java.simpleName, "onMessageReceived", Gson().toJson(extra).toString())
        // Messages carrying this key end here with no notification.
        if (message.data.containsKey("af-uinstall-tracking")) return

        // The "hackle" entry holds a JSON string of Hackle
        val hackle: Hackle? = Gson().fromJson(extra["hackle"], Hackle::class.java)

        val fcmJson: String = Gson().toJson(extra)
        val fcm = Gson().fromJson(fcmJson, Fcm::class.java)

        // When the hackle link is present, the parsed deep link type and its string replace
        // whatever type and url the payload itself carried.
        if (hackle != null && !hackle.link.isNullOrBlank()) {
            val pair = DeepLinkParser.parse(hackle.link)
            val deepLinkType = pair.first as DeepLinkType
            val deepLinkStr = pair.second as String

            fcm.type = deepLinkType.getKey()
            fcm.url = deepLinkStr
        }

        DebugLogger.logMessage(BaseFirebaseMessagingService::class.java.simpleName, "onMessageReceived", fcm.toString())

        AmasiaPreferences.getInstance().initialize(service)
        // Stored Amasia preferences must be initialized with this context before the flag is read;
        // with the flag off, nothing is shown.
        if (!AmasiaPreferences.getInstance().getBoolean("PREF_NOTI_ON_")) {
            return
        }

        val nm = getSystemService(NotificationManager::class.java)
        val notificationBuilder = buildNotification(fcm!!)
        val image = fcm.image?.takeUnless { it.isBlank() }
        image?.let {
            DebugLogger.logMessage(BaseFirebaseMessagingService::class.java.simpleName, "onMessageReceived", "image: $image")
            runCatching {
                // submit().get() blocks this thread until the download ends. Any failure is only
                // logged, and the notification is still posted without the big picture.
                val pendingTask: Bitmap = Glide.with(baseContext)
                    .asBitmap()
                    .load(image)
                    .submit()
                    .get()
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(pendingTask))
            }.onFailure {
                Logger.logError(it)
            }
        }
        // A fixed id of 0 means each new notification replaces the one still shown.
        nm.notify(0, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The new token is kept locally and also handed to AppsFlyer for uninstall measurement.
        AppPrefs(service).deviceToken = token
        AppsFlyerLib.getInstance().updateServerUninstallToken(application, token)
    }

    companion object {
        const val CHANNEL_ID = "channel"
    }
}
