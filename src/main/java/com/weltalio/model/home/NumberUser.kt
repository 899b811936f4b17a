package com.weltalio.model.home

/**
 * A home user shown as a numbered profile cell; the cell shows the user's profile image. A
 * countNumber above zero makes it the cell counting the users left out of the row.
 */
class NumberUser(val user: User) {
    val profileImageUrl: String
        get() = user.profileImageUrl
    var countNumber: Int = 0
    var profileModuleNumber: ProfileModuleNumber? = null
}
