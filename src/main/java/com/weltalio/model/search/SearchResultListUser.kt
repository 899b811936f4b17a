/*
 * Search result that reports the LIST view type to UserSearchAdapter; unlike the grid variant, it
 * is final.
 */
package com.weltalio.model.search

import app.adapter.UserSearchAdapter

class SearchResultListUser : UserSearch() {
    override fun getSectionType(): UserSearchAdapter.ViewType {
        return UserSearchAdapter.ViewType.LIST
    }
}
