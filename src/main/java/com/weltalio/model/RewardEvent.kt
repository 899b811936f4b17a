package com.weltalio.model

/**
 * One gender's reward event from start-up ("rewardEvent" → "male" / "female"): whether it is
 * running, and the pins it gives.
 */
class RewardEvent {
    var isDoing = false
    var pin = 0
}
