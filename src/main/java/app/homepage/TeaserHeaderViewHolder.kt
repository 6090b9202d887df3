/*
 * Holds a teaser header's view binding and the listener that onBindViewHolder notifies on every
 * bind.
 */
package app.homepage

import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.ds.components.product.ProductQuantityListener
import ui.binding.ScreenBinding

class TeaserHeaderViewHolder(
    val binding: ScreenBinding,
    val listener: ProductQuantityListener,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_TYPE = 0
    }
}
