/*
 * Reacts to a rating result: only a Success makes the view model's homepage repository drop its
 * order-rating data.
 */
package cz.ixlatia.app.vm.orderrating

import cz.ixlatia.domain.common.Resource
import ratingstate.RatingData

internal class HomepageInvalidator(private val viewModel: OrderRatingViewModel) :
    (Resource<RatingData>) -> Unit {
    override fun invoke(it: Resource<RatingData>) {
        if (it is Resource.Success) {
            viewModel.homepageDataRepository.invalidateHomepageOrderRateData()
        }
    }
}
