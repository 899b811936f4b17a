/*
 * Carries a user's identifiers, chat pin, background image list and entry type through an Android
 * Parcel. writeToParcel and Creator must handle the fields in the same order. Each nullable pin
 * and entry type is preceded by an int flag.
 */
package com.weltalio.model

import android.os.Parcel
import android.os.Parcelable
import app.model.EntryType

data class ImageDetail(
    val userId: String?,
    val nickName: String?,
    val userChatPin: Int?,
    var backgroundImageList: List<String>?,
    val entryType: EntryType?,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(userId)
        out.writeString(nickName)
        // A flag of 0 means null, and createFromParcel reads the flag before any value.
        if (userChatPin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userChatPin)
        }
        out.writeStringList(backgroundImageList)
        if (entryType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The entry type is saved by enum name, so valueOf throws if the name matches no
            // constant.
            out.writeString(entryType.name)
        }
    }

    class Creator : Parcelable.Creator<ImageDetail> {
        override fun createFromParcel(parcel: Parcel): ImageDetail {
            return ImageDetail(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else EntryType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ImageDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImageDetail> = Creator()
    }
}
