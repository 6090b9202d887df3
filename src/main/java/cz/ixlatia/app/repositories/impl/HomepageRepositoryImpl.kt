/*
 * Serves homepage data by merging a cached layout with a remote fetch, and by pairing
 * first-delivery info with the cart's destination. refreshHomePageStructure builds a flow that
 * reads the cache, falls back to the remote source and writes each distinct result into
 * structureState, which getHomepageStructure hands out. The state changes only while a caller
 * collects that refresh flow, so collecting getHomepageStructure alone shows just the seeded empty
 * list. Preference writes go straight to the remote source.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.FirstDeliveryResponseMapper
import cz.ixlatia.api.TimeSlotService
import cz.ixlatia.app.repositories.HomepageRepository
import cz.ixlatia.app.user.cart.CartContext
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.user.cart.DestinationMapper
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.model.homepage.SubmitPreferencesData
import cz.ixlatia.domain.repository.mergeSourcesSuspended
import cz.ixlatia.domain.source.HomepageCacheSource
import cz.ixlatia.domain.source.HomepageLocalSource
import cz.ixlatia.domain.source.HomepageRemoteSource
import cz.ixlatia.framework.errorSourceOf
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow

class HomepageRepositoryImpl(
    private val apiClient: TimeSlotService,
    private val cartManager: CartRepository,
    private val remoteSource: HomepageRemoteSource,
    private val localSource: HomepageLocalSource,
    private val cacheSource: HomepageCacheSource
) : HomepageRepository {

    /**
     * Seeded with an empty success so observers get a value before any refresh finishes.
     */
    private val structureState =
        MutableStateFlow<Response<List<HomepageComponent>>>(Response.Success(emptyList()))

    override suspend fun submitPreferences(data: SubmitPreferencesData) =
        remoteSource.submitUserPreferences(data)

    override suspend fun refreshHomePageStructure(): Flow<Response<List<HomepageComponent>>> {
        val defaultResponse = Response.Success(emptyList<HomepageComponent>())

        // The second lambda marks a cached value as unusable when it is empty or holds
        // Response.Error. The fifth stores an error built from the throwable's localized message,
        // and addToCache is passed in to store results.
        val firstFetch = mergeSourcesSuspended(
            { cacheSource.getHomepageStructure().asFlow() },
            { it.isEmpty() || it.get() is Response.Error },
            { flow { emit(remoteSource.getHomepageStructure()) } },
            { it is Response.Success },
            { cacheSource.addToCache(Response.Error(ErrorSource.THROWABLE, it.localizedMessage)) },
            cacheSource::addToCache,
            default = defaultResponse
        )

        // An exception becomes a Response.Error emission instead of ending collection with a
        // throw. distinctUntilChanged keeps an identical repeated result from reaching onEach.
        return firstFetch.catch {
            emit(Response.Error(errorSourceOf(it), it.message))
        }.distinctUntilChanged().onEach {
            structureState.update { _ -> it }
        }
    }

    override suspend fun reorderComponents(items: ArrayList<SubmitPreferencesData>) =
        remoteSource.submitUserPreferencesBatch(items)

    /**
     * The request runs on the io scheduler. If it fails, catch emits null, which combine replaces
     * with Resource.Error(), so changes to the cart summary still produce combined values.
     */
    override fun getHomepageUpdates() = apiClient.api.getFirstDelivery("v1", true)
        .map { @Suppress("UNCHECKED_CAST") (FirstDeliveryResponseMapper(apiClient)(it as retrofit2.adapter.rxjava2.Result<Any>) as network.result.NetworkResult<cz.ixlatia.api.dto.response.FirstDelivery>) }
        .subscribeOn(Schedulers.io())
        .toObservable()
        .asFlow()
        .firstDeliveryTime()
        .catch { emit(null) }
        .combine(cartManager.observeSummary().asFlow()) { firstDelivery, cart ->
            // The delivery message names the cart's address with the first delivery time.
            @Suppress("UNCHECKED_CAST")
            HomepageAddressCombiner.combine(firstDelivery ?: Resource.Error(), DestinationMapper(cart as Optional<CartContext>))
        }

    override fun getHomepageStructure() = structureState
}
