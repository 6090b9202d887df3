/*
 * Turns an address query into a Flowable of Resource states for the pickup list, returned as Any.
 * An empty query yields one empty success; any other query emits Processing(null) first, then the
 * mapped API lookup or an error resource. Every emitted item then passes through ListCopyMapper,
 * and any failure there becomes PickupThrowableMapper's value.
 */
package cz.ixlatia.app.vm.pickuplist

import cz.ixlatia.api.AddressLookupApiResponseMapper
import cz.ixlatia.app.repositories.AddressAutocompleteMapper
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.repositories.ThrowableToErrorResourceMapper
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.api.dto.response.address.AddressLookupDto
import network.result.NetworkResult
import io.reactivex.Flowable

internal class PickupListFetcher(private val destRepo: DestinationRepository) : (String) -> Any {

    override fun invoke(query: String): Any {
        val flowable: Flowable<Any>

        // An empty query gives an empty result without calling the API
        if (query.isEmpty())
            flowable = Flowable.just(Resource.Success(emptyList<Any>()))
        else {
            val service = destRepo.api
            // The raw Retrofit result is mapped with AddressLookupApiResponseMapper, subscribed on
            // the repository's scheduler and converted to a Flowable so it can be chained with
            // startWith.
            @Suppress("UNCHECKED_CAST")
            val found = service.destinationApi.autocompleteAddress("v1", 5, query, null)
                .map { AddressLookupApiResponseMapper(service)(it as retrofit2.adapter.rxjava2.Result<Any>) }
                .subscribeOn(service.scheduler)
                .toFlowable()
            // onErrorReturn sits before startWith, so a failed lookup still emits Processing(null)
            // and then an error Resource instead of ending the stream with an error.
            @Suppress("UNCHECKED_CAST")
            flowable = found.map<Any> { AddressAutocompleteMapper(it as NetworkResult<AddressLookupDto>) }
                .onErrorReturn { ThrowableToErrorResourceMapper(it) }
                .startWith(Resource.Processing(null))
        }

        // Both branches share this step. An exception thrown here, including a failed cast to
        // Resource of a list, becomes PickupThrowableMapper's value.
        @Suppress("UNCHECKED_CAST")
        return flowable.map<Any> { ListCopyMapper(it as Resource<List<*>>) }.onErrorReturn { PickupThrowableMapper(it) }
    }
}
