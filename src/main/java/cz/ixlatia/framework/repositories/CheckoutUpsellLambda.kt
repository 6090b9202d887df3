/*
 * Logs a remote-load debug message for the checkout upsell, then converts the given Result into a
 * resource via resultToResource.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource
import cz.ixlatia.common.Logger

object CheckoutUpsellLambda : (Result<*>) -> Any? {
    override operator fun invoke(response: Result<*>): Any? {
        Logger.d("getCheckoutUpsell: loadFromRemote")
        return resultToResource(response)
    }
}
