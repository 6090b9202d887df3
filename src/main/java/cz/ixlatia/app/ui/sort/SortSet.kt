/*
 * Carries the chosen sort and a request id through a Bundle, written to a Parcel as the sort's
 * name followed by the id.
 */
package cz.ixlatia.app.ui.sort

import android.os.Parcel
import android.os.Parcelable
import cz.ixlatia.domain.model.Sort

data class SortSet(val selectedSort: Sort, val requestId: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(selectedSort.name)
        out.writeInt(requestId)
    }

    class SortSetCreator : Parcelable.Creator<SortSet> {
        override fun newArray(size: Int): Array<SortSet?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SortSet {
            // Reads in the same order that writeToParcel wrote; valueOf throws for a name that
            // matches no Sort constant.
            return SortSet(
                selectedSort = Sort.valueOf(parcel.readString()!!),
                requestId = parcel.readInt()
            )
        }
    }

    companion object CREATOR : Parcelable.Creator<SortSet> by SortSetCreator()
}
