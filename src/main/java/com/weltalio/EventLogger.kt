/*
 * Sends the app's analytics events to three tracking services, AppsFlyer, Firebase Analytics and
 * Hackle, from one singleton object. Each public method starts from a freshly built map of the
 * current user's common properties, adds its own event-specific keys, and passes the result to
 * each service that event goes to. The AppsFlyer and Hackle calls take the map directly, while
 * Firebase gets it converted to a Bundle. The object's fields are created when it is first used,
 * so the application must already be available by then.
 */
package com.weltalio

import androidx.core.os.bundleOf
import session.AppSession
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.Brand
import io.hackle.android.Hackle
import io.hackle.android.app
import io.hackle.sdk.common.Event
import kr.co.weltalio.amasia.util.Gender
import app.pref.UserPrefs
import s0.ReferralTracker

object EventLogger {

    /**
     * Exposes the singleton as a static field, so Java callers can write EventLogger.instance
     * instead of EventLogger.INSTANCE.
     */
    @JvmField
    val instance: EventLogger = this

    /**
     * Created when the object is first touched; the !! throws if GlobalApplication has no
     * application yet, so no method here may run before it does.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApplication.application()!!)
    private val appContext = GlobalApplication.context()

    /**
     * Builds a new HashMap on every call and reads the session and preferences again each time, so
     * values reflect the moment of the call and callers may freely add keys to the result. With no
     * logged-in user, userId, age and country become empty strings, but gender becomes the text
     * "null", because toString on a null value yields that string.
     */
    private fun commonProperties(): MutableMap<String,Any> {
        return  HashMap<String,Any>().apply {
            put("userId", AppSession.session().user?.userId?:"")
            put("gender",AppSession.session().user?.gender.toString())
            put("age", AppSession.session().user?.age ?: "")
            put("country", AppSession.session().user?.country ?: "")
            // Opens UserPrefs again on every call rather than caching it, so a pin count changed
            // elsewhere shows up in the next event.
            put("pincount", UserPrefs(appContext).userPinCount)
        }
    }

    /**
     * The three followee keys are added to the same map that all three services receive, so each
     * service sees identical properties.
     */
    fun trackAddLike(id: String,age: Int,country: String) {
        commonProperties().apply {
            put("followeeId",id)
            put("followeeAge",age)
            put("followeeCountry",country)
            AppsFlyerLib.getInstance().logEvent( appContext,"addLike",this)
            // Spreading the map's entries as pairs into bundleOf builds the Bundle Firebase
            // expects; the same idiom is used in every Firebase call below.
            firebaseAnalytics.logEvent("addLike",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("addLike").properties(this).build())
        }
    }

    /**
     * Notifies the referral tracker first, then sends AppsFlyer both its standard registration
     * event and the custom signup_f event. Each AppsFlyer and Hackle call builds its own property
     * map.
     */
    fun trackSignupF() {
        ReferralTracker.getInstance(appContext).logEvent("signup_f")
        AppsFlyerLib.getInstance().logEvent(appContext,"af_complete_registration", commonProperties())
        AppsFlyerLib.getInstance().logEvent( appContext,"signup_f", commonProperties())
        // A single Bundle serves both Firebase events, the shared "signup" and the gender-specific
        // "signup_f", so the two carry the same values.
        val bundle = bundleOf(*commonProperties().toList().toTypedArray())
        firebaseAnalytics.logEvent("signup",bundle)
        firebaseAnalytics.logEvent("signup_f",bundle)
        Hackle.app.track(Event.builder("signup_f").properties(commonProperties()).build())
    }

    /**
     * Mirrors trackSignupF with the "_m" names; the generic "signup" and af_complete_registration
     * events are shared, so together they count both variants.
     */
    fun trackSignupM() {
        ReferralTracker.getInstance(appContext).logEvent("signup_m")
        AppsFlyerLib.getInstance().logEvent( appContext,"af_complete_registration", commonProperties())
        AppsFlyerLib.getInstance().logEvent( appContext,"signup_m", commonProperties())
        val bundle = bundleOf(*commonProperties().toList().toTypedArray())
        firebaseAnalytics.logEvent("signup",bundle)
        firebaseAnalytics.logEvent("signup_m",bundle)
        Hackle.app.track(Event.builder("signup_m").properties(commonProperties()).build())
    }

    /**
     * Sends only to AppsFlyer and, conditionally, Hackle; Firebase does not get this event.
     */
    fun trackExitClick() {
        commonProperties().apply {
            AppsFlyerLib.getInstance().logEvent( appContext,"exit-click", this)
            val event = Event.builder("exit-click").properties(this).build()
            // Hackle gets the event only when the DAYTALK brand's value is "yeobo"; any other
            // value sends it to AppsFlyer alone.
            if (Brand.DAYTALK.value == "yeobo")  Hackle.app.track(event)
        }
    }

    /**
     * Goes to AppsFlyer and Hackle only, with no Firebase call.
     */
    fun logBlockUser() {
        commonProperties().apply {
            AppsFlyerLib.getInstance().logEvent(appContext, "block-user", this)
            Hackle.app.track(Event.builder("block-user").properties(this).build())
        }
    }

    /**
     * Like logBlockUser, reaches AppsFlyer and Hackle but not Firebase.
     */
    fun trackExitView() {
        commonProperties().apply {
            AppsFlyerLib.getInstance().logEvent( appContext,"exit-view", this)
            Hackle.app.track(Event.builder("exit-view").properties(this).build())
        }
    }

    /**
     * Sends AppsFlyer the standard af_login event as well as signin_f, so login totals span both
     * variants while the suffixed name tells them apart.
     */
    fun trackSigninF() {
        AppsFlyerLib.getInstance().logEvent( appContext,"af_login", commonProperties())
        AppsFlyerLib.getInstance().logEvent( appContext,"signin_f", commonProperties())
        firebaseAnalytics.logEvent("signin_f",bundleOf(*commonProperties().toList().toTypedArray()))
        Hackle.app.track(Event.builder("signin_f").properties(commonProperties()).build())
    }

    fun trackSigninM() {
        AppsFlyerLib.getInstance().logEvent( appContext,"af_login", commonProperties())
        AppsFlyerLib.getInstance().logEvent( appContext,"signin_m", commonProperties())
        firebaseAnalytics.logEvent("signin_m",bundleOf(*commonProperties().toList().toTypedArray()))
        Hackle.app.track(Event.builder("signin_m").properties(commonProperties()).build())
    }

    /**
     * The plain "logout" AppsFlyer event is shared with trackLogoutM; only the suffixed name goes
     * to Firebase and Hackle.
     */
    fun trackLogoutF() {
        AppsFlyerLib.getInstance().logEvent( appContext,"logout", commonProperties())
        AppsFlyerLib.getInstance().logEvent( appContext,"logout_f", commonProperties())
        firebaseAnalytics.logEvent("logout_f",bundleOf(*commonProperties().toList().toTypedArray()))
        Hackle.app.track(Event.builder("logout_f").properties(commonProperties()).build())
    }

    fun trackLogoutM() {
        AppsFlyerLib.getInstance().logEvent( appContext,"logout", commonProperties())
        AppsFlyerLib.getInstance().logEvent( appContext,"logout_m", commonProperties())
        firebaseAnalytics.logEvent("logout_m",bundleOf(*commonProperties().toList().toTypedArray()))
        Hackle.app.track(Event.builder("logout_m").properties(commonProperties()).build())
    }

    /**
     * Same pattern as logout: a shared AppsFlyer "deactivate" event plus a suffixed one for each
     * service.
     */
    fun trackDeactivateF() {
        AppsFlyerLib.getInstance().logEvent( appContext,"deactivate", commonProperties())
        AppsFlyerLib.getInstance().logEvent( appContext,"deactivate_f", commonProperties())
        firebaseAnalytics.logEvent("deactivate_f",bundleOf(*commonProperties().toList().toTypedArray()))
        Hackle.app.track(Event.builder("deactivate_f").properties(commonProperties()).build())
    }

    fun trackDeactivateM() {
        AppsFlyerLib.getInstance().logEvent( appContext,"deactivate", commonProperties())
        AppsFlyerLib.getInstance().logEvent( appContext,"deactivate_m", commonProperties())
        firebaseAnalytics.logEvent("deactivate_m",bundleOf(*commonProperties().toList().toTypedArray()))
        Hackle.app.track(Event.builder("deactivate_m").properties(commonProperties()).build())
    }

    /**
     * Reuses one map for all three services, and unlike the sign-in methods sends no standard
     * AppsFlyer event.
     */
    fun trackOpenChatroom() {
        commonProperties().apply {
            AppsFlyerLib.getInstance().logEvent( appContext,"open_chatroom", this)
            firebaseAnalytics.logEvent("open_chatroom",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("open_chatroom").properties(this).build())
        }
    }

    fun trackSendEmoticon() {
        commonProperties().apply {
            AppsFlyerLib.getInstance().logEvent( appContext,"send_emoticon", this)
            firebaseAnalytics.logEvent("send_emoticon",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("send_emoticon").properties(this).build())
        }
    }

    fun trackSendVoiceMessage() {
        commonProperties().apply {
            AppsFlyerLib.getInstance().logEvent( appContext,"sendvoicemessage", this)
            firebaseAnalytics.logEvent("sendvoicemessage",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("sendvoicemessage").properties(this).build())
        }
    }

    fun trackPlayVoice() {
        commonProperties().apply {
            AppsFlyerLib.getInstance().logEvent( appContext,"playvoice", this)
            firebaseAnalytics.logEvent("playvoice",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("playvoice").properties(this).build())
        }
    }

    fun trackViewBackgroundProfile() {
        commonProperties().apply {
            AppsFlyerLib.getInstance().logEvent( appContext,"view_backgroundprofile", this)
            firebaseAnalytics.logEvent("view_backgroundprofile",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("view_backgroundprofile").properties(this).build())
        }
    }

    fun trackViewProfileImg() {
        commonProperties().apply {
            AppsFlyerLib.getInstance().logEvent( appContext,"view_profileimg", this)
            firebaseAnalytics.logEvent("view_profileimg",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("view_profileimg").properties(this).build())
        }
    }

    fun trackPurchaseMoreProfile() {
        commonProperties().apply {
            AppsFlyerLib.getInstance().logEvent( appContext,"purchase_moreprofile", this)
            firebaseAnalytics.logEvent("purchase_moreprofile",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("purchase_moreprofile").properties(this).build())
        }
    }

    /**
     * The target's Gender is stored as the object itself, while the common "gender" key holds its
     * string form, so the two keys can differ in type.
     */
    fun trackVisitProfileF(targetId: String, targetGender: Gender, targetAge: Int, targetCountry: String) {
        commonProperties().apply {
            put("profileId", targetId)
            put("profileGender", targetGender)
            put("profileAge", targetAge)
            put("profileCountry", targetCountry)
            AppsFlyerLib.getInstance().logEvent( appContext,"visitProfile_f", this)
            firebaseAnalytics.logEvent("visitProfile_f",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("visitProfile_f").properties(this).build())
        }
    }

    /**
     * Identical to trackVisitProfileF except for the event name "visitProfile_m".
     */
    fun trackVisitProfileM(targetId: String, targetGender: Gender, targetAge: Int, targetCountry: String) {
        commonProperties().apply {
            put("profileId", targetId)
            put("profileGender", targetGender)
            put("profileAge", targetAge)
            put("profileCountry", targetCountry)
            AppsFlyerLib.getInstance().logEvent( appContext,"visitProfile_m", this)
            firebaseAnalytics.logEvent("visitProfile_m",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("visitProfile_m").properties(this).build())
        }
    }

    /**
     * Six publisher and subscription keys are added on top of the common set; for example, pin 30
     * and days 7 become "pin"=30 and "days"=7 beside "pincount", which still holds the user's own
     * stored count.
     */
    fun trackRenewSubscription(pin: Int, days: Int, publisherId: String, publisherGender: Gender, publisherAge: Int, publisherCountry:String) {
        commonProperties().apply {
            put("pin", pin)
            put("days", days)
            put("publisherId", publisherId)
            put("publisherGender", publisherGender)
            put("publisherAge", publisherAge)
            put("publisherCountry", publisherCountry)
            AppsFlyerLib.getInstance().logEvent( appContext,"renewSub", this)
            firebaseAnalytics.logEvent("renewSub",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("renewSub").properties(this).build())
        }
    }

    /**
     * The "type" key is always "exchange"; only the amount comes from the caller.
     */
    fun trackCashout(amount: Int) {
        commonProperties().apply {
            put("amount", amount)
            put("type","exchange")
            AppsFlyerLib.getInstance().logEvent( appContext,"cashout", this)
            firebaseAnalytics.logEvent("cashout",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("cashout").properties(this).build())
        }
    }

    /**
     * The star count sits under "star", the same key trackBuyStar uses, so the event name alone
     * tells sending from buying.
     */
    fun trackSendStar(star: Int) {
        commonProperties().apply {
            put("star", star)
            AppsFlyerLib.getInstance().logEvent( appContext,"sendStar", this)
            firebaseAnalytics.logEvent("sendStar",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("sendStar").properties(this).build())
        }
    }

    fun trackBuyStar(star:Int) {
        commonProperties().apply {
            put("star", star)
            AppsFlyerLib.getInstance().logEvent( appContext,"buyStar", this)
            firebaseAnalytics.logEvent("buyStar",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("buyStar").properties(this).build())
        }
    }

    /**
     * Adds "pin" next to the common "pincount"; the two keys are distinct, so neither overwrites
     * the other.
     */
    fun trackFreePin(pin: Int) {
        commonProperties().apply {
            put("pin",pin)
            AppsFlyerLib.getInstance().logEvent(appContext,"freepin",this)
            firebaseAnalytics.logEvent("freepin",bundleOf(*this.toList().toTypedArray()))
            Hackle.app.track(Event.builder("freepin").properties(this).build())
        }
    }

    /**
     * Sends only to AppsFlyer, under a caller-chosen event name, with eventId added to the common
     * properties.
     */
    fun trackEvent(eventName: String, eventId: String) {
        commonProperties().apply {
            put("eventId",eventId)
            AppsFlyerLib.getInstance().logEvent(appContext,eventName,this)
        }
    }

    /**
     * Fills AppsFlyer's standard revenue keys with the pin count as af_revenue, so
     * trackPurchase(500, id, "USD") reports revenue 500 in USD. The same map and standard purchase
     * event name also go to Hackle, but nothing goes to Firebase.
     */
    fun trackPurchase(pin: Int, productId:String, currency:String) {
        commonProperties().apply {
            put("af_revenue",pin)
            put("af_content_type","Pin")
            put("af_content_id",productId)
            put("af_currency",currency)
            AppsFlyerLib.getInstance().logEvent(appContext,AFInAppEventType.PURCHASE,this)
            Hackle.app.track(Event.builder(AFInAppEventType.PURCHASE).properties(this).build())
        }
    }

}
