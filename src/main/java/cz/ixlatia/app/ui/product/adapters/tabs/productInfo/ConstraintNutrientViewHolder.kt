/*
 * Wraps a ConstraintTextPairBinding as an ingredient row holder and keeps the fragment callbacks
 * typed as a TextSelectListener for text selection.
 */
package cz.ixlatia.app.ui.product.adapters.tabs.productInfo

import cz.ixlatia.app.ui.product.ProductFragmentCallbacks
import cz.ixlatia.app.ui.product.TextSelectListener
import app.ui.binding4.ConstraintTextPairBinding

class ConstraintNutrientViewHolder(
    val binding: ConstraintTextPairBinding,
    onClickListener: ProductFragmentCallbacks
) : IngredientViewHolder(binding.root) {
    /**
     * The callbacks object is stored under the narrower TextSelectListener type, so
     * ProductFragmentCallbacks must be a subtype of it.
     */
    val onClickListener: TextSelectListener = onClickListener

    companion object {
        const val VIEW_TYPE = 0
    }
}
