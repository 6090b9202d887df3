/*
 * Pairs a transaction ID with a reason string.
 */
package cz.ixlatia.app.payment

data class RejectReason(
    val transactionID: String,
    val reason: String
)
