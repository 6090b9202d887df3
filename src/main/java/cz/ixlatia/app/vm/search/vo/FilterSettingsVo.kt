/*
 * Parcelable filter settings whose selected and locked option lists are each written as a count
 * followed by its options.
 */
package cz.ixlatia.app.vm.search.vo

import android.os.Parcel
import android.os.Parcelable

data class FilterSettingsVo(
    val selectedOptions: List<FilterSelectedOptionVo> = emptyList(),
    val lockedFilters: List<FilterSelectedOptionVo> = emptyList(),
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(selectedOptions.size)
        // Options are written directly, without a type tag, so reading must call
        // FilterSelectedOptionVo.CREATOR in the same order.
        selectedOptions.forEach { data ->
            data.writeToParcel(out, flags)
        }
        out.writeInt(lockedFilters.size)
        lockedFilters.forEach { data ->
            data.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterSettingsVo> {
            // Arguments evaluate left to right, so selected options are read before locked ones;
            // counts 2 then 1 rebuild two selected and one locked option.
            override fun createFromParcel(parcel: Parcel) = FilterSettingsVo(
                List(parcel.readInt(), { FilterSelectedOptionVo.CREATOR.createFromParcel(parcel) }),
                List(parcel.readInt(), { FilterSelectedOptionVo.CREATOR.createFromParcel(parcel) })
            )

            override fun newArray(size: Int) = arrayOfNulls<FilterSettingsVo>(size)
        }
    }
}
