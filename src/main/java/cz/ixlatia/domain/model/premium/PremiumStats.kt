/*
 * Holds premium usage statistics and exposes the two optional prices as plain amounts.
 */
package cz.ixlatia.domain.model.premium

import cz.ixlatia.domain.model.Price

data class PremiumStats(
    val show: Boolean = false,
    val savedHours: Double = 0.0,
    val bagsCount: Int = 0,
    val orderCount: Int = 0,
    val savedDeliveryFees: Price? = null,
    val savedForPrivateBrand: Price? = null
) {
    /**
     * Set once at construction; a null price counts as 0.0 saved.
     */
    val deliveryFeesSaving = savedDeliveryFees?.amount ?: 0.0
    val privateBrandSaving = savedForPrivateBrand?.amount ?: 0.0
}
