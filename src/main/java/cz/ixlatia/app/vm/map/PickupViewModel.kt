/*
 * Drives the pickup map's place list and bottom sheet. A places stream, taken from a fresh cache
 * or the repository, is combined with the selectedPlace subject into PlacesState, so each
 * selection change rebuilds the list without fetching again. Sheet peek heights pair a fixed
 * collapsed height with the changeable semi-expanded height.
 */
package cz.ixlatia.app.vm.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import cz.ixlatia.common.fromPublisher
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.repositories.DeliveryTimesCache
import cz.ixlatia.app.ui.map.model.PickupPlace
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.repository.ConfigRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.combine
import sheet.ContentAlpha
import sheet.Padding
import sheet.PeekHeights
import sheet.PickupButton
import sheet.PickupPlaceItem
import sheet.PlacesState

class PickupViewModel(
  pickupPointRepository: DeliveryTimesCache,
  val pickupRepository: DestinationRepository,
  val configRepository: ConfigRepository,
  initalHeight: Int,
  semiExpandedHeight: Int,
  initalPlace: PickupPlace?,
  showOnlyPublic: Boolean
) : ViewModel() {

  /**
   * Shadows the constructor parameter; sheetHeights reads this LiveData, so later values update
   * the peek heights.
   */
  val semiExpandedHeight = MutableLiveData(semiExpandedHeight)

  val cameraPosition = MutableLiveData(Padding(0, 0))
  val cameraZoom = MutableLiveData(ContentAlpha(0.0, 1.0))

  val bottomSheetState = MutableLiveData(PickupButton(0.0, false))
  val pendingEvent = MutableLiveData<ConsumableEvent<Int>>()
  /**
   * Starts from initalPlace, or empty when it is null; pushing a new Optional makes placesState
   * filter the list again.
   */
  val selectedPlace: BehaviorSubject<Optional<PickupPlace>> =
    BehaviorSubject.createDefault(initalPlace.toOptional())

  // Cached pickup points are reused while they are not older than CACHE_DURATION_MS
  val placesState = fromPublisher(Flowable.combineLatest(
    pickupPointRepository.cachedPoints
      .let { cached ->
        if (cached != null && System.currentTimeMillis() - cached.timestamp <= CACHE_DURATION_MS) {
          // The cache is checked only once, at construction: points cached 299 s ago are reused,
          // while points cached 301 s ago cause getPickupPoints to be called.
          Observable.just<Resource<List<PickupPlace>>>(Resource.Success(cached.response))
        } else {
          pickupPointRepository.getPickupPoints()
        }
      }
      .toFlowable(BackpressureStrategy.LATEST),
    selectedPlace.toFlowable(BackpressureStrategy.LATEST),
    BiFunction { placesResource: Resource<List<PickupPlace>>, selected: Optional<PickupPlace> ->
      placesResource.data?.let {
        // A resource without data yields an empty list and no selection, even if a place is
        // selected.
        PlacesState(
          it.mapNotNull { place ->
            PickupPlaceItem(place).takeUnless {
              // Private places are dropped only when showOnlyPublic is set.
              showOnlyPublic && place.isPrivate
            }
          }.filter {
            // The selected place is left out of the list, so with place 7 selected, item 7 is
            // filtered out; when peek yields null, all items stay.
            selected.peek(PickupPlaceIdMapper) == null || it.place.placeId != selected.peek(PickupPlaceIdMapper)
          },
          selected.get()
        )
      } ?: PlacesState(emptyList<PickupPlaceItem>(), null)
    }
  ))

  val sheetHeights = combine(
    MutableLiveData(initalHeight).asFlow(),
    this.semiExpandedHeight.asFlow()
  ) { collapsed, semiExpanded ->
    PeekHeights(collapsed, semiExpanded)
  }
    .asLiveData()

  val selectedPlaceLiveData = fromPublisher(selectedPlace
    .toFlowable(BackpressureStrategy.LATEST))
    .map { it.get() }

  /**
   * Snapshot taken at construction; it does not follow later selections.
   */
  val initialPlace: PickupPlace? = selectedPlace.value?.get()

  companion object {
    private const val CACHE_DURATION_MS = 300_000L
  }
}
