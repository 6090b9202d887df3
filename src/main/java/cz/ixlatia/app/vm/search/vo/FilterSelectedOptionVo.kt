/*
 * Parcelable value for one selected filter option, written and read field by field in a fixed
 * order.
 */
package cz.ixlatia.app.vm.search.vo

import android.os.Parcel
import android.os.Parcelable

data class FilterSelectedOptionVo(
    val title: String,
    val key: String,
    val value: String,
    val isUnknownFilterOption: Boolean,
) : Parcelable {

    /**
     * Order must match createFromParcel: title, key, value, then the flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(key)
        out.writeString(value)
        // The flag is stored as an int, and any non-zero value reads back as true.
        out.writeInt(if (isUnknownFilterOption) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterSelectedOptionVo> {
            override fun createFromParcel(parcel: Parcel) = FilterSelectedOptionVo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<FilterSelectedOptionVo>(size)
        }
    }
}
