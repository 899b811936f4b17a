package app.model

/**
 * The features a free pass opens without pins; key is the name the server lists them under in the
 * free pass's functions (MyData.canUseFreePassFeature) and the item name reported on their use.
 */
enum class CategoryListEvent(val key: String) {
    DetailSearch("detail_search"),
    ProfileDetail("profile_detail"),
    CategoryListMoreLoad("category_list_more_load");

    fun getTitle(): String = key

    fun getValue(): String = key
}
