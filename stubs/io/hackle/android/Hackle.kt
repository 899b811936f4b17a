// Stand-in for the Hackle Android SDK (io.hackle:hackle-android-sdk, not served by the registry):
// an analytics and experiment service that is not rebuilt here. It keeps the signed-in user, the
// user properties and the tracked events in memory, and sends nothing.
package io.hackle.android

import io.hackle.sdk.common.Event
import io.hackle.sdk.common.PropertyOperations

object Hackle

val Hackle.app: HackleApp
    get() = HackleApp

object HackleApp {
    var userId: String? = null
        private set
    val userProperties = mutableMapOf<String, Any?>()
    val trackedEvents = mutableListOf<Event>()

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun updateUserProperties(operations: PropertyOperations) {
        userProperties.putAll(operations.properties)
    }

    fun resetUser() {
        userId = null
        userProperties.clear()
    }

    fun track(event: Event) {
        trackedEvents.add(event)
    }
}
