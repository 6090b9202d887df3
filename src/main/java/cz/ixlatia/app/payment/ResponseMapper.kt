package cz.ixlatia.app.payment

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

/**
 * Adapts an ApiResult to a Resource for the Welvavio confirmation chain.
 */
object ResponseMapper : (Result2<*>) -> Resource<*> {
    override fun invoke(result: Result2<*>): Resource<*> {
        return networkResultToResource(result)
    }
}
