/*
 * Complaint list row for an item that can't be claimed, keyed by its inventory id.
 */
package complaint

data class ComplaintNotAllowedItem(
    val name: String,
    val inventoryId: Long,
    val imageUrl: String?,
    val pieces: Int,
) : ComplaintListItem {
    override val id: Long = inventoryId

    /**
     * Hashes the same four properties that equals compares, so equal items hash alike; a null
     * imageUrl adds 0.
     */
    override fun hashCode(): Int {
        var result = inventoryId.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + pieces.hashCode()
        return result
    }

    override fun toString(): String =
        "ComplaintNotAllowedItemDataVo(inventoryId=$inventoryId, name=$name, imageUrl=$imageUrl, pieces=$pieces)"
}
