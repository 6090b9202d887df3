/*
 * Passes any network result to the order review repository's fetchResource and returns whatever it
 * produces.
 */
package cz.ixlatia.app.repositories

import network.result.NetworkResult

class ApiResponseHandler2(private val orderReviewRepository: OrderReviewRepository) :
    (NetworkResult<*>) -> Any? {
    override fun invoke(apiResponse: NetworkResult<*>): Any {
        return orderReviewRepository.fetchResource(apiResponse)
    }
}
