/*
 * Types the home list as an ArrayList of RenewHomeResponseItem, so a top-level array of items maps
 * straight onto it.
 */
package com.weltalio.model.response

/**
 * 홈 리스트
 *
 *
 * JsonArray 타입으로 온다.
 * 공통으로 보유하는 section, section_type 으로 분류해준다.
 */
class RenewHomeResponse : ArrayList<RenewHomeResponseItem>() {
    /**
     * Each override here only calls super, so behavior matches a plain ArrayList.
     */
    override val size: Int
        get() = super.size

    /**
     * Matching relies on equals, which RenewHomeResponseItem does not override, so only the same
     * instance matches.
     */
    override fun contains(element: RenewHomeResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: RenewHomeResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: RenewHomeResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: RenewHomeResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): RenewHomeResponseItem {
        return super.removeAt(index)
    }
}
