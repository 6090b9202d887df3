/*
 * Caches two kinds of data for pickup points: one pickup point list with a five minute lifetime,
 * and a delivery cache keyed by point id that is published through a BehaviorSubject.
 * getPickupPoints answers from cachedPoints when the request key matches and the entry is fresh.
 * Otherwise it calls the destination API, converts the response and maps it to a Resource through
 * PickupPointsMapper, which is given this cache and the request key. loadDetails hands the point
 * ids to UpdatePickupDeliveryTimes together with this cache.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.DestinationService
import cz.ixlatia.api.IxlatiaPointsResponseConverter
import cz.ixlatia.api.dto.response.address.IxlatiaPointsResponseDto
import cz.ixlatia.app.ui.map.model.PickupPlace
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.gps.Gps
import cz.ixlatia.domain.model.gps.IGps
import cz.ixlatia.framework.networkResultToResource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import network.result.NetworkResult
import sheet.DeliveryItem

class DeliveryTimesCache(deliveryService: DestinationService) {
  val api = deliveryService

  //Cache for PickupPlaces
  var cachedPoints: CachedPoints? = null

  /**
   * Starts with an empty DeliveryCache, so a new subscriber gets a value at once, before any
   * delivery times are loaded.
   */
  val cacheSubject =
      BehaviorSubject.createDefault(DeliveryCache.DeliveryCacheUpdater.withItems(null, emptyList()))

  val disposables = io.reactivex.disposables.CompositeDisposable()

  /** Loads the first delivery times of the given points into the delivery cache. */
  fun loadDetails(ids: List<Long>): io.reactivex.Completable = UpdatePickupDeliveryTimes(this)(ids)

  fun getPickupPoints(
      limit: Int = Int.MAX_VALUE,
      gps: IGps? = null
  ): Observable<Resource<List<PickupPlace>>> {
    // Wraps any IGps in a concrete Gps so the cache key holds a Gps; a null gps stays null and
    // gives a key without a location.
    val modifiedGPS = gps?.let { Gps(it) }
    // The offset is always 0, so the key differs between calls only in limit and location.
    val key = PointCacheKey(limit, 0, modifiedGPS)
    // A hit needs an equal key and an age of at most POINTS_CACHE_TIME, which is 5_000 * 60 =
    // 300_000 ms. An entry stored at time t still serves a call at t+300_000 and misses at
    // t+300_001.
    val cached = cachedPoints?.takeIf {
      it.key == key && System.currentTimeMillis() - it.timestamp <= POINTS_CACHE_TIME
    }

    return if (cached != null) {
      Observable.just(Resource.Success(cached.response))
    } else {
      // On a miss, requests version "v1" of the points. Latitude and longitude are sent as null
      // when no gps was given.
      return api.destinationApi
          .getDeliveryPoints("v1", gps?.latitude, gps?.longitude, limit, 0)
          .map(IxlatiaPointsResponseConverter(api)::invoke)
          .subscribeOn(api.scheduler)
          .map<Resource<List<PickupPlace>>> {
            // The converter's result is cast back to a NetworkResult of the points DTO before it
            // is turned into a Resource and mapped with this cache and the key.
            @Suppress("UNCHECKED_CAST")
            (it as NetworkResult<IxlatiaPointsResponseDto>).networkResultToResource().map(PickupPointsMapper(this, key))
          }.toObservable()
    }
  }

  class DeliveryCache(val entries: MutableMap<DeliveryCacheKey, CachedDelivery>) {
    //returns cached delivery address
    fun findAddress(pointId: Long): String? {
      val key = DeliveryCacheKey(pointId)
      return entries[key]?.delivery?.address
    }

    /**
     * Equality follows the boxed Number, so a Long 5 and an Int 5 are different keys. findAddress
     * always looks up with a Long.
     */
    data class DeliveryCacheKey(val pointId: Number)


    data class CachedDelivery(
        val timestamp: Long = System.currentTimeMillis(),
        val delivery: DeliveryItem)

    object DeliveryCacheUpdater {
      @JvmStatic
      fun withItems(old: DeliveryCache?, newItems: List<DeliveryItem>): DeliveryCache {
        val map = HashMap<DeliveryCacheKey, CachedDelivery>()
        old?.also { oldCache -> map.putAll(oldCache.entries) }
        val result = DeliveryCache(map)
        newItems.forEach {
          val key = DeliveryCacheKey(it.pointId)
          val cached = CachedDelivery(delivery = it)
          result.entries[key] = cached
        }

        return result
      }
    }
  }

  data class CachedPoints(
      val key: PointCacheKey,
      val timestamp: Long = System.currentTimeMillis(),
      val response: List<PickupPlace>)

  data class PointCacheKey(val limit: Int, val offset: Int, val location: Gps?)

}


//5 min
private const val POINTS_CACHE_TIME = 5_000L * 60L
