/*
 * Carries one payment card's id, issuer, logo and number plus a mutable selected flag, with
 * field-by-field equality and Parcelable support. writeToParcel and Creator.createFromParcel must
 * keep the same field order, selected first as an int and then the four strings, or values are
 * read into the wrong fields.
 */
package cz.ixlatia.app.ui.profile.cardList.adapter.vo

import android.os.Parcel
import android.os.Parcelable

class PaymentCardVo(
    val id: String,
    var selected: Boolean,
    val issuer: String,
    val logo: String,
    val number: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because selected is a var and takes part in both equality and hashCode, changing it changes
     * which cards compare equal and what hash a card reports.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentCardVo) {
            return false
        }
        return selected == other.selected &&
            id == other.id &&
            issuer == other.issuer &&
            logo == other.logo &&
            number == other.number
    }

    override fun hashCode(): Int {
        var result = if (selected) 1 else 0
        result = result * 31 + id.hashCode()
        result = result * 31 + issuer.hashCode()
        result = result * 31 + logo.hashCode()
        return result * 31 + number.hashCode()
    }

    override fun toString(): String {
        return "PaymentCardVo(selected=$selected, id=$id, issuer=$issuer, logo=$logo, number=$number)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(if (selected) 1 else 0)
        writeString(id)
        writeString(issuer)
        writeString(logo)
        writeString(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCardVo> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentCardVo> {

        override fun createFromParcel(src: Parcel): PaymentCardVo = src.run {
            val selected = readInt() != 0
            // The !! holds for parcels written by writeToParcel, which writes only non-null
            // strings; a null string at this position throws NullPointerException.
            val id = readString()!!
            val issuer = readString()!!
            val logo = readString()!!
            val number = readString()!!

            // Constructor order puts id before selected, unlike the parcel order read above.
            PaymentCardVo(id, selected, issuer, logo, number)
        }

        override fun newArray(size: Int): Array<out PaymentCardVo?> {
            return arrayOfNulls(size)
        }
    }
}
