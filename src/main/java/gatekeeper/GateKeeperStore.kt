/*
 * Keeps gate keepers per app id in concurrent in-memory maps; each set call replaces that app's
 * whole collection.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {

    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Returns a snapshot list, or null for an unknown app.
        return gateKeepersByApp[appId]?.values?.toList()
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepers = ConcurrentHashMap<String, GateKeeper>().apply {
            gateKeeperList.forEach {
                // When names repeat, the last one wins.
                put(it.name, it)
            }
        }
        gateKeepersByApp[appId] = gateKeepers
    }

}
