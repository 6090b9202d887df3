package cz.ixlatia.app.payment

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

/**
 * Adapts an ApiResult to a Resource for the Welvavio confirmation chain.
 */
object ResponseMapper : (NetworkResult<*>) -> Resource<*> {
    override fun invoke(result: NetworkResult<*>): Resource<*> {
        return networkResultToResource(result)
    }
}
