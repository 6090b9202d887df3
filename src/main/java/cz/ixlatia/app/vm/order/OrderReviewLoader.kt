/*
 * Serves as a function object that turns an order review into a stream of pickup point time slot
 * resources. Given a destination section, it calls the pickup time slot service for the
 * destination id and chains mappers that convert the response into time slots and then a Resource.
 * Without a destination section, it emits one error resource.
 */
package cz.ixlatia.app.vm.order

import app.checkout.model.OrderReview
import cz.ixlatia.api.TimeSlotsResponseMapper
import cz.ixlatia.app.models.PickupPointTimeSlotsData
import cz.ixlatia.app.repositories.OrderReviewResponseToResource
import cz.ixlatia.app.repositories.PickupTimeSlotsResourceMapper
import cz.ixlatia.app.repositories.ThrowableToErrorMapper2
import cz.ixlatia.app.repositories.TimeSlotsMapper
import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable

class OrderReviewLoader(
    private val viewModel: OrderReviewViewModel
): (OrderReview) -> Flowable<Resource<PickupPointTimeSlotsData>> {
    override fun invoke(
        orderReview: OrderReview
    ): Flowable<Resource<PickupPointTimeSlotsData>> {
        val destinationSection = orderReview.destinationSection
        return if (destinationSection != null) {
            // If the section has no destination, the request is still made, with id -1.
            val id = destinationSection.destination?.id ?: -1L
            val repository = viewModel.pricingRepository
            val api = repository.api
            // The request runs on the api scheduler. onErrorReturn comes after the mapping steps,
            // so a failure in the request or in any earlier mapper becomes a resource value
            // instead of ending the stream, and the final flatMap sees that value too.
            api.service.getPickupPointTimeSlots("v2", id)
                .map(TimeSlotsResponseMapper(api)::invoke)
                .subscribeOn(api.scheduler)
                .toFlowable()
                .map(TimeSlotsMapper)
                .map(OrderReviewResponseToResource)
                .onErrorReturn(ThrowableToErrorMapper2)
                .flatMap(PickupTimeSlotsResourceMapper(repository))
        } else {
            // Carries a default PickupPointTimeSlotsData, so subscribers always receive a non-null
            // data object.
            Flowable.just(Resource.error(PickupPointTimeSlotsData(), ""))
        }
    }
}
