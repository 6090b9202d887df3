/*
 * Holds an address with coordinates, its stores, input entries and an optional initial delivery
 * option, filled from JSON by Jackson and passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must stay in lockstep: fields go out and come back in
 * the same order, with each list sent as a count followed by its elements.
 */
package cz.ixlatia.app.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.domain.model.destination.Type
import kotlinx.parcelize.parcelableCreator

/**
 * Unknown JSON fields are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Address(
    @JsonProperty("id") override val id: Long = 0,
    @JsonProperty("city") val city: String? = null,
    @JsonProperty("street") val street: String? = null,
    @JsonProperty("houseNumber") val houseNumber: String? = null,
    @JsonProperty("orientationNumber") val orientationNumber: String? = null,
    @JsonProperty("latitude") val latitude: Double = 0.0,
    @JsonProperty("longitude") val longitude: Double = 0.0,
    @JsonProperty("postalCode") val postalCode: String? = null,
    @JsonProperty("display") val display: String? = null,
    @JsonProperty("stores") override val stores: List<Store> = emptyList(),
    @JsonProperty("addressInputReqs") val addressInputs: List<AddressInput> = emptyList(),
    @JsonProperty("initialDeliveryOption") val initialDeliveryOption: Type? = null
) : Parcelable, IStoreAware {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(city)
        out.writeString(street)
        out.writeString(houseNumber)
        out.writeString(orientationNumber)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(postalCode)
        out.writeString(display)
        // Each list is prefixed with its size so the reader knows how many elements to rebuild;
        // two stores write 2, then the fields of both stores.
        out.writeInt(stores.size)
        for (store in stores) {
            store.writeToParcel(out, flags)
        }
        out.writeInt(addressInputs.size)
        for (input in addressInputs) {
            input.writeToParcel(out, flags)
        }
        // The delivery option travels as its name, or as a null string when absent, which
        // createFromParcel turns back into the value through Type.valueOf.
        out.writeString(initialDeliveryOption?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Address> {
        /**
         * Reads positionally in exactly the order writeToParcel writes; adding, removing or
         * reordering a field on one side only misaligns every later read.
         */
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                List(parcel.readInt()) {
                    Store.CREATOR.createFromParcel(parcel)
                },
                List(parcel.readInt()) {
                    // AddressInput's creator is looked up through kotlinx.parcelize rather than
                    // through a hand-written CREATOR field.
                    parcelableCreator<AddressInput>().createFromParcel(parcel)
                },
                parcel.readString()?.let { Type.valueOf(it) }
            )
        }

        override fun newArray(i: Int): Array<Address?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
