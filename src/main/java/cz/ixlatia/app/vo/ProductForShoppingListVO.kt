/*
 * Carries a product id and an amount through a Parcel: writeToParcel writes the long and then the
 * int, and the creator, exposed to Android as the static CREATOR, reads them back.
 */
package cz.ixlatia.app.vo

import android.os.Parcel
import android.os.Parcelable

data class ProductForShoppingListVO(
    val productId: Long,
    val amount: Int
) : Parcelable {

    class ProductForShoppingListVOCreator : Parcelable.Creator<ProductForShoppingListVO> {
        override fun newArray(size: Int): Array<ProductForShoppingListVO?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads must follow writeToParcel's order, the long first and then the int, or the fields
         * come back wrong.
         */
        override fun createFromParcel(inParcel: Parcel): ProductForShoppingListVO =
            ProductForShoppingListVO(inParcel.readLong(), inParcel.readInt())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductForShoppingListVO> = ProductForShoppingListVOCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        out.writeInt(amount)
    }
}
