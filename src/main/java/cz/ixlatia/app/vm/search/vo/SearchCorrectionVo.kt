/*
 * Holds a search correction, made of a query, an optional message and a correction type kept as an
 * int, and moves it through a Parcel as three strings. The enclosing values write it inline after
 * their own presence flag, so its record has no flag of its own. writeToParcel and CREATOR must
 * keep the order query, message, type name.
 */
package cz.ixlatia.app.vm.search.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.core.g_2
import app.image.correctionTypeName
import app.image.correctionTypeNameOrNull
import app.image.parseCorrectionType

data class SearchCorrectionVo(
    val query: String,
    val message: String?,
    // Enum value kept as an int; app.image's correction type functions convert it to and from its name
    val correctionType: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Combines the fields with the 31 multiplier; a null message contributes 0, and correctionType
     * passes through g_2.c.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = result * 31 + (message?.hashCode() ?: 0)
        return result * 31 + g_2.c(correctionType)
    }

    override fun toString() =
        "SearchCorrectionVo(query=$query, message=$message, correctionType=${correctionTypeNameOrNull(correctionType)})"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        dest.writeString(message)
        dest.writeString(correctionTypeName(correctionType))
    }

    companion object CREATOR : Parcelable.Creator<SearchCorrectionVo> {
        override fun createFromParcel(parcel: Parcel) =
            SearchCorrectionVo(
                parcel.readString()!!,
                parcel.readString(),
                parseCorrectionType(parcel.readString())
            )

        override fun newArray(size: Int) = arrayOfNulls<SearchCorrectionVo?>(size)
    }
}
