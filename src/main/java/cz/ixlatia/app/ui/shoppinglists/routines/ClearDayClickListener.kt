/*
 * Whichever dialog button is pressed, this listener clears the shopping routine by asking the
 * bottom sheet's view model to save UNDEFINED.
 */
package cz.ixlatia.app.ui.shoppinglists.routines

import android.content.DialogInterface
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek

class ClearDayClickListener(private val dialog: PelleVikBottomSheetDialog) : DialogInterface.OnClickListener {
    override fun onClick(
        dialogInterface: DialogInterface?,
        which: Int,
    ) {
        dialog.viewModel.saveShoppingRoutine(ShoppingListSettingsDayOfWeek.UNDEFINED)
    }
}
