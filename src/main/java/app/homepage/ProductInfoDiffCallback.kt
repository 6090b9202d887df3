package app.homepage

import androidx.recyclerview.widget.m_2
import cz.ixlatia.domain.model.homepage.ProductInfo

object ProductInfoDiffCallback : m_2.e_2<ProductInfo>() {

    override fun a(oldItem: ProductInfo, newItem: ProductInfo) =
        oldItem == newItem

    /**
     * Entries are matched by list index, not by productId.
     */
    override fun b(oldItem: ProductInfo, newItem: ProductInfo) =
        oldItem.index == newItem.index
}
