/*
 * Delivery destination that Jackson reads from JSON and that is passed between Android components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order. The nested Address is written inline through its own parcel methods. IStoreAware is met
 * by exposing the address's stores.
 */
package cz.ixlatia.app.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Destination(
    @JsonProperty("id") override val id: Long,
    @JsonProperty("type") val type: Type,
    @JsonProperty("name") val name: String,
    @JsonProperty("formattedAddress") val formattedAddress: String?,
    @JsonProperty("address") val address: Address,
    @JsonProperty("access") val access: Access,
    @JsonProperty("pointProvider") val pointProvider: PointProvider?

    ) : IStoreAware, Parcelable {

    override val stores: List<Store> get() = address.stores

    /**
     * Computed at construction and never parcelled. A COURIER destination shows its address
     * display text, or "" if that is null. Any other type shows name.
     */
    val display = if (type == Type.COURIER) address.display ?: "" else name

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by constant name, so that valueOf on the reading side can turn them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(type.name)
        out.writeString(name)
        out.writeString(formattedAddress)
        address.writeToParcel(out, flags)
        out.writeString(access.name)
        // An int flag marks presence. 0 means there is no provider and no string follows. 1 means
        // the provider name comes next.
        if (pointProvider == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(pointProvider.name)
        }
    }

    enum class Type(private val serverValue: String) {
        COURIER("COURIER"),
        IXLATIA_POINT("IXLATIA_POINT"),
        /**
         * Jackson falls back to this constant for unrecognized values when its default-enum-value
         * feature is enabled.
         */
        @JsonEnumDefaultValue
        UNKNOWN("UNKNOWN");

        override fun toString(): String {
            return serverValue
        }
    }

    enum class Access(private val serverValue: String) {
        PRIVATE("PRIVATE"),
        PUBLIC("PUBLIC"),
        ADDRESS("ADDRESS"),
        @JsonEnumDefaultValue
        UNKNOWN("UNKNOWN");

        override fun toString(): String {
            return serverValue
        }
    }

    enum class PointProvider(private val serverValue: String) {
        IXLATIA("IXLATIA"),
        ALZA("ALZA"),
        @JsonEnumDefaultValue
        UNKNOWN("UNKNOWN");

        override fun toString(): String {
            return serverValue
        }
    }

    class Creator : Parcelable.Creator<Destination> {
        override fun createFromParcel(parcel: Parcel): Destination {
            // Reads in write order. A null type, name or access string throws at !!, while
            // formattedAddress may stay null.
            return Destination(
                id = parcel.readLong(),
                type = Type.valueOf(parcel.readString()!!),
                name = parcel.readString()!!,
                formattedAddress = parcel.readString(),
                address = Address.CREATOR.createFromParcel(parcel),
                access = Access.valueOf(parcel.readString()!!),
                pointProvider = parcel.readInt().let { if (it == 0) null else PointProvider.valueOf(parcel.readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<Destination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Destination> = Creator()
    }
}
