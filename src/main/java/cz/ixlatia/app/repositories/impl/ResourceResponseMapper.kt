/*
 * Turns a Unit network result into a Resource by handing it straight to the shared
 * networkResultToResource conversion, with no payload to map.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.UnitNetworkResult

/**
 * Maps a [UnitNetworkResult] to a [Resource].
 */
internal object ResourceResponseMapper : (UnitNetworkResult) -> Resource<Unit> {
    override fun invoke(result: UnitNetworkResult): Resource<Unit> = networkResultToResource(result)
}
