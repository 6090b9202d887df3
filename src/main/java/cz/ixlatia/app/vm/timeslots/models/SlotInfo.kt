/*
 * Parcelable pair of a slot id and a slot type, with the enum stored by its name and rebuilt with
 * valueOf on read.
 */
package cz.ixlatia.app.vm.timeslots.models

import android.os.Parcel
import android.os.Parcelable
import cz.ixlatia.domain.model.slots.SlotType

data class SlotInfo(
    val slotId: Long,
    val slotType: SlotType
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(slotId)
        out.writeString(slotType.name) // Store enum as string
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SlotInfo> = object : Parcelable.Creator<SlotInfo> {
            // Reads the long first, then the name string, matching writeToParcel; a null string
            // throws at the !! check.
            override fun createFromParcel(parcel: Parcel) = SlotInfo(
                slotId = parcel.readLong(),
                slotType = SlotType.valueOf(parcel.readString()!!) // Read enum from string
            )
            override fun newArray(size: Int): Array<SlotInfo?> = arrayOfNulls(size)
        }
    }
    /**
     * No-argument form gives the placeholder id -1 with SlotType.UNKNOWN.
     */
    constructor() : this(-1L, SlotType.UNKNOWN)
}
