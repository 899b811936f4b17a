// Stand-in for the Hackle SDK's user property operations (io.hackle:hackle-android-sdk, not served
// by the registry).
package io.hackle.sdk.common

class PropertyOperations private constructor(val properties: Map<String, Any?>) {

    class Builder {
        private val properties = mutableMapOf<String, Any?>()

        fun set(key: String, value: Any?) = apply { properties[key] = value }

        fun build() = PropertyOperations(properties.toMap())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
