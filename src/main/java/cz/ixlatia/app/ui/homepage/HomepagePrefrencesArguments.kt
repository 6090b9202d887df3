/*
 * Passes a homepage preference prompt (title, image, filled flag, mode, type and its option list)
 * between screens as a Parcelable, writing and reading the fields in one fixed order.
 */
package cz.ixlatia.app.ui.homepage

import android.os.Parcel
import android.os.Parcelable
import cz.ixlatia.domain.model.homepage.UserPreferenceOption

data class HomepagePrefrencesArguments(
    val title: String,
    val image: String,
    val filled: Boolean,
    val mode: String,
    val type: String,
    val options: List<UserPreferenceOption>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(image)
        // The boolean goes in as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        out.writeInt(if (filled) 1 else 0)
        out.writeString(mode)
        out.writeString(type)
        // The count is written first so the reader knows how many values follow; e.g. two options
        // write 2, then two values.
        out.writeInt(options.size)
        options.forEach {
            out.writeValue(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomepagePrefrencesArguments> = HomepagePrefrencesArgumentsCreator()
    }

    class HomepagePrefrencesArgumentsCreator : Parcelable.Creator<HomepagePrefrencesArguments> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HomepagePrefrencesArguments {
            val title = parcel.readString()!!
            val image = parcel.readString()!!
            val filled = parcel.readInt() != 0
            val mode = parcel.readString()!!
            val type = parcel.readString()!!
            val size = parcel.readInt()
            val mutableList = ArrayList<Any?>(size)
            repeat(size) {
                // Each option is read with this class's class loader, and the list is cast
                // unchecked to the option type below.
                mutableList.add(parcel.readValue(HomepagePrefrencesArguments::class.java.classLoader))
            }
            return HomepagePrefrencesArguments(
                title = title, image = image, filled = filled, mode = mode, type = type,
                options = mutableList as List<UserPreferenceOption>,
            )
        }

        override fun newArray(size: Int): Array<HomepagePrefrencesArguments?> = arrayOfNulls(size)
    }
}
