/*
 * Casts its single argument to a NetworkResult, passes it to the repository's fetchResource and
 * returns whatever that call yields.
 */
package cz.ixlatia.app.repositories

import kotlin.jvm.internal.Lambda
import network.result.NetworkResult

class ApiResponseHandler(
    private val repository: OrderReviewRepository
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val response = p1 as NetworkResult<*>
        return repository.fetchResource(response)
    }
}
