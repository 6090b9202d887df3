package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.model.CartSource
import java.util.Date

/**
 * A change of product in cart.
 * Holds information about product id, price id and cart amount.
 * Contains also a type of change.
 */
data class CartItemChange(
    val id: Long,
    // General
    val productId: Long,
    val name: String,
    val imageUrl: String?,
    val priceId: Long,
    var amount: Int,
    var type: CartChangeType,
    val changeId: String?,
    val source: CartSource?,
    val updated: Date?
) : Cloneable {

    /**
     * Builds a change with id 0, empty name, no image and updated set to now.
     */
    constructor(
        productId: Long,
        priceId: Long,
        amount: Int,
        type: CartChangeType,
        changeId: String?,
        source: CartSource?
    ) : this(
        id = 0,
        productId = productId,
        name = "",
        imageUrl = null,
        priceId = priceId,
        amount = amount,
        type = type,
        changeId = changeId,
        source = source,
        updated = Date()
    )

    /**
     * Shallow copy: amount and type can be changed independently, but updated and source are
     * shared with the original.
     */
    public override fun clone(): CartItemChange {
        return super.clone() as CartItemChange
    }
}
