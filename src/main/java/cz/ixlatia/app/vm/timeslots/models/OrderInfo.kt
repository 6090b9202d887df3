/*
 * Bundles an order id, its delivery type and its slot into one Parcelable value. The slot is
 * written inline by SlotInfo's own writer and read back through SlotInfo.CREATOR, in the same
 * stream.
 */
package cz.ixlatia.app.vm.timeslots.models

import android.os.Parcel
import android.os.Parcelable
import cz.ixlatia.app.models.DeliveryType

data class OrderInfo(
    val orderId: Long,
    val deliveryType: DeliveryType,
    val slotInfo: SlotInfo
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes must keep the order read by createFromParcel. The delivery type goes in by enum name,
     * so valueOf throws on a name that no longer exists.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(orderId)
        out.writeString(deliveryType.name)
        slotInfo.writeToParcel(out, flags)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderInfo> = object : Parcelable.Creator<OrderInfo> {
            override fun createFromParcel(parcel: Parcel) = OrderInfo(
                orderId = parcel.readLong(),
                deliveryType = DeliveryType.valueOf(parcel.readString()!!),
                slotInfo = SlotInfo.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<OrderInfo?> = arrayOfNulls(size)
        }
    }
}
