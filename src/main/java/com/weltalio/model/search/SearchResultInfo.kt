/*
 * Search result that reports the INFO view type, with an age, a national name and two mutable
 * string lists that start empty.
 */
package com.weltalio.model.search

import app.adapter.UserSearchAdapter

open class SearchResultInfo : UserSearch() {
    var age: Int = 0
    var nationalName: String = ""
    var styleList: MutableList<String> = arrayListOf()
    var returnListFromServer: MutableList<String> = arrayListOf()

    override fun getSectionType(): UserSearchAdapter.ViewType {
        return UserSearchAdapter.ViewType.INFO
    }
}
