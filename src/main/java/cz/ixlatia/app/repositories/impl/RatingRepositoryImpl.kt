/*
 * Submits or skips an order rating through the order-rating API, returning each call as an
 * Observable of Resource. Each response passes through an API-side converter that yields a
 * NetworkResult, then through a local mapper into a Resource. Thrown failures become a single
 * Error item from the matching error mapper, and both methods emit Processing first. The network
 * work is subscribed on the API's scheduler.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.request.orderrating.SubmitRatingRequestDto
import cz.ixlatia.api.OrderRatingConfigResponseMapper
import cz.ixlatia.api.OrderRatingSubmitResponseMapper
import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.OrderRatingApiService
import cz.ixlatia.api.dto.request.orderrating.RatingValueDto
import cz.ixlatia.app.models.orderrating.RateConfig
import cz.ixlatia.app.models.orderrating.Rating
import cz.ixlatia.app.repositories.OrderRatingRepository
import cz.ixlatia.domain.common.Resource
import okhttp3.RequestBody.Companion.toRequestBody
import cz.ixlatia.api.dto.response.orderrating.OrderRatingSubmitResponseDto
import io.reactivex.Observable
import network.result.NetworkResult

class RatingRepositoryImpl(
    private val api: OrderRatingApiService
) : OrderRatingRepository {
    /**
     * Both grades go through toRatingValue before the request is built; the DTO only holds the
     * values, whose nullable fields are defaulted below.
     */
    override fun rateOrder(
        orderId: Long,
        orderHash: String,
        rating: Rating
    ): Observable<Resource<Unit>> = run {
        val dto = SubmitRatingRequestDto(
            toRatingValue(rating.orderRating),
            rating.orderRatingNote,
            toRatingValue(rating.deliveryRating),
            rating.deliveryRatingNote,
            rating.imageUris
        )
        val service = api.service
        // Missing ratings are sent as -1, missing comments as empty parts.
        val response = service.submitOrderRating(
            "v1",
            orderId,
            orderHash.toRequestBody(),
            dto.ratingOrder ?: -1,
            (dto.commentOrder ?: "").toRequestBody(),
            dto.ratingCourier ?: -1,
            (dto.commentCourier ?: "").toRequestBody(),
            ApiRepositoryBase.createImageParts(dto.imageUris)
        )
        // The converter's result is cast to the typed NetworkResult so OrderRatingResponseMapper
        // can turn a body error message into an Error.
        @Suppress("UNCHECKED_CAST")
        val results = response.map { OrderRatingSubmitResponseMapper(api)(it) as NetworkResult<OrderRatingSubmitResponseDto> }
            .subscribeOn(api.scheduler).toObservable()
        val resources = results.map { OrderRatingResponseMapper(it) as Resource<Unit> }
        // A thrown failure, such as a network exception, becomes one Error item and completes the
        // stream instead of signalling onError.
        resources.onErrorReturn(RatingSubmitErrorMapper::invoke)
            .startWith(Resource.Processing())
    }

    /**
     * Same pipeline shape as rateOrder, but the result carries a RateConfig and the hash is sent
     * as a plain argument rather than a request body.
     */
    override fun skipOrderRating(
        orderId: Long,
        orderHash: String
    ): Observable<Resource<RateConfig>> = run {
        // Unlike rateOrder, the converter's output goes on without a cast.
        val results = api.service.submitOrderRatingSkip("v1", orderId, orderHash).map(
            OrderRatingConfigResponseMapper(api)::invoke
        ).subscribeOn(api.scheduler).toObservable()
        // The response goes through OrderRatingConfigMapper, and thrown failures through
        // RatingFetchErrorMapper.
        @Suppress("UNCHECKED_CAST")
        val resources = results.map { OrderRatingConfigMapper(it) as Resource<RateConfig> }
        resources.onErrorReturn(RatingFetchErrorMapper::invoke)
            .startWith(Resource.Processing())
    }
}

/** A grade of the rating screen (0 very positive to 3 very negative) as the 1 to 5 stars sent. */
private fun toRatingValue(grade: Int): Int = when (grade) {
    // Any grade outside 0 to 3, for example -1 or 4, falls through to NO_RATING.
    0 -> RatingValueDto.VERY_HIGH
    1 -> RatingValueDto.HIGH
    2 -> RatingValueDto.LOW
    3 -> RatingValueDto.VERY_LOW
    else -> RatingValueDto.NO_RATING
}
