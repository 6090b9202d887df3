package membership

/**
 * The membership screen's content, as the premium items builder makes it: the rows in order, the
 * date the current membership runs to (epoch milliseconds) and the period picked.
 */
data class MembershipData(
    val options: List<Any>,
    val validUntil: Long,
    val membershipType: MembershipModel,
)
