/*
 * Firebase Remote Config helpers: an extension on the aliased Firebase object that returns the
 * shared instance, and a builder DSL that produces settings.
 */
package app.remoteconfig

import com.google.firebase.Firebase as a_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as m_2

fun a_2.remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: m_2.Builder.() -> Unit): m_2 {
    return m_2.Builder().apply(init).build()
}
