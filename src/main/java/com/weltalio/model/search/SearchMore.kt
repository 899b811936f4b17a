/*
 * Search item shown by UserSearchAdapter as a MORE row, with extra mutable fields that default to
 * zero or empty values alongside the inherited user data.
 */
package com.weltalio.model.search

import app.adapter.UserSearchAdapter

class SearchMore : UserSearch() {
    var pin: Int = 0
    var nationalCode: String = ""
    var age: Int = 0
    var offset: Int = 0
    var style: List<String> = arrayListOf()
    var searchTime: String = ""
    var title: String = ""
    var iconUrl: String = ""

    override fun getSectionType(): UserSearchAdapter.ViewType {
        return UserSearchAdapter.ViewType.MORE
    }
}
