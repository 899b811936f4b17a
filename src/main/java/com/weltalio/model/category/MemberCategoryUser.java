/*
 * Wraps one home User as a list row. getSectionType always answers USER, so the list can tell it
 * apart from the load-more row.
 */
package com.weltalio.model.category;

import app.model.MemberCategorySectionType;
import com.weltalio.model.home.User;

/** A user row of a member category list. */
public class MemberCategoryUser extends MemberCategory {
    private User user;

    @Override
    public MemberCategorySectionType getSectionType() {
        return MemberCategorySectionType.USER;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
