/*
 * Serializable base for search items, built on User; each subclass picks its adapter row by
 * overriding getSectionType.
 */
package com.weltalio.model.search

import app.adapter.UserSearchAdapter
import com.weltalio.model.home.User
import kr.co.weltalio.amasia.util.Grade
import java.io.Serializable

open class UserSearch : User(), Serializable {

    /**
     * Set to NONE and never changed, so a subclass that does not override getSectionType reports
     * NONE.
     */
    private val sectionType: UserSearchAdapter.ViewType = UserSearchAdapter.ViewType.NONE

    open fun getSectionType(): UserSearchAdapter.ViewType {
        return sectionType
    }

    var lastLoggedInTime: Long = 0
    var grade:Grade = Grade.GRADE1
    var location = ""
}
