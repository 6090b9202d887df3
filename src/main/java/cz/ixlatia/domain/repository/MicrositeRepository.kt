package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.microsite.Microsite

interface MicrositeRepository {
    /**
     * The name is nullable; the Response is the remote source's, passed on unchanged.
     */
    suspend fun getMicrosite(name: String?): Response<Microsite>
}
