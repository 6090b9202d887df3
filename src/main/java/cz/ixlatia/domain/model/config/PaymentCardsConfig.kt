/*
 * Groups the gateway type, the user details and a saved-cards flag, each of which may be null.
 */
package cz.ixlatia.domain.model.config

import cz.ixlatia.domain.model.User

data class PaymentCardsConfig(
    val gatewayType: PaymentGatewayType?,
    val userDetail: User?,
    val hasSavedCards: Boolean?
)
