/*
 * Turns the payment methods resource into the data the payment screen opens with. It joins that
 * resource with the premium prices and the period currently held in
 * MembershipViewModel.selectedType.
 */
package cz.ixlatia.premium.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.premium.PremiumInfo
import app.premium.mapping.parsePaymentMethods
import app.premium.mapping.toPricePremiumType

class PaymentMethodsMapper(private val viewModel: MembershipViewModel) :
    (Resource<PaymentMethodsJson>, Resource<PremiumInfo?>) -> Resource<Any?> {
    override fun invoke(resource: Resource<PaymentMethodsJson>, premiumInfoResource: Resource<PremiumInfo?>): Resource<Any?> {
        // Combines the payment methods with the prices and the currently selected premium type.
        fun mapPaymentMethods(json: PaymentMethodsJson?): Any? =
            json?.let {
                // selectedType is read at call time and is not a combined source, so changing the
                // selection alone does not re-map. Prices are null when the premium info has no
                // data.
                parsePaymentMethods(
                    it,
                    premiumInfoResource.data?.prices,
                    viewModel.selectedType.value?.toPricePremiumType(),
                )
            }
        // The result's state follows the payment methods only: an Error premium info with Success
        // payment methods still gives Success.
        return when (resource) {
            is Resource.Success -> Resource.Success(mapPaymentMethods(resource.data))
            is Resource.Processing -> Resource.Processing(mapPaymentMethods(resource.data))
            is Resource.Error -> Resource.Error(
                resource.source,
                resource.message,
                mapPaymentMethods(resource.data),
                resource.type,
            )
        }
    }
}
