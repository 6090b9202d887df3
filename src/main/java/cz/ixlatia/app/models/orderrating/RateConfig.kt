/*
 * Pairs an order id with a flag for warranty availability.
 */
package cz.ixlatia.app.models.orderrating

data class RateConfig(val orderId: Long, val warrantyAvailable: Boolean)
