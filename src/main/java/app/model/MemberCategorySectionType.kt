package app.model

/** The row kinds of a member category list; MemberCategoryAdapter uses the ordinal as view type. */
enum class MemberCategorySectionType {
    USER,
    MORE
}
