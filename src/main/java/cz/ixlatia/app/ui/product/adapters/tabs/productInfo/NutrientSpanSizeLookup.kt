/*
 * Sets span sizes for the nutrients grid by reading each position's nutrient type from the
 * holder's nutrientsAdapter; energy takes two spans and every other type takes one.
 */
package cz.ixlatia.app.ui.product.adapters.tabs.productInfo

import androidx.recyclerview.widget.GridLayoutManager
import cz.ixlatia.domain.model.NutrientValue

class NutrientSpanSizeLookup(
    private val adapter: ProductInfoAdapter.NutrientsViewHolder
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // The position must be valid in nutrientsAdapter, or getItem throws.
        val nutrientType = adapter.nutrientsAdapter.getItem(position).type

        // The energy card spans two columns
        return when (nutrientType) {
            NutrientValue.Type.Energy -> 2
            else -> 1
        }
    }
}
