package cz.ixlatia.app.repositories.impl

import androidx.compose.foundation.layout.u2_2
import cz.ixlatia.api.dto.request.orderrating.SubmitRatingRequestDto
import cz.ixlatia.api.FunctionAdapter
import cz.ixlatia.api.DispatchingFunctionAdapter
import cz.ixlatia.api.ApiMapFunction
import cz.ixlatia.api.IndexedFunctionAdapter
import cz.ixlatia.api.OrderRatingConfigResponseMapper
import cz.ixlatia.api.OrderRatingSubmitResponseMapper
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.toImageParts
import cz.ixlatia.app.models.orderrating.Rating
import cz.ixlatia.app.repositories.OrderRatingRepository
import cz.ixlatia.domain.common.Resource
import okhttp3.RequestBody.Companion.toRequestBody

class RatingRepositoryImpl(
    private val api: IxlatiaService
) : OrderRatingRepository {
    /**
     * The hash and comments are sent as request bodies, and the images as parts built from the
     * rating's URIs.
     */
    override fun rateOrder(
        orderId: Long,
        orderHash: String,
        rating: Rating
    ) = run {
        val dto = SubmitRatingRequestDto(
            u2_2.F(rating.orderRating),
            rating.orderRatingNote,
            u2_2.F(rating.deliveryRating),
            rating.deliveryRatingNote,
            rating.imageUris
        )
        val service = api.service
        // Missing ratings are sent as -1, missing comments are left out.
        val response = service.submitOrderRating(
            "v1",
            orderId,
            orderHash.toRequestBody(),
            dto.ratingOrder ?: -1,
            dto.commentOrder?.toRequestBody(),
            dto.ratingCourier ?: -1,
            dto.commentCourier?.toRequestBody(),
            toImageParts(dto.imageUris)
        )
        val results = response.map(OrderRatingSubmitResponseMapper(api)::invoke)
            .j(api.scheduler).l()
        // A server error message in the body turns the result into an error in
        // OrderRatingResponseMapper.
        val resources = results.map(ApiMapFunction(7, OrderRatingResponseMapper))
        // Thrown failures, such as network errors, go through RatingSubmitErrorMapper instead.
        resources.onErrorReturn(IndexedFunctionAdapter(9, RatingSubmitErrorMapper))
            .q(Resource.Processing())
    }

    /**
     * Here the hash is passed as a plain String, unlike rateOrder, which sends it as a request
     * body.
     */
    override fun skipOrderRating(
        orderId: Long,
        orderHash: String
    ) = run {
        val results = api.service.submitOrderRatingSkip("v1", orderId, orderHash).map(
            OrderRatingConfigResponseMapper(api)::invoke
        ).j(api.scheduler).l()
        // The response goes through OrderRatingSkipResponseMapper, and thrown failures through
        // RatingFetchErrorMapper.
        val resources = results.map(FunctionAdapter(8, OrderRatingSkipResponseMapper))
        resources.onErrorReturn(DispatchingFunctionAdapter(7, RatingFetchErrorMapper))
            .q(Resource.Processing())
    }
}
