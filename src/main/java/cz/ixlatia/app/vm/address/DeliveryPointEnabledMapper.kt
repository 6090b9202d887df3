/*
 * Reads whether the delivery point module is enabled, treating a null flag as disabled.
 */
package cz.ixlatia.app.vm.address

import cz.ixlatia.domain.model.config.Module.DeliveryPointModule

internal object DeliveryPointEnabledMapper : (DeliveryPointModule) -> Boolean {

    override fun invoke(module: DeliveryPointModule): Boolean {
        return module.enabled ?: false
    }
}
