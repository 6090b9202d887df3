/*
 * Shows the dialog's title view when passed true, and hides it with GONE when passed false.
 */
package cz.ixlatia.app.ui.order

import android.view.View

class LoadingVisibilityHandler(private val dialog: SupportedBanksBottomSheetDialog) :
  (Boolean) -> Unit {
  override fun invoke(visible: Boolean) {
    with(dialog.binding!!.title) {
      visibility = if (visible) View.VISIBLE else View.GONE
    }
  }
}
