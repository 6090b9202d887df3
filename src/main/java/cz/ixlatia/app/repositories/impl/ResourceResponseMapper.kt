package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.Result2

/**
 * Maps a [Result2] to a [Resource].
 */
internal object ResourceResponseMapper : (Result2) -> Resource<Unit> {
    /**
     * Passes the result straight to networkResultToResource without converting any payload.
     */
    override fun invoke(result: Result2): Resource<Unit> = networkResultToResource(result)
}
