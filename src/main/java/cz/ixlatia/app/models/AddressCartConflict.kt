/*
 * Pairs a destination with the cart products that conflict with it, parcelled by hand. The
 * destination's own fields are written first, then a conflict count and each Conflict. Conflict
 * precedes its nullable type and message with an int flag, 0 for absent and 1 for present, before
 * the value itself.
 */
package cz.ixlatia.app.models

import android.os.Parcel
import android.os.Parcelable
import app.checkout.model.ConflictType

data class AddressCartConflict(
    val destination: Destination,
    val conflicts: List<Conflict>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        destination.writeToParcel(out, flags)
        // The count lets the Creator rebuild exactly that many conflicts once the destination's
        // fields have been read.
        out.writeInt(conflicts.size)
        for (conflict in conflicts) {
            conflict.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<AddressCartConflict> {
        override fun createFromParcel(parcel: Parcel): AddressCartConflict {
            return AddressCartConflict(
                Destination.CREATOR.createFromParcel(parcel),
                List(parcel.readInt()) {
                    Conflict.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(i: Int): Array<AddressCartConflict?> {
            return arrayOfNulls(i)
        }

    }

    /**
     * One product's conflict: its id and name, an optional image URL, and an optional conflict
     * type and message.
     */
    data class Conflict(
        val productId: Long,
        val name: String,
        val imageUrl: String?,
        val conflictType: ConflictType?,
        val conflictMessage: ConflictMessage?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(productId)
            out.writeString(name)
            out.writeString(imageUrl)
            // A 0 flag stands for null; a 1 flag is followed by the enum name, so the reader must
            // check the flag before reading a string.
            if (conflictType == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(conflictType.name)
            }
            if (conflictMessage == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                conflictMessage.writeToParcel(out, flags)
            }
        }

        class Creator : Parcelable.Creator<Conflict> {
            override fun createFromParcel(parcel: Parcel): Conflict {
                // Each flag is read before its optional value, matching writeToParcel; name is
                // asserted non-null because the writer always writes a String there, while
                // imageUrl may come back null.
                return Conflict(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ConflictType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else ConflictMessage.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(i: Int): Array<Conflict?> {
                return arrayOfNulls(i)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Conflict> = Creator()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressCartConflict> = Creator()
    }
}
