/*
 * Carries one credit history entry for display; orderNumber may be null, and entries start
 * collapsed.
 */
package credit

data class CreditHistoryVo(
    val id: Long,
    val createdDate: String,
    val validityTime: String,
    val validityDate: String,
    val amount: Double,
    val orderNumber: Long?,
    val reason: String,
    val isExpanded: Boolean = false,
)
