/*
 * Extends HomeResponse with daily reward pin counts for the day, the next grade and the total,
 * each defaulting to 0. It also maps its own serverTime field.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as c_2

class DailyRewardResponse : HomeResponse() {


    @c_2("dayPin")
    var dayPin: Int = 0
        private set

    @c_2("nextGradePin")
    var nextGradePin: Int = 0
        private set

    @c_2("totalPin")
    var totalPin: Int = 0
        private set

    @c_2("serverTime")
    val serverTime: String = ""

}
