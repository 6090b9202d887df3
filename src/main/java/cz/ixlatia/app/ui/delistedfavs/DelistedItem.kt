/*
 * Sealed list entries keyed by id; the single Product case reuses its productId as that id.
 */
package cz.ixlatia.app.ui.delistedfavs

sealed class DelistedItem {
    abstract val id: Long

    data class Product(
        val productId: Long,
        val pathImage: String,
        val name: String,
        val categoryId: Long,
        val similarProducts: Int
    ) : DelistedItem() {
        override val id: Long = productId
    }
}
