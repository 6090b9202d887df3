/*
 * Records one credit entry with dates, amount, optional order number and reason; the id defaults
 * to a random Long.
 */
package cz.ixlatia.domain.model.credit

import java.util.Date
import java.util.Random

data class CreditHistory(
    val id: Long = Random().nextLong(),
    val createdAt: Date,
    val validity: Date,
    val amount: Double,
    val orderNumber: Long?,
    val reason: String?,
)
