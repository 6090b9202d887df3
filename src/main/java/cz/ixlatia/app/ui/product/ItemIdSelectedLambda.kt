/*
 * Calls the fragment's tab setup with the chosen item id and the expanded data from the UI state
 * captured at construction.
 */
package cz.ixlatia.app.ui.product

import cz.ixlatia.app.vm.product.ProductDetailUiState

class ItemIdSelectedLambda(
    private val fragment: ProductDetailFragment,
    private val uiState: ProductDetailUiState
) : (Long) -> Unit {

    override fun invoke(itemId: Long) {
        fragment.setupTabs(uiState.productExpandedData, itemId)
    }
}
