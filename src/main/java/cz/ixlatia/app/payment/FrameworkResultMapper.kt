/*
 * Turns a network result into a Resource by calling networkResultToResource, and the declared
 * result may be null.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

internal object FrameworkResultMapper : Function1<NetworkResult<*>, Resource<*>?> {
    override fun invoke(input: NetworkResult<*>): Resource<*>? {
        return networkResultToResource(input)
    }
}
