package app.remoteconfig

import c6.a_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import g6.m_2

/**
 * The receiver is not used; every call returns the shared default FirebaseRemoteConfig instance.
 */
fun a_2.remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: m_2.b.() -> Unit): m_2 {
    return m_2.b().apply(init).c()
}
