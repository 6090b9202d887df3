/*
 * Lists the actions that can be offered for a shopping list or for a product in one, each with an
 * icon, a label, an identifier for tests and whether it is drawn with accent. Parcelling writes
 * only the constant's name and reads it back through valueOf, so a parcelled value is restored
 * only while a constant with that name exists.
 */
package cz.ixlatia.app.ui.shoppinglists.actions.vo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.sezamo.app.R

enum class ShoppingListActionVo(
    @DrawableRes val iconResId: Int,
    @StringRes val stringResId: Int,
    val testingId: String,
    val hasAccent: Boolean = false,
) : Parcelable {

    RENAME(
        iconResId = R.drawable.ic_ds_edit_24,
        stringResId = R.string.shopping_lists_action_rename,
        testingId = "shoppingListActionRename"
    ),
    DELETE(
        iconResId = R.drawable.ic_ds_delete_24,
        stringResId = R.string.shopping_lists_action_delete,
        testingId = "shoppingListActionDelete",
        hasAccent = true
    ),
    CONVERT_TO_ROUTINE(
        iconResId = R.drawable.ic_ds_clock_24,
        stringResId = R.string.shopping_lists_actions_plan_routine,
        testingId = "shoppingListActionScheduleRoutine"
    ),
    SHARE_LIST(
        iconResId = R.drawable.ic_share_24,
        stringResId = R.string.shopping_lists_product_action_share,
        testingId = "shoppingListActionShare"
    ),
    PRODUCT_FIND_SIMILAR(
        iconResId = R.drawable.ic_ds_replace_24,
        stringResId = R.string.shopping_lists_product_action_choose_similar,
        testingId = "shoppingListProductActionFindSimilar"
    ),
    PRODUCT_REMOVE(
        iconResId = R.drawable.ic_ds_delete_24,
        stringResId = R.string.shopping_lists_product_action_delete,
        testingId = "shoppingListProductActionRemove",
        hasAccent = true
    );

    override fun describeContents() = 0

    /**
     * Only the name travels; icon, label and flags come back from the constant itself.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ShoppingListActionVo> {
        /**
         * A null string fails at the non-null assertion, and a name with no matching constant
         * makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ShoppingListActionVo?>(size)
    }

    /**
     * Enum hashCode is identity-based, so ids differ between constants within one process run but
     * are not the same across runs.
     */
    val id = this.hashCode().toLong()
}
