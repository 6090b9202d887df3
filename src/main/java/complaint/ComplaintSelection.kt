package complaint

/** The pieces of one order item ([itemId]) chosen for the complaint. */
data class ComplaintSelection(
    val itemId: Long,
    val quantity: Int,
)
