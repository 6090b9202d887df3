/*
 * Carries an announcement's title, body, extra body, button text and button link between screens
 * as a Parcelable, writing and reading the five strings in one fixed order.
 */
package cz.ixlatia.app.ui.homepage

import android.os.Parcel
import android.os.Parcelable

data class  AnnouncementDetailArguments(
    val title: String?,
    val content: String,
    val additionalContent: String?,
    val buttonText: String?,
    val buttonLink: String?,
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly, because a parcel stores values by
     * position and carries no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(content)
        out.writeString(additionalContent)
        out.writeString(buttonText)
        out.writeString(buttonLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementDetailArguments> = AnnouncementDetailArgumentsCreator()
    }

    class AnnouncementDetailArgumentsCreator : Parcelable.Creator<AnnouncementDetailArguments> {
        /**
         * Only content is asserted non-null, so a parcel holding null in the second slot throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel): AnnouncementDetailArguments = AnnouncementDetailArguments(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AnnouncementDetailArguments?> = arrayOfNulls(size)
    }
}
