/*
 * Pairs an id with a list of address inputs and writes both into an Android Parcel by hand, so the
 * pair can be passed between components. The list goes in as its size followed by each element,
 * and the creator reads them back in that same order.
 */
package cz.ixlatia.app.models

import android.os.Parcel
import android.os.Parcelable

data class CheckedAddress(val id: Long, val addressInputs: List<AddressInput>) : Parcelable {

    val display = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(addressInputs.size)
        for (i in addressInputs)
            i.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckedAddress> {

            override fun createFromParcel(source: Parcel): CheckedAddress {
                val id = source.readLong()
                val listSize = source.readInt()
                // Reads exactly listSize elements, and each read must consume just what
                // AddressInput.writeToParcel wrote, or every later read is shifted.
                val list = MutableList(listSize) {
                    kotlinx.parcelize.parcelableCreator<AddressInput>().createFromParcel(source)
                }
                return CheckedAddress(id, list)
            }

            override fun newArray(size: Int): Array<CheckedAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
