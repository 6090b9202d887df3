/*
 * Returns the Config's paymentGateway value as it is.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object PaymentGatewaySelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.paymentGateway
}
