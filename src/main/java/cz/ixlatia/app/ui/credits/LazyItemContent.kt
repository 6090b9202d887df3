/*
 * Builds the lazy list row lambda that shows a credit card for the item at an index.
 */
package cz.ixlatia.app.ui.credits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import credit.CreditHistoryVo
import cz.ixlatia.ds.compose.components.Divider

/**
 * Each item must be a CreditHistoryVo or the cast throws, and the divider check uses the size of
 * itemsInlined.
 */
internal fun LazyItemContent(
    items: List<Any>,
    itemsInlined: List<Any>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    CreditItemCard(item = items[index] as CreditHistoryVo)
    // Separator under every item except the last.
    if (index < itemsInlined.size - 1) {
        Divider()
    }
}
