/*
 * Diffing rules for ProductListItem lists: identity is the id, and an item is unchanged only when
 * the whole value is equal.
 */
package app.homepage

import androidx.recyclerview.widget.DiffUtil
import cz.ixlatia.domain.model.homepage.ProductListItem

object ProductListItemDiffCallback : DiffUtil.ItemCallback<ProductListItem>() {

    override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem): Boolean =
        oldItem.id == newItem.id
}
