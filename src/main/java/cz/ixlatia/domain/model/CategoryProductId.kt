/*
 * Wraps a product ID as a list item whose item ID is that product ID.
 */
package cz.ixlatia.domain.model

import kotlin.jvm.JvmStatic

/**
 * Category product ID holder.
 */
data class CategoryProductId(val productId: Long = 0) : ListItem {
    override val itemId: Long get() = productId

    companion object {

        @JvmStatic
        fun create() = CategoryProductId()
    }
}
