/*
 * Returns deliveryPointsModule from a Config, the same field that PickupPointSelector checks.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object DeliveryPointsModuleSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.deliveryPointsModule
}
