// Stand-in for the Hackle SDK's event type (io.hackle:hackle-android-sdk, not served by the registry).
package io.hackle.sdk.common

class Event private constructor(val key: String, val properties: Map<String, Any?>) {

    class Builder(private val key: String) {
        private val properties = mutableMapOf<String, Any?>()

        fun properties(properties: Map<String, Any?>) = apply { this.properties.putAll(properties) }

        fun build() = Event(key, properties.toMap())
    }

    companion object {
        @JvmStatic
        fun builder(key: String) = Builder(key)
    }
}
