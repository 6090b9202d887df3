/*
 * Passes each network result to the repository's fetchResource and returns what that call
 * produces.
 */
package cz.ixlatia.app.repositories

import network.result.NetworkResult

class ApiResponseConverter(private val repository: OrderReviewRepository) : (NetworkResult<*>) -> Any? {
    override fun invoke(apiResponse: NetworkResult<*>): Any? {
        return repository.fetchResource(apiResponse)
    }
}
