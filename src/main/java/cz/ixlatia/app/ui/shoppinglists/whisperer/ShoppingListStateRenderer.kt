/*
 * Applies a whisperer UI state to the fragment. When the state has no error, it fills the list and
 * switches the title, list and no-results views. A state with an error changes nothing here.
 */
package cz.ixlatia.app.ui.shoppinglists.whisperer

import android.view.View

import cz.ixlatia.app.vm.shoppinglists.ShoppingListWhispererUiState

class ShoppingListStateRenderer(
    private val fragment: ShoppingListWhispererFragment,
) : (ShoppingListWhispererUiState) -> Unit {
    override fun invoke(state: ShoppingListWhispererUiState) {
        if (state.error == null) {
            val searchItems = state.searchResultProductIds
            val recommended = state.recommendedProductsIds
            // Search results take priority over recommendations. For example, an empty search list
            // with recommendations [1, 2] shows products 1 and 2.
            val products = (if (searchItems.isEmpty()) recommended else searchItems)
            fragment.adapter.submitList(products)

            // The title is shown only when all four conditions hold. Its text is set even when the
            // title stays hidden.
            val showRecommendedTitle = (searchItems.isEmpty()
                    && !state.showSearchNoResults
                    && state.recommendedProductsTitle != null
                    && !recommended.isEmpty())
            fragment.binding.txtRecommendedTitle.setVisibility(
                if (showRecommendedTitle) View.VISIBLE else View.GONE
            )
            fragment.binding.txtRecommendedTitle.setText(state.recommendedProductsTitle)
            fragment.binding.recyclerViewWhisperer.setVisibility(
                if (!state.showSearchNoResults) View.VISIBLE else View.GONE
            )
            fragment.binding.txtSearchNoResults.setVisibility(
                if (state.showSearchNoResults) View.VISIBLE else View.GONE
            )
        }
    }
}
