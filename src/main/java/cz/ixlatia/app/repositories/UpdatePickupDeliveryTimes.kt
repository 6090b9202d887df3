/*
 * Fetches first delivery times for the given list from the destination API and maps the response
 * into a list. It hands that list to PickupDeliveryTimesStore, then exposes only completion or
 * failure.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.PickupDeliveryTimesResponseMapper
import cz.ixlatia.api.dto.request.address.PickupDeliveryTimesRequestDto
import io.reactivex.Completable
import io.reactivex.Single

class UpdatePickupDeliveryTimes(
    private val pickupPointRepository: DeliveryTimesCache
) : Function1<List<Long>, Completable> {
    override fun invoke(list: List<Long>): Completable {
        // Only asks the API when there is something to ask for
        val pickupDeliveryTimes = list.takeIf { it.isNotEmpty() }?.let {
            val api = pickupPointRepository.api
            // Operators before observeOn run where the request emits, and the last two maps run on
            // api.scheduler.
            api.destinationApi.getFirstDeliveryTimes("v1", PickupDeliveryTimesRequestDto(it))
                .map(PickupDeliveryTimesResponseMapper(api))
                .observeOn(api.scheduler)
                .map(DeliveryTimesResponseMapper)
                .map(PickupDeliveryTimesListMapper)
        }
        // An empty input skips the network call but still passes an empty list to the store.
        return (pickupDeliveryTimes ?: Single.just(emptyList()))
            .doOnError(PickupDeliveryTimesErrorHandler)
            .doOnSuccess(PickupDeliveryTimesStore(pickupPointRepository))
            .ignoreElement()
    }
}
