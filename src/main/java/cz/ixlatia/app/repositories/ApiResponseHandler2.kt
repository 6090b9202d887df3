package cz.ixlatia.app.repositories

import network.result.Result2

class ApiResponseHandler2(private val orderReviewRepository: OrderReviewRepository) :
    (Result2<*>) -> Any? {
    override fun invoke(apiResponse: Result2<*>): Any {
        // Hands the whole response to the order review repository unchanged.
        return orderReviewRepository.fetchResource(apiResponse)
    }
}
