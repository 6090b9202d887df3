/*
 * Bundles a Double total price together with one Thresholds value.
 */
package cz.ixlatia.domain.model.checkout

data class ThresholdViewData(
    val totalPrice: Double,
    val thresholds: Thresholds
)
