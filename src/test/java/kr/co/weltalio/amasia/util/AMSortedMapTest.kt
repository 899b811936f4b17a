package kr.co.weltalio.amasia.util

import org.junit.Assert.assertEquals
import org.junit.Test

class AMSortedMapTest {

    @Test
    fun groupsValuesUnderKeysInFirstPutOrder() {
        val map = AMSortedMap<String, Int>()
        map.put("b", 1)
        map.put("a", 2)
        map.put("b", 3)
        assertEquals(2, map.keySize())
        assertEquals("b", map.getKey(0))
        assertEquals(listOf(1, 3), map.getValuesByIndex(0))
        assertEquals(listOf(2), map.getValuesByKey("a"))
        map.reversValues()
        assertEquals(listOf(3, 1), map.getValuesByKey("b"))
        map.clear()
        assertEquals(0, map.keySize())
    }
}
