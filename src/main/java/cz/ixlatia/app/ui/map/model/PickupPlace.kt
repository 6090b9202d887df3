/*
 * Models one pickup point on the map: its ids, texts, flags, image list and coordinates, with the
 * coordinates exposed through IGps. It is passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must visit the fields in the same order and encoding,
 * so a new field has to go at the same position in both. equals and hashCode compare every field
 * by value.
 */
package cz.ixlatia.app.ui.map.model

import android.os.Parcel
import android.os.Parcelable
import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.model.gps.IGps

class PickupPlace(
    val placeId: Long,
    val storeId: Long,
    val name: String,
    val address: String,
    val delivery: String?,
    val info: String?,
    val isPrivate: Boolean,
    val pointProvider: Destination.PointProvider?,
    val isFavourite: Boolean,
    val images: List<String>,
    override val latitude: Double,
    override val longitude: Double
) : IGps, Parcelable {

    companion object CREATOR : Parcelable.Creator<PickupPlace> {
        override fun createFromParcel(parcel: Parcel): PickupPlace {
            // Reads fields in the order writeToParcel wrote them. The !! on name, address and
            // images makes a parcel holding null there throw a NullPointerException. The provider
            // is rebuilt with valueOf, so a name unknown to Destination.PointProvider throws
            // IllegalArgumentException.
            return PickupPlace(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0)
                    null
                else
                    Destination.PointProvider.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PickupPlace?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickupPlace) return false

        if (placeId != other.placeId) return false
        if (storeId != other.storeId) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (delivery != other.delivery) return false
        if (info != other.info) return false
        if (isPrivate != other.isPrivate) return false
        if (pointProvider != other.pointProvider) return false
        if (isFavourite != other.isFavourite) return false
        if (images != other.images) return false
        // compareTo treats two NaN coordinates as equal and 0.0 and -0.0 as different, which
        // matches the Double.hashCode used in hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with the 31 multiplier. Nulls add 0 and
     * booleans add 1 or 0, so equal places hash alike.
     */
    override fun hashCode(): Int {
        var result = placeId.hashCode()
        result = 31 * result + storeId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (delivery?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (if (isPrivate) 1 else 0)
        result = 31 * result + (pointProvider?.hashCode() ?: 0)
        result = 31 * result + (if (isFavourite) 1 else 0)
        result = 31 * result + images.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "PickupPlace(id=$placeId, storeId=$storeId, name=$name, address=$address, delivery=$delivery, info=$info, isPrivate=$isPrivate, pointProvider=$pointProvider, isFavourite=$isFavourite, images=$images, latitude=$latitude, longitude=$longitude)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(placeId)
        out.writeLong(storeId)
        out.writeString(name)
        out.writeString(address)
        out.writeString(delivery)
        out.writeString(info)
        out.writeInt(if (isPrivate) 1 else 0)
        // Writes 0 for a missing provider, or 1 followed by the enum name; createFromParcel checks
        // this flag before it reads any string.
        if (pointProvider == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(pointProvider.name)
        }
        out.writeInt(if (isFavourite) 1 else 0)
        out.writeStringList(images)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }
}
