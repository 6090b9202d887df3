/*
 * Describes one product price: its type, value, conditions, badges, optional end date and bundle
 * ID, with active and silentPromo both false unless set.
 */
package cz.ixlatia.domain.model.product

import cz.ixlatia.domain.model.PriceExtended
import cz.ixlatia.domain.model.PriceType
import java.util.Date

data class ProductPrice(
    val id: Long,
    val type: PriceType,
    val price: PriceExtended,
    val conditions: Conditions,
    val badges: List<Badge>,
    val endsAt: Date?,
    val active: Boolean = false,
    val silentPromo: Boolean = false,
    val bundleId: Long?
) {

    /**
     * ProductPricesData.normalPriceValue looks up the price whose id equals NORMAL_ID.
     */
    companion object {

        /** ID for "normal" price. */
        const val NORMAL_ID = 0L
    }
}
