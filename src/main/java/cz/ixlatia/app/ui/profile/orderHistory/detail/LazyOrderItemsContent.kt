/*
 * Draws one row of a lazy list of order detail items, picking the composable by the item's
 * subtype: buttons, info, prices, product or summary. It first adds change checks for the item
 * scope and the index to the incoming flags. It then either skips the whole group or looks up the
 * item and draws it. Each branch runs inside its own replaceable group, and product rows get a
 * click adapter that is remembered across recompositions.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.buyagain.OrderDetailItem
import cz.ixlatia.ds.compose.core.composeWith

class LazyOrderItemsContent(
    private val items: List<OrderDetailItem>,
    private val onOrderOptionsClicked: () -> Unit,
    private val onDocumentsClicked: () -> Unit,
    private val dirty: Int,
    private val onProductClick: (Long) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // Change flags: the item is skipped when neither the scope nor the index changed
        var dirtyFlags = flags
        // The composer is asked only when the caller left the scope bits under mask 14 empty; 4
        // marks a changed scope and 2 an unchanged one.
        if (dirtyFlags and 14 == 0) {
            dirtyFlags =
                dirtyFlags or
                        if (composer.changed(lazyItem)) 4 else 2
        }
        // The index bits under mask 112 are handled the same way, with 32 for changed and 16 for
        // unchanged; the step above sets no bit in 112, so reading flags here gives the same
        // result as reading dirtyFlags.
        if (flags and 112 == 0) {
            dirtyFlags =
                dirtyFlags or
                        if (composer.changed(index)) 32 else 16
        }
        // Skipping needs the flags masked by 731 to equal exactly 146 and the composer to be
        // skipping; e.g. an unchanged scope and index add only 2 and 16, which gives 18, so the
        // row is skipped only if the caller also supplied 128.
        if (dirtyFlags and 731 != 146 || !composer.skipping) {
            // An index outside items throws here.
            val item = items[index]
            if (item is OrderDetailItem.ButtonsItem) {
                composer.startReplaceableGroup(1253997158)
                composeWith(composer, 0) { OrderActionsRow(item, onOrderOptionsClicked, onDocumentsClicked) }
                composer.endReplaceableGroup()
            } else {
                if (item is OrderDetailItem.InfoItem) {
                    composer.startReplaceableGroup(1253997269)
                    composeWith(composer, 0) { DeliveryInfo(item) }
                    composer.endReplaceableGroup()
                } else {
                    if (item is OrderDetailItem.PricesItem) {
                        composer.startReplaceableGroup(1253997344)
                        composeWith(composer, 0) { PriceBreakdown(item) }
                        composer.endReplaceableGroup()
                    } else {
                        if (item is OrderDetailItem.ProductItem) {
                            composer.startReplaceableGroup(1253997422)
                            // The adapter is kept in its own remembered group and rebuilt only
                            // when onProductClick changed or nothing is stored yet, so otherwise
                            // every recomposition passes the same instance to ProductRow.
                            composer.startReplaceableGroup(1157296644)
                            val invalid1 = composer.changed(onProductClick)
                            var value1 = composer.rememberedValue()
                            if (invalid1 || value1 == Composer.Empty) {
                                value1 = ProductClickAdapter(onProductClick)
                                composer.updateRememberedValue(value1)
                            }
                            composer.endReplaceableGroup()
                            @Suppress("UNCHECKED_CAST")
                            composeWith(composer, 0) { ProductRow(item, value1 as (Long) -> Unit) }
                            composer.endReplaceableGroup()
                        } else {
                            if (item is OrderDetailItem.SummaryItem) {
                                composer.startReplaceableGroup(1253997524)
                                composeWith(composer, 0) { OrderSummary(item) }
                                composer.endReplaceableGroup()
                            } else {
                                // Any other subtype gets an empty group and draws nothing.
                                composer.startReplaceableGroup(1253997570)
                                composer.endReplaceableGroup()
                            }
                        }
                    }
                }
            }
        } else {
            // When skipped, items is not read and the output from the last run stays in place.
            composer.skipToGroupEnd()
        }
    }
}
