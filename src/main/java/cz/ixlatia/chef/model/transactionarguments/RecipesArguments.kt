/*
 * Carries the slugs list through a Parcel. Its only payload is one string list, written by
 * writeToParcel and read back in the same order by RecipesParcelCreator.
 */
package cz.ixlatia.chef.model.transactionarguments

import android.os.Parcel
import android.os.Parcelable

data class RecipesArguments(
    val slugs: List<String>
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(this.slugs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipesArguments> = RecipesParcelCreator()
    }

    class RecipesParcelCreator : Parcelable.Creator<RecipesArguments> {
        override fun createFromParcel(parcel: Parcel): RecipesArguments = RecipesArguments(parcel.createStringArrayList()!!)
        override fun newArray(size: Int): Array<RecipesArguments?> = arrayOfNulls(size)
    }
}
