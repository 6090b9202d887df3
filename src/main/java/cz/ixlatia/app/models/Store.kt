/*
 * Holds a store's id, optional zone id and type, read from JSON by Jackson with unknown fields
 * ignored and passed between Android components through a Parcel; createFromParcel must read
 * fields in the same order writeToParcel writes them.
 */
package cz.ixlatia.app.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.domain.model.store.StoreType

@JsonIgnoreProperties(ignoreUnknown = true)
data class Store(
    @JsonProperty("storeId") val storeId: Long,
    @JsonProperty("zoneId") val zoneId: Long?,
    @JsonProperty("type") val type: StoreType
    ): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(storeId)
        // A Parcel has no nullable long, so a 0 or 1 int flags whether zoneId follows, and
        // createFromParcel reads that flag first.
        if (zoneId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(zoneId)
        }
        // The type is stored by enum name; StoreType.valueOf throws if the read name matches no
        // constant.
        out.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(
                parcel.readLong(),
                if (parcel.readInt() == 0) { null } else { parcel.readLong() },
                StoreType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}
