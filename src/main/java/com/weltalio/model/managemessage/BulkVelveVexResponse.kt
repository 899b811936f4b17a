/*
 * List of VelveVexResponse entries where each override only forwards to ArrayList, so it behaves
 * exactly like ArrayList<VelveVexResponse>.
 */
package com.weltalio.model.managemessage

class BulkVelveVexResponse : ArrayList<VelveVexResponse>() {
    /**
     * contains, indexOf, lastIndexOf and remove match entries by data-class equality, so two
     * entries with equal id and message count as the same.
     */
    override fun contains(element: VelveVexResponse): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: VelveVexResponse): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: VelveVexResponse): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): VelveVexResponse {
        return super.removeAt(index)
    }

    override fun remove(element: VelveVexResponse): Boolean {
        return super.remove(element)
    }
}
