/*
 * Carries a list of slugs through a Parcel. writeToParcel writes one string list, and
 * FilterParcelCreator must read back exactly that list.
 */
package cz.ixlatia.chef.model.transactionarguments

import android.os.Parcel
import android.os.Parcelable

data class FilterArguments(val slugs: List<String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(this.slugs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterArguments> = FilterParcelCreator()
    }
    class FilterParcelCreator : Parcelable.Creator<FilterArguments> {
        /**
         * createStringArrayList returns a new ArrayList holding the strings written by
         * writeStringList.
         */
        override fun createFromParcel(parcel: Parcel): FilterArguments = FilterArguments(parcel.createStringArrayList()!!)
        override fun newArray(size: Int): Array<FilterArguments?> = arrayOfNulls(size)
    }
}
