package base

/** Common base of the items that the list adapters hold (home sections, users, my-info rows, ...). */
open class PlaceholderItem
