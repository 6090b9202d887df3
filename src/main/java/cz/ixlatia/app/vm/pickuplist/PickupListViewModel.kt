/*
 * Feeds a pickup-place list screen and a destination search. A location pushed by updateLocation
 * starts a pickup-point fetch. The fetch result is combined with the delivery-times cache and the
 * public-only switch into rows with favourite and point headers. Phrases pushed into
 * messageSubject are looked up through the destination repository. Both streams turn errors into
 * Resource.Error and are deduplicated before they are exposed as LiveData.
 */
package cz.ixlatia.app.vm.pickuplist

import androidx.lifecycle.MutableLiveData
import com.sezamo.app.R
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.repositories.DeliveryTimesCache
import cz.ixlatia.app.ui.map.model.PickupPlace
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.gps.IGps
import cz.ixlatia.domain.model.gps.distanceTo
import cz.ixlatia.framework.base.BaseViewModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import app.map.pickup.PickupHeaderItem
import app.map.pickup.PickupPlaceData
import kotlin.math.roundToInt

class PickupListViewModel(
    val repository: DeliveryTimesCache,
    destRepo: DestinationRepository
) : BaseViewModel() {

    var isLoading: ConsumableEvent<Boolean> = ConsumableEvent(false)

    val showOnlyPublic = MutableLiveData(false)
    val showOnlyPublicSubject = BehaviorSubject.createDefault(true)
    val location = BehaviorSubject.createDefault<Optional<IGps>>(Optional())
    val fallbackLocationSubject = BehaviorSubject.createDefault<Optional<IGps>>(Optional())
    val messageSubject = BehaviorSubject.createDefault<Optional<String>>(Optional())

    /**
     * switchMap drops the fetch for an older location when a newer one arrives, and it pairs each
     * result with the location it was fetched for.
     */
    private val switchedLocation = (location.switchMap { gps ->
        (repository.getPickupPoints(gps = gps.get())).map { TempData(it, gps.get()) }
    }).distinctUntilChanged()

    private val pickupPlaces: Observable<TempData> =
        switchedLocation
    private val cacheSubject = repository.cacheSubject
    /**
     * combineLatest emits once all three sources have emitted and then again on each change. The
     * first error becomes a single Error that ends the stream, and Processing comes first so the
     * screen shows loading.
     */
    private val _pickupListLiveData = cz.ixlatia.common.fromPublisher(
        ((io.reactivex.Observable.combineLatest(pickupPlaces, cacheSubject.distinctUntilChanged(), showOnlyPublicSubject.distinctUntilChanged(), Function3Adapter(PickupPlacesCombiner, 0))).onErrorReturn(
                PickupListErrorMapper
            )
                .startWith(Resource.Processing<List<Any>>())
                .toFlowable(io.reactivex.BackpressureStrategy.LATEST)).distinctUntilChanged()
    )

    val pickupListLiveData = _pickupListLiveData



    /**
     * A new phrase cancels the lookup for the previous one, an empty phrase yields a Success with
     * an empty list, and an error ends the stream.
     */
    private val _destinationLiveData = cz.ixlatia.common.fromPublisher(
        ((messageSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged()
                    .switchMap(PhraseDestinationMapperImpl(destRepo))).onErrorReturn(
                PickupErrorMapper
            )).distinctUntilChanged()
    )

    val destinationLiveData = _destinationLiveData

    fun updateLocation(gps: IGps?) {
        isLoading = ConsumableEvent(true)
        // An empty fallback still emits on location, so switchMap starts a new fetch.
        if (gps == null) {
            // Without a location the last fallback location is used
            location.onNext(fallbackLocationSubject.value?.get().toOptional())
        } else {
            location.onNext(gps.toOptional())
        }
    }

    override fun onCleared() {
        // The repository's subscriptions are disposed here as well; takeIf skips a container that
        // is already disposed.
        repository.disposables.takeIf { !it.isDisposed }?.dispose()
        super.onCleared()
    }

    /**
     * Equality of data and location lets distinctUntilChanged skip repeated results.
     */
    data class TempData(
        val data: Resource<List<PickupPlace>>,
        val location: IGps?
    )

}

/**
 * Builds list rows from a fetch result. Each kept place becomes a PickupPlaceData with its
 * delivery-time address and its distance rounded to an int, or a null distance without a location.
 * When showOnlyPublic is true, private places are dropped. The fetch's Resource kind is kept.
 */
private object PickupPlacesCombiner :
    (PickupListViewModel.TempData, DeliveryTimesCache.DeliveryCache, Boolean) -> Resource<List<Any>> {
    override fun invoke(
        temp: PickupListViewModel.TempData,
        deliveryTimes: DeliveryTimesCache.DeliveryCache,
        showOnlyPublic: Boolean
    ): Resource<List<Any>> {
        val items = temp.data.data?.let { data ->
            data.mapNotNull<PickupPlace, Any> { place -> PickupPlaceData(place, deliveryTimes.findAddress(place.placeId), temp.location?.distanceTo(place.latitude, place.longitude)?.roundToInt()).takeIf { showOnlyPublic.not() || !place.isPrivate }
            }.let {
                // Favourites come first, so the headers go before them and after the last one
                val favouriteLastIndex = data.filter { place -> showOnlyPublic.not() || !place.isPrivate }.indexOfLast { place -> place.isFavourite }
                if (favouriteLastIndex != -1) {
                    it.toMutableList().apply {
                        add(favouriteLastIndex + 1, PickupHeaderItem(R.string.pickup_list_header_points))
                        add(0, PickupHeaderItem(R.string.pickup_list_header_favourites))
                    }
                } else it
            }
        }

        return when(val res = temp.data) {
            is Resource.Success -> Resource.Success(items)
            is Resource.Processing -> Resource.Processing(items)
            is Resource.Error -> Resource.Error(res.source, res.message, items, res.type)
        }
    }
}

private object PickupErrorMapper : (Throwable) -> Resource<Nothing> {
    override fun invoke(t: Throwable): Resource<Nothing> {
        return Resource.Error(
            ErrorSource.THROWABLE,
            t.localizedMessage
        )
    }
}

private object PickupListErrorMapper : (Throwable) -> Resource<Nothing> {
    override fun invoke(it: Throwable): Resource<Nothing> {
        return Resource.Error(
            ErrorSource.THROWABLE,
            it.localizedMessage
        )
    }
}

private class PhraseDestinationMapperImpl(
    private val destRepo: DestinationRepository
) : (Optional<String>) -> io.reactivex.Flowable<out Resource<*>> {

    override fun invoke(oPhrase: Optional<String>): io.reactivex.Flowable<out Resource<*>> {
        @Suppress("UNCHECKED_CAST")
        return oPhrase.peek { PickupListFetcher(destRepo)(this) as io.reactivex.Flowable<out Resource<*>> }
            ?: io.reactivex.Flowable.just(Resource.Success(emptyList<Any>()))
    }
}
