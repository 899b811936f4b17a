/*
 * Removes analytics events and event parameters that a settings JSON marks as deprecated. enable
 * turns filtering on and calls loadRules. loadRules reads the JSON: an event flagged
 * "is_deprecated_event" joins a set of names to drop, and any other event becomes a rule listing
 * parameter names to strip. filterEvents removes whole events by name, and filterParams deletes
 * listed keys from one event's parameter map. Both filters do nothing until enable has run, and
 * every entry point returns early once CrashGuard reports this class.
 */
package app.analytics

import k1.p0_2
import k1.u_2
import org.json.JSONObject
import app.guard.CrashGuard
import r0.w_2
import s0.d_2

object DeprecatedEventFilter {
    private var enabled = false

    /**
     * Names of events that filterEvents drops entirely. Names are only ever added, so a reload
     * keeps the names from earlier loads.
     */
    private val deprecatedEventNames: HashSet<String> = hashSetOf()

    /**
     * Per-event parameter lists used by filterParams. The list is cleared and refilled on each
     * load that gets as far as parsing the JSON.
     */
    private val deprecatedRules = mutableListOf<DeprecatedRule>()

    @JvmStatic
    fun enable() {
        // When CrashGuard.isReported says true, every entry point returns with no effect.
        // Throwables go to CrashGuard.report rather than to the caller.
        if (CrashGuard.isReported(DeprecatedEventFilter::class.java)) {
            return
        }

        try  {
            // Set before loading, so the filters are active even when loadRules returns early.
            // With nothing loaded they remove nothing.
            enabled = true

            loadRules()
        } catch(t: Throwable) {
            CrashGuard.report(t, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * Synchronized so that two loads cannot interleave their clear and add steps on the rule list.
     */
    @Synchronized
    private fun loadRules() {
        if (CrashGuard.isReported(this)) {
            return
        }

        try {
            val application = w_2.m()

            val settings = u_2.n(
                application,
                false
            )

            if(settings == null) {
                return
            }

            val eventsJsonString = settings.g()

            val eventsJson =
                if (eventsJsonString != null && eventsJsonString.isNotEmpty()) {
                    JSONObject(eventsJsonString)
                } else {
                    return
                }

            // The list is cleared only after the JSON parses, so missing or empty settings leave
            // the previous rules in place.
            deprecatedRules.clear()

            for (key in eventsJson.keys()) {
                val event = eventsJson.getJSONObject(key)

                if (event == null) {
                    continue
                }

                // Example: {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} drops
                // every "a" event and removes parameter x from "b". An entry with neither field
                // still gets a rule, but its empty list removes nothing.
                if (event.optBoolean("is_deprecated_event")) {
                    deprecatedEventNames.add(key)
                } else {
                    val params = event.optJSONArray("deprecated_param")
                    deprecatedRules.add(
                        DeprecatedRule(key, mutableListOf()).apply {
                            if (params != null) {
                                deprecateParams = p0_2.m(params)
                            }
                        }
                    )
                }
            }
        } catch(ignored: Exception) {
        } catch(t: Throwable) {
            CrashGuard.report(t, this)
        }
    }

    @JvmStatic
    fun filterParams(parameters: MutableMap<String, Any?>, eventName: String) {
        if (CrashGuard.isReported(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            // Keys are copied first, so removing entries from parameters does not change the
            // collection being looped over.
            val paramKeys = parameters.keys.toMutableList()

            // The loop walks a copy, not the list that loadRules clears and refills.
            val rules = ArrayList(deprecatedRules)

            for (rule in rules) {
                if (rule.eventName != eventName) {
                    continue
                }

                for(key in paramKeys) {
                    if(rule.deprecateParams.contains(key)) {
                        parameters.remove(key)
                    }
                }
            }
        } catch(t: Throwable) {
            CrashGuard.report(t, DeprecatedEventFilter::class.java)
        }
    }

    @JvmStatic
    fun filterEvents(events: MutableList<d_2>) {
        if (CrashGuard.isReported(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            // An explicit iterator is used so that removing an event mid-walk goes through
            // it.remove(). Removing directly from events during a for loop would throw
            // ConcurrentModificationException.
            val it = events.iterator()

            while (it.hasNext()) {
                val event = it.next()

                if (deprecatedEventNames.contains(event.f())) {
                    it.remove()
                }
            }
        } catch (t: Throwable) {
            CrashGuard.report(t, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * deprecateParams is a var so that loadRules can replace the initial empty list with the
     * parsed names.
     */
    class DeprecatedRule(
        val eventName: String,
        var deprecateParams: List<String>
    )

}
