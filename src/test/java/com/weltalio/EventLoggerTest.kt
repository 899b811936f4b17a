/*
 * Checks two things about analytics. First, the sign-in and a server-queued event push reach
 * HackleApp's tracked events and the tracking endpoints on BackendStandIn. Second,
 * DeprecatedEventFilter removes deprecated events and parameters, but only after enable. The first
 * test goes through a full openMain. The second test writes the deprecation JSON keyed by the
 * package name and then calls the filter directly.
 */
package com.weltalio

import app.HostDevice
import app.analytics.DeprecatedEventFilter
import backend.BackendStandIn
import backend.TrackingArea
import io.hackle.android.HackleApp
import k1.u_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import s0.d_2

/** Analytics (job 79): the events the app logs reach their loggers, and the tracking endpoints hear of them. */
@RunWith(RobolectricTestRunner::class)
class EventLoggerTest {

    @Before
    fun pointAtStandIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "F")
    }

    @After
    fun stop() {
        HostDevice.closeScreens()
        BackendStandIn.stop()
    }


    @Test
    fun signInAndTheServersEventPushReachTheAnalytics() {
        // The recorded event list is cleared so events from earlier tests are not counted.
        HackleApp.trackedEvents.clear()
        // The event push is queued before the app signs in, so the sign-in flow is what picks it
        // up.
        TrackingArea.addEventPush("mina", "spring_event", "e1")
        HostDevice.openMain("mina", "secret1")

        // waitFor returns the first non-null value of its block, and the !! fails the test if none
        // comes.
        val signIn = HostDevice.waitFor { HackleApp.trackedEvents.firstOrNull { it.key == "signin_f" } }!!
        assertEquals("mina", signIn.properties["userId"])
        assertEquals("e1", HostDevice.waitFor { TrackingArea.logs("mina", "appsflyerEventJoin").firstOrNull() }!!["eventId"])
        // Once it has been joined and reported, the queued event push is gone from the backend.
        assertNull(TrackingArea.eventPush("mina"))
    }

    @Test
    fun deprecatedEventsAndParametersAreFilteredOnceEnabled() {
        val app = RuntimeEnvironment.getApplication()
        // In the stored JSON, old_event is marked as a deprecated event, and signin_f has "age"
        // listed as a deprecated parameter.
        u_2.store(app.packageName, """{"old_event":{"is_deprecated_event":true},"signin_f":{"deprecated_param":["age"]}}""")
        val params: MutableMap<String, Any?> = mutableMapOf("age" to 20, "userId" to "mina")
        val events = mutableListOf(d_2("old_event", null), d_2("signin_f", null))
        DeprecatedEventFilter.filterParams(params, "signin_f")
        // Before enable, the filter leaves both parameters in place.
        assertEquals(2, params.size)

        DeprecatedEventFilter.enable()
        DeprecatedEventFilter.filterParams(params, "signin_f")
        DeprecatedEventFilter.filterEvents(events)
        // After enable, "age" is removed from the map in place and old_event is dropped from the
        // list, while signin_f stays.
        assertEquals(mapOf("userId" to "mina"), params)
        assertEquals(listOf("signin_f"), events.map { it.f() })
    }
}
