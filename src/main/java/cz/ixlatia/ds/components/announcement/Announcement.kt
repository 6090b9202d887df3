package cz.ixlatia.ds.components.announcement

import android.os.Parcel
import android.os.Parcelable

/**
 * Contains parameters needed to build an announcement view.
 */
data class Announcement(
    /** Announcement id */
    val id: Long,
    /** Announcement title */
    val title: TextItem?,
    /** Announcement content */
    val content: TextItem,
    /** Announcement content that will shown after click on the announcement */
    val additionalContent: TextItem?,
    /** Defines announcement variant */
    val variant: AnnouncementAccent,
    /** Defines icon displayed in the view */
    val icon: AnnouncementIcon,
    /** Defines if the announcement is closeable or not.
     * With an [id] of -1, announcement can't be closed at all. */
    val closeable: Boolean,
    /** Defines if button is displayed or not. */
    val button: AnnouncementButton?
) : Parcelable {

    data class AnnouncementButton(
        /** Button title */
        val buttonText: TextItem?,
        /** Button URL */
        val buttonLink: String?
    ) : Parcelable {

        /**
         * Reads text first and then the link, matching writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readParcelable(AnnouncementButton::class.java.classLoader),
            parcel.readString()
        )

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<AnnouncementButton> {
                override fun createFromParcel(parcel: Parcel) = AnnouncementButton(parcel)
                override fun newArray(size: Int) = arrayOfNulls<AnnouncementButton>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(buttonText, flags)
            out.writeString(buttonLink)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other misreads every later field. A null content fails here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable(Announcement::class.java.classLoader),
        parcel.readParcelable(Announcement::class.java.classLoader)!!,
        parcel.readParcelable(Announcement::class.java.classLoader),
        AnnouncementAccent.valueOf(parcel.readString()!!),
        AnnouncementIcon.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else AnnouncementButton.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeParcelable(title, flags)
        out.writeParcelable(content, flags)
        out.writeParcelable(additionalContent, flags)
        // Enums are stored by name, so valueOf throws IllegalArgumentException if a constant is
        // renamed or removed between writing and reading.
        out.writeString(variant.name)
        out.writeString(icon.name)
        out.writeInt(if (closeable) 1 else 0)
        // A 0/1 flag comes before the button. The button's fields are then written inline with no
        // class name, so the reader calls AnnouncementButton.CREATOR directly.
        if (button == null) out.writeInt(0) else {
            out.writeInt(1)
            button.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<Announcement> {
            override fun createFromParcel(parcel: Parcel) = Announcement(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Announcement>(size)
        }
    }
}
