/*
 * Holds a postal address split into country, city, street, building, postal code and one address
 * line, all optional and null by default. It is passed between Android components as a Parcel that
 * holds the six strings in declaration order.
 */
package cz.ixlatia.app.models

import android.os.Parcel
import android.os.Parcelable

data class ConvertedAddress(val country: String? = null,
                            val city: String? = null,
                            val street: String? = null,
                            val building: String? = null,
                            val postalCode: String? = null,
                            val addressLine: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields are written as null strings, so they read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(country)
        out.writeString(city)
        out.writeString(street)
        out.writeString(building)
        out.writeString(postalCode)
        out.writeString(addressLine)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConvertedAddress> {

            // The arguments are positional, so the six reads must keep writeToParcel's order;
            // swapping any two would silently exchange fields such as city and street.
            override fun createFromParcel(parcel: Parcel) =
                    ConvertedAddress(parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString())

            override fun newArray(size: Int): Array<ConvertedAddress?> = arrayOfNulls(size)
        }
    }
}
