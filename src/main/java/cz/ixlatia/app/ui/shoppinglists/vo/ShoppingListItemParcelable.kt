/*
 * Carries a product id and quantity across a Parcel. writeToParcel writes the long and then the
 * int, and CREATOR reads them back in that same order.
 */
package cz.ixlatia.app.ui.shoppinglists.vo

import android.os.Parcel
import android.os.Parcelable

class ShoppingListItemParcelable(val productId: Long, val quantity: Int) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(productId)
    out.writeInt(quantity)
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<ShoppingListItemParcelable> {

      override fun createFromParcel(parcel: Parcel): ShoppingListItemParcelable {
        // The reads must follow the write order in writeToParcel. Swapping them would put the
        // bytes into the wrong fields.
        return ShoppingListItemParcelable(parcel.readLong(), parcel.readInt())
      }

      override fun newArray(size: Int): Array<ShoppingListItemParcelable?> {
        return arrayOfNulls(size)
      }
    }
  }
}
