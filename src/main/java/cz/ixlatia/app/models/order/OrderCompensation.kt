/*
 * Immutable compensation record holding a Double amount and a flag for whether it goes to charity.
 */
package cz.ixlatia.app.models.order

data class OrderCompensation(val amount: Double, val isCompensatedToCharity: Boolean)
