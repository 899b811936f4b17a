/*
 * Carries push-message fields between Android components as a Parcelable. writeToParcel writes
 * nine strings, then isAdmin, then image, and CREATOR reads them back in that same order, so both
 * sides must change together. actionType is not parcelled; it is derived again from type whenever
 * an instance is built.
 */
package com.weltalio.model

import android.os.Parcel
import android.os.Parcelable
import app.model.DeepLinkType

data class Fcm(
        var senderNickname: String?,
        var senderId: String?,
        var title: String?,
        var message: String?,
        var body: String?,
        var url: String?,
        var type: String?,
        var mkt: String?,
        var pin: String?,
        var isAdmin: Boolean?,
        var image: String?,
) : Parcelable {
    // Resolved once from the type given at construction; not parcelled.
    val actionType: DeepLinkType = DeepLinkType.fromKey(type.toString())

    /**
     * Overridden so actionType is shown; the generated data-class toString lists only constructor
     * properties.
     */
    override fun toString(): String =
        "Fcm(senderNickname=$senderNickname, senderId=$senderId, title=$title, message=$message, body=$body, " +
            "url=$url, type=$type, mkt=$mkt, pin=$pin, isAdmin=$isAdmin, image=$image, actionType=$actionType)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(senderNickname, senderId, title, message, body, url, type, mkt, pin).forEach { dest.writeString(it) }
        // writeValue keeps a null isAdmin distinct from false, matching the nullable readValue
        // cast below.
        dest.writeValue(isAdmin)
        dest.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Fcm> {
            override fun createFromParcel(p: Parcel) = Fcm(
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readString(), p.readValue(Boolean::class.java.classLoader) as Boolean?,
                p.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Fcm>(size)
        }
    }
}
