package com.weltalio.model

/** Today's check-in reward; a dayPin of 0 means there was none today. */
class DailyReward {
    var dayPin: Int = 0
    var totalPin: Int = 0
    var nextGradePin: Int = 0
    var serverTime: String = ""
}
