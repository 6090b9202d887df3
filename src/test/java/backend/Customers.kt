package backend

/** Whether the stand-in still holds a customer with [email]. */
fun hasCustomer(stub: BackendStub, email: String): Boolean = stub.users.values.any { it.email == email }

/** The payment cards the stand-in keeps for the customer [email]. */
fun savedCards(stub: BackendStub, email: String): List<*> = stub.users.values.first { it.email == email }.cards.toList()

/** Whether the stand-in's customer [email] is a premium member. */
fun isPremium(stub: BackendStub, email: String): Boolean = stub.users.values.first { it.email == email }.premium

/** The slot the stand-in keeps reserved for the customer [email], if any. */
fun reservedSlot(stub: BackendStub, email: String): Long? = stub.users.values.first { it.email == email }.reservedSlot

/**
 * The day tabs' labels as the stand-in gives them now: its last slot of a day starts at 18:00, so
 * from then on the first day with slots is tomorrow.
 */
fun slotDayLabels(stub: BackendStub): List<String> =
    listOf("Today", "Tomorrow", "In 2 days", "In 3 days").drop(if (stub.now() % 86_400_000L < 18 * 3_600_000L) 0 else 1)
