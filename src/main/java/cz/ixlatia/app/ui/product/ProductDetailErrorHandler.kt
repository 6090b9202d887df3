/*
 * Handles a product detail UI error: hides the pager header group, shows the resolved message in a
 * long toast, then navigates up.
 */
package cz.ixlatia.app.ui.product

import android.widget.Toast
import androidx.core.view.isVisible
import cz.ixlatia.framework.uiState.UiError

class ProductDetailErrorHandler(private val fragment: ProductDetailFragment) : (UiError) -> Unit {
    override fun invoke(error: UiError) {
        fragment.binding.pagerHeader.group.isVisible = false
        val context = fragment.requireContext()
        Toast.makeText(context, error.resolveMessage(context), Toast.LENGTH_LONG).show()
        fragment.navController.navigateUp()
    }
}
