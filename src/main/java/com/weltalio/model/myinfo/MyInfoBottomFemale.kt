/*
 * My-info item that reports ItemViewType.BottomFemale and holds optional MyData, which stays null
 * until assigned.
 */
package com.weltalio.model.myinfo

import app.model.ItemViewType
import com.weltalio.model.MyData

class MyInfoBottomFemale : MyInfo() {
    var myData: MyData? = null
    override val sectionType: ItemViewType
        get() = ItemViewType.BottomFemale
}
