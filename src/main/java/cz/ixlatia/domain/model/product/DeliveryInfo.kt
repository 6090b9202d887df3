/*
 * Links a product id to an optional delivery text.
 */
package cz.ixlatia.domain.model.product

data class DeliveryInfo(
        val productId: Long,
        val deliveryInfo: String?
)
