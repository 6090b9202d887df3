/*
 * Holds one delivery destination and moves it through an Android Parcel field by field, with an
 * optional list of address inputs nested as AddressInputVo entries. The constructor taking a
 * Parcel and writeToParcel must stay in step, and hashCode and toString are overridden.
 */
package cz.ixlatia.app.ui.address.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.core.g_2
import cz.ixlatia.app.models.Destination

data class DestinationVo(
    val id: Long,
    val addressId: Long,
    val destinationType: Int,
    val formattedAddress: String,
    val latitude: Double,
    val longitude: Double,
    val addressInputsVo: List<AddressInputVo>?
) : Parcelable {

    /**
     * The read order must match writeToParcel exactly. destinationType (a Destination.Type stored
     * as its ordinal plus one) is carried as the constant's name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        Destination.Type.valueOf(parcel.readString()!!).ordinal + 1,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        // A zero marker stands for a missing list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            // Any non-zero marker counts as present, and each item is rebuilt in place by
            // AddressInputVo's reader, consuming its two strings.
            val size = parcel.readInt()
            val list = ArrayList<AddressInputVo>(size)
            for (index in 0 until size) {
                list.add(AddressInputVo.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(addressId)
        // Written as a name, so reordering Destination.Type constants leaves decoding unchanged,
        // though a name the enum no longer has makes valueOf throw on read.
        parcel.writeString(Destination.Type.values()[g_2.c(destinationType)].name)
        parcel.writeString(formattedAddress)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Example: a null list writes just 0; a list of two writes 1, 2, then each item's name and
        // value.
        if (addressInputsVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addressInputsVo.size)
            for (input in addressInputsVo) {
                input.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Combines every property with the usual multiply-by-31 step, so equal field values give equal
     * hashes; a null list contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + addressId.hashCode()
        result = result * 31 + g_2.c(destinationType)
        result = result * 31 + formattedAddress.hashCode()
        result = result * 31 + latitude.hashCode()
        result = result * 31 + longitude.hashCode()
        result = result * 31 + (addressInputsVo?.hashCode() ?: 0)
        return result
    }

    /**
     * Shows destinationType as its Destination.Type constant instead of the stored number.
     */
    override fun toString(): String {
        return "DestinationVo(id=$id, addressId=$addressId, destinationType=${Destination.Type.values()[g_2.c(destinationType)]}, " +
            "formattedAddress=$formattedAddress, latitude=$latitude, longitude=$longitude, " +
            "addressInputsVo=$addressInputsVo)"
    }

    companion object CREATOR : Parcelable.Creator<DestinationVo> {
        override fun createFromParcel(parcel: Parcel): DestinationVo {
            return DestinationVo(parcel)
        }

        override fun newArray(size: Int): Array<DestinationVo?> {
            return arrayOfNulls(size)
        }
    }
}
