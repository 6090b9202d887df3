/*
 * Represents announcement text either as a literal string or as a string resource id, resolved
 * against a Context only when the view binds it. Each subclass writes a single value to a Parcel
 * and reads it back in the same way. Each needs its own CREATOR because Announcement stores these
 * items with writeParcelable.
 */
package cz.ixlatia.ds.components.announcement

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

sealed class TextItem : Parcelable {
    class TextString(val text: String?) : TextItem() {
        private constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<TextString> {
                override fun createFromParcel(parcel: Parcel) = TextString(parcel)
                override fun newArray(size: Int) = arrayOfNulls<TextString>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Equality and hashing go by the text alone; two instances with null text are equal and
         * both hash to 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextString) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int = text?.hashCode() ?: 0

        override fun toString(): String = "TextString(value=$text)"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.text)
        }
    }

    class TextResource(@StringRes val resourceId: Int) : TextItem() {
        private constructor(parcel: Parcel) : this(
            parcel.readInt()
        )

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<TextResource> {
                override fun createFromParcel(parcel: Parcel) = TextResource(parcel)
                override fun newArray(size: Int) = arrayOfNulls<TextResource>(size)
            }
        }

        /**
         * Equal when the resource ids match, whatever strings they resolve to.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextResource) return false
            return resourceId == other.resourceId
        }

        override fun describeContents() = 0

        override fun hashCode(): Int = resourceId.hashCode()

        override fun toString(): String = "TextResource(value=$resourceId)"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(this.resourceId)
        }
    }

    /**
     * A TextString may return null. A TextResource always asks the context, so an id missing from
     * resources fails here rather than at construction.
     */
    fun resolveText(context: Context): String? = when (this) {
        is TextString -> text
        is TextResource -> context.getString(resourceId)
    }
}
