package cz.ixlatia.app.vm.pickuplist

import cz.ixlatia.api.AddressLookupApiResponseMapper
import cz.ixlatia.app.repositories.AddressAutocompleteMapper
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.repositories.ThrowableToErrorResourceMapper
import cz.ixlatia.domain.common.Resource
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.internal.operators.single.SingleMap
import `is`.Flowable

/**
 * Empty queries short-circuit to an empty success. Others emit Processing first, then the mapped
 * search result.
 */
internal class PickupListFetcher(private val destRepo: DestinationRepository) : (String) -> Any {

    override fun invoke(query: String): Any {
        val flowable: Flowable<Any>

        // An empty query gives an empty result without calling the API
        if (query.isEmpty())
            flowable = Flowable.just(Resource.Success(emptyList<Any>()))
        else {
            val service = destRepo.service
            val found = SingleMap(
                service.api.autocompleteAddress("v1", 5, query, null),
                AddressLookupApiResponseMapper(service)::invoke,
            )
                .j(service.scheduler)
                .k()
            // Search and mapping failures become an error Resource here, so the stream emits that
            // result instead of terminating.
            flowable = FlowableOnErrorReturn(FlowableMap(found, AddressAutocompleteMapper), ThrowableToErrorResourceMapper)
                .n(Resource.Processing(null))
        }

        // Both branches pass through ListCopyMapper, including the empty-query result.
        return FlowableOnErrorReturn(FlowableMap(flowable, ListCopyMapper), PickupThrowableMapper)
    }
}
