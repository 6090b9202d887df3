package cz.ixlatia.app.payment

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.ResourceMappingKt
import network.ApiResult

/**
 * Adapts an ApiResult to a Resource for the Welvavio confirmation chain.
 */
object ResponseMapper : (ApiResult<*>) -> Resource<*> {
    override fun invoke(result: ApiResult<*>): Resource<*> {
        return ResourceMappingKt.toResource(result)
    }
}
