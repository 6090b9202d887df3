package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

/**
 * Adapts networkResultToResource into a function object for mapping network responses.
 */
internal object ResponseMapper : (Result2<*>) -> Resource<*> {

    override fun invoke(response: Result2<*>): Resource<*> = networkResultToResource(response)
}
