package app.homepage

import androidx.recyclerview.widget.m_2
import cz.ixlatia.domain.model.homepage.ProductListItem

object ProductListItemDiffCallback : m_2.e_2<ProductListItem>() {

    /**
     * Compares whole values with equals, so any differing field counts.
     */
    override fun a(oldItem: ProductListItem, newItem: ProductListItem): Boolean =
        oldItem == newItem

    /**
     * A matching id is enough, even when other fields differ.
     */
    override fun b(oldItem: ProductListItem, newItem: ProductListItem): Boolean =
        oldItem.id == newItem.id
}
