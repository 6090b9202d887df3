package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.config.Config
import `is`.m_2

interface ApiConfigRemoteSource {
    fun getConfig(): m_2<Optional<Config>>

    /**
     * Loads current API config.
     */
    fun loadApiConfig(mustLoad: Boolean = false)

    /**
     * Suspending alternative to getConfig that yields Config directly, without Optional.
     */
    suspend fun configLazy(): Config
}
