/*
 * Builds a fixed PickupPointConfig only when the delivery points module is enabled, and otherwise
 * gives null. It wraps either outcome with toOptional, unlike the plain field selectors.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.common.configproviders.Market
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.config.Config
import cz.ixlatia.domain.model.config.PickupPointConfig

internal object PickupPointSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? {
        // A null module or a false enabled flag both lead to null.
        val pickupPoint = if (config.deliveryPointsModule?.enabled == true) {
            // Pickup point map center is only defined for the SEZAMO market
            if (Market.SEZAMO in arrayOf(Market.CZECH)) {
                PickupPointConfig(
                    49.8037633,
                    15.4749126,
                    6f
                )
            } else {
                null
            }
        } else {
            null
        }

        return pickupPoint.toOptional()
    }
}
