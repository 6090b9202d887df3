/*
 * Holds the data for removing a product. It is a plain class with hand-written equals, hashCode
 * and toString because count is not a constructor parameter, and a data class would leave it out
 * of all three.
 */
package product.data

class ProductRemoveData(
    val productId: Long,
    val priceId: Long?,
    val product: ProductViewData,
    val subCatId: Long?,
    val storyId: Int?,
    val teaserId: Int?,
) {
    /**
     * Fixed at 1 for every instance.
     */
    val count: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductRemoveData) return false
        if (productId != other.productId) return false
        if (priceId != other.priceId) return false
        if (count != other.count) return false
        if (product != other.product) return false
        if (subCatId != other.subCatId) return false
        if (storyId != other.storyId) return false
        if (teaserId != other.teaserId) return false
        return true
    }

    override fun toString(): String {
        return "ProductRemoveData(productId=$productId, priceId=$priceId, count=$count, product=$product, subCatId=$subCatId, storyId=$storyId, teaserId=$teaserId)"
    }

    /**
     * Combines the fields in the same order as equals, using the usual multiplier of 31 and
     * counting each null as 0, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + (priceId?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + product.hashCode()
        result = 31 * result + (subCatId?.hashCode() ?: 0)
        result = 31 * result + (storyId?.hashCode() ?: 0)
        result = 31 * result + (teaserId?.hashCode() ?: 0)
        return result
    }
}
