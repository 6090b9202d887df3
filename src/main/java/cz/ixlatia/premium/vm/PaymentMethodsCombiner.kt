/*
 * Combines a payment-methods resource with a premium-profile resource into one resource whose data
 * is the parsed payment methods. Each call first records the card-change price type in the shared
 * holder, then parses with the profile's prices when the profile has data.
 */
package cz.ixlatia.premium.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.premium.PremiumProfile
import cz.ixlatia.domain.model.premium.PricePremiumType
import cz.ixlatia.framework.usecases.premium.PricePremiumTypeHolder
import app.premium.mapping.PremiumMapper

internal class PaymentMethodsCombiner(
    private val priceTypeHolder: PricePremiumTypeHolder
) : (Resource<PaymentMethodsJson>, Resource<PremiumProfile>) -> Resource<*> {
    override fun invoke(
        payMethods: Resource<PaymentMethodsJson>,
        premiumProfile: Resource<PremiumProfile>
    ): Resource<*> {
        val type = PricePremiumType.CHANGE_CARD_PREMIUM
        priceTypeHolder.setPricePremiumType(type)
        val parsedPayMethods = payMethods.data?.let { PremiumMapper.parsePaymentMethods(
            it,
            premiumProfile.data?.prices, type
        ) }

        // The status comes only from payMethods. A loading or failed profile just leaves its
        // prices null, and Error carries over source, message and type.
        return when (payMethods) {
            is Resource.Success -> Resource.Success(parsedPayMethods)
            is Resource.Processing -> Resource.Processing(parsedPayMethods)
            is Resource.Error -> Resource.Error(
                source = payMethods.source,
                message = payMethods.message,
                data = parsedPayMethods,
                type = payMethods.type
            )
        }
    }
}
