/*
 * Maps order-rating component data to homepage order-rating state, returning null when
 * orderRatingData.get() yields null so that no order-rating state is produced.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.domain.model.homepage.AdditionalComponentData
import cz.ixlatia.domain.model.homepage.OrderRatingData

object OrderRatingMapper : (AdditionalComponentData.OrderRatingAdditionalData) -> HomepageState.OrderRatingState? {

    override fun invoke(additionalData: AdditionalComponentData.OrderRatingAdditionalData): HomepageState.OrderRatingState? {
        val orderRatingData = additionalData.orderRatingData.get() as OrderRatingData?
        return if (orderRatingData != null) HomepageState.OrderRatingState(orderRatingData) else null
    }
}
