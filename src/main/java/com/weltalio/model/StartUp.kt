package com.weltalio.model

/**
 * What the start-up call hands the app for the session, kept in AppPrefs (as JSON): the star
 * packages on sale, the words and ids that chat and profiles refuse, the masters' ids, the longest
 * voice recording allowed, the chat notices per language for men and for women, and two switches
 * (real-name certification through PASS, the customer-service chat as a web page).
 */
class StartUp {
    val purchaseStartData = ArrayList<PurchaseStar>()
    val restrictWords = ArrayList<String>()
    val chattingRestrictWordMale = ArrayList<String>()
    val chattingRestrictWordFemale = ArrayList<String>()
    val restrictIds = ArrayList<String>()
    val masterIds = ArrayList<String>()
    var restrictMaxSecond = 0

    /** The reward event for men and for women. */
    var rewardEventMale = RewardEvent()
    var rewardEventFemale = RewardEvent()

    /** Chat notices keyed by language. */
    val chatMessageMale = HashMap<String, ChatNotice>()
    val chatMessageFemale = HashMap<String, ChatNotice>()

    var needPassCertification = false
    var goToCsChatWEB = false
}
