package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.microsite.Microsite

interface MicrositeRepository {
    /**
     * The name and the returned Response are both nullable.
     */
    suspend fun getMicrosite(name: String?): Response<Microsite?>?
}
