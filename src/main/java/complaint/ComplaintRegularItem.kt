/*
 * Claimable complaint row whose total cost follows the mutable claimedPieces count.
 */
package complaint

import cz.ixlatia.domain.model.Price

data class ComplaintRegularItem(
    val inventoryId: Long,
    val name: String?,
    val imageUrl: String?,
    val price: Price,
    val multiplier: Int,
    val pieces: Int,
    val additionalCost: Price?,
    var claimedPieces: Int,
    val selection: ComplaintSelection?,
) : ComplaintListItem {

    override val id: Long = inventoryId

    /**
     * Per claimed piece, adds additionalCost (0 when null) plus price times multiplier: price 10,
     * multiplier 2, extra 1 and 3 pieces give 3 + 60 = 63.
     */
    fun getTotalCost(): Double = (additionalCost?.amount ?: 0.0) * claimedPieces + price.amount * claimedPieces * multiplier

    override fun toString(): String =
        "ComplaintRegularItemDataVo(inventoryId=$inventoryId, name=$name, imageUrl=$imageUrl, price=$price, multiplier=$multiplier, pieces=$pieces, additionalCost=$additionalCost, claimedPieces=$claimedPieces, selection=$selection)"
}
