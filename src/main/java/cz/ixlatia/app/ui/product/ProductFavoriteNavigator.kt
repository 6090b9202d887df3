/*
 * Opens the create-new shopping list dialog when the product is a favorite, otherwise the
 * add-to-list dialog, both for the view model's product id.
 */
package cz.ixlatia.app.ui.product

import com.sezamo.app.R

class ProductFavoriteNavigator(private val fragment: ProductDetailFragment): (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) {
        with(fragment.getNavController()) {
            // Navigates only from productDetail, so a repeated call after leaving that screen does
            // nothing.
            if (currentDestination?.id == R.id.productDetail) {
                navigate(
                    if (isFavorite) {
                        ToShoppingListsCreateNewDialogAction(
                            fragment.viewModel.productId, false
                        )
                    } else {
                        ToShoppingListsAddToListDialogAction(
                            fragment.viewModel.productId
                        )
                    }
                )
            }
        }
    }
}
