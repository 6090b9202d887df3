/*
 * Closes the quantity dialog after writing "refresh" = true into the previous back stack entry's
 * saved state, where that screen can read it.
 */
package cz.ixlatia.app.ui.quantity

import androidx.navigation.fragment.findNavController

class RefreshAndCloseHandler(private val dialog: ProductQuantityBottomSheetDialog) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The Boolean argument is ignored; with no previous entry the flag is skipped, but
        // navigateUp still runs.
        dialog.findNavController().previousBackStackEntry?.savedStateHandle
            ?.set("refresh", true)
        dialog.findNavController().navigateUp()
    }
}
