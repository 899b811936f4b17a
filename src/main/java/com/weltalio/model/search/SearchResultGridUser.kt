/*
 * Search result that reports the GRID view type; it is open, so subclasses inherit this type.
 */
package com.weltalio.model.search

import app.adapter.UserSearchAdapter

open class SearchResultGridUser : UserSearch() {
    override fun getSectionType(): UserSearchAdapter.ViewType {
        return UserSearchAdapter.ViewType.GRID
    }
}
