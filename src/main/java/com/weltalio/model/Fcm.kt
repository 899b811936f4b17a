package com.weltalio.model

import android.os.Parcelable
import app.model.DeepLinkType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelling writes only constructor fields; actionType is recomputed from type when the object is
 * recreated.
 */
@Parcelize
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
    @IgnoredOnParcel
    val actionType: DeepLinkType = DeepLinkType.fromType(type.toString())

    /**
     * The generated toString lists only constructor fields, so this adds actionType.
     */
    override fun toString(): String =
        "Fcm(senderNickname=$senderNickname, senderId=$senderId, title=$title, message=$message, body=$body, " +
            "url=$url, type=$type, mkt=$mkt, pin=$pin, isAdmin=$isAdmin, image=$image, actionType=$actionType)"
}
