/*
 * Diffing rules for ProductInfo lists: an item's identity is its index, and its content is
 * compared by full equality.
 */
package app.homepage

import androidx.recyclerview.widget.DiffUtil
import cz.ixlatia.domain.model.homepage.ProductInfo

object ProductInfoDiffCallback : DiffUtil.ItemCallback<ProductInfo>() {

    override fun areContentsTheSame(oldItem: ProductInfo, newItem: ProductInfo) =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: ProductInfo, newItem: ProductInfo) =
        oldItem.index == newItem.index
}
