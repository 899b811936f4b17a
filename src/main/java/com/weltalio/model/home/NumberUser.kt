package com.weltalio.model.home

/** A home user shown as a numbered profile cell; the cell shows the user's profile image. */
class NumberUser(val user: User) {
    val profileImageUrl: String
        get() = user.profileImageUrl
}
