package com.weltalio.model.home

/**
 * One category tile inside a home category section. Premium tiles also carry their background
 * colour and the pins they cost; selectedCategoryCode is the code shown as chosen in the section.
 */
class InnerCategory {
    var categoryCode: String = ""
    var categorySubCode: String = ""
    var iconImageUrl: String = ""
    var description: String = ""
    var badgeImageUrl: String = ""
    var premium: Boolean = false
    var premiumBackgroundColor: String = ""
    var pin: Int = 0
    var selectedCategoryCode: String = ""
}
