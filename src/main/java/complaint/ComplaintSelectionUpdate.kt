/*
 * Value grouping a price, a premium flag and an optional currency code.
 */
package complaint

data class ComplaintSelectionUpdate(
    val price: Double,
    val isUserPremium: Boolean,
    val currencyCode: String?,
) {
    /**
     * Hashes all three properties; a null currency adds 0 and the flag adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = price.hashCode()
        result = result * 31 + (currencyCode?.hashCode() ?: 0)
        result = result * 31 + if (isUserPremium) 1 else 0
        return result
    }

    override fun toString(): String =
        "ComplaintSelectionUpdateVo(price=$price, currencyCode=$currencyCode, isUserPremium=$isUserPremium)"
}
