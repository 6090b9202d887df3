/*
 * Handles the result of a lookup that yields a category id. On success it adds the product to the
 * cart and opens a category deep link built from that id. Otherwise it shows a conflict toast or
 * an error toast. It returns true while processing.
 */
package cz.ixlatia.app.ui.cart

import android.widget.Toast
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.product.ProductRoot
import cz.ixlatia.framework.showErrorToast
import app.deeplink.DeeplinkRegistry
import app.deeplink.QueryParam
import com.sezamo.app.R

/**
 * Adds the product to the cart and opens the category deep link on success, or shows an error
 * toast on failure; returns whether the resource is still processing.
 */
class CartProductAddObserver(
    private val fragment: CartFragment,
    private val model: ProductRoot,
) : (Resource<Any>) -> Boolean {

    override fun invoke(resource: Resource<Any>): Boolean {
        if (resource is Resource.Error) {
            resource.showErrorToast(fragment.requireContext())
        } else if (resource is Resource.Success) {
            // The success payload is read as a nullable Long category id; a null id skips adding
            // the product.
            val categoryId = resource.data as Long?
            val handled = categoryId?.let { id ->
                fragment.cartViewModel.addProductToCart(model, CartSource.Cart)
                val action = DeeplinkRegistry.createByType(
                    2,
                    mapOf(QueryParam.CATEGORY_ID to id.toString()),
                )
                action?.uri?.let {
                    fragment.openDeepLink(true, it)
                    // Returning Unit makes the chain non-null only when a deep link was actually
                    // opened.
                    Unit
                }
            }
            // Null means no id, no registry action or no URI. The product may already have been
            // added when this toast shows.
            if (handled == null) {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.cart_conflict_other,
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
        return resource is Resource.Processing
    }
}
