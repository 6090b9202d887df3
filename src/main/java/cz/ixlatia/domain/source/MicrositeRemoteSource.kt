/*
 * Fetches a microsite by name with a suspending call returning Response.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.microsite.Microsite

interface MicrositeRemoteSource {
    suspend fun getMicrosite(name: String): Response<Microsite>
}
