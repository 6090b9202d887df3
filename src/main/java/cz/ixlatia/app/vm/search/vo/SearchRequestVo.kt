/*
 * Carries a search request across a Parcel: the query, the fuzzy flag, the filter settings, the
 * sort and an optional correction. The filter settings and the correction are written inline by
 * calling their writeToParcel, so the reader must call their CREATORs at the same point in the
 * stream.
 */
package cz.ixlatia.app.vm.search.vo

import android.os.Parcel
import android.os.Parcelable
import cz.ixlatia.domain.model.Sort

data class SearchRequestVo(
    val query: String,
    val isFuzzy: Boolean,
    val filterSettingsVo: FilterSettingsVo,
    val selectedSort: Sort,
    val searchCorrectionVo: SearchCorrectionVo?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        dest.writeInt(if (isFuzzy) 1 else 0)
        filterSettingsVo.writeToParcel(dest, flags)
        // Sort travels by name, and the reader's valueOf throws IllegalArgumentException for a
        // name that matches no Sort constant.
        dest.writeString(selectedSort.name)

        // A 0 means no correction, and a 1 means a correction record follows immediately.
        if (searchCorrectionVo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            searchCorrectionVo.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchRequestVo> {
        override fun createFromParcel(parcel: Parcel) =
            SearchRequestVo(
                parcel.readString()!!,
                parcel.readInt() != 0,
                FilterSettingsVo.CREATOR.createFromParcel(parcel),
                Sort.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else SearchCorrectionVo.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<SearchRequestVo?>(size)
    }
}
