package com.weltalio.model.category;

import app.model.MemberCategorySectionType;

/** One row of a member category list: a user or the row that loads more. */
public abstract class MemberCategory {

    public abstract MemberCategorySectionType getSectionType();
}
