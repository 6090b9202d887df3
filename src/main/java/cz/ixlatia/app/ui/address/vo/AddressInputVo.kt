/*
 * Holds a named address field with an editable value and carries it through an Android Parcel as
 * two strings, name first.
 */
package cz.ixlatia.app.ui.address.vo

import android.os.Parcel
import android.os.Parcelable

data class AddressInputVo(
    val name: String,
    var value: String
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes; a null string in the parcel throws at the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressInputVo> {
        override fun createFromParcel(parcel: Parcel): AddressInputVo {
            return AddressInputVo(parcel)
        }

        override fun newArray(size: Int): Array<AddressInputVo?> {
            return arrayOfNulls(size)
        }
    }
}
