/*
 * Builds the lazy list body from the UI state captured at construction: one row per delisted item,
 * keyed by a per-item key function, with a divider after each product row.
 */
package cz.ixlatia.app.ui.delistedfavs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import cz.ixlatia.ds.compose.components.Divider

internal class DelistedListContent(
    private val uiState: DelistedProductsUiState,
    private val actions: DelistedFavsCallbacks,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val list = uiState.delistedProducts
        // Keys keep item identity stable across recompositions, and the lazy list throws if two
        // items share a key.
        scope.items(
            items = list,
            key = { item -> DelistedItemKeyFunction(item) }
        ) { item ->
            when (item) {
                is DelistedItem.Product -> {
                    // Each row gets new remove and similar handlers built on the same callbacks
                    // object.
                    FavItemRow(
                        item = item,
                        onRemoveClick = RemoveFavLambda(actions),
                        onSimilarClick = SimilarFavLambda(actions)
                    )
                    Divider()
                }
            }
        }
    }
}
