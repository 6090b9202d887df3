/*
 * Offers the API config as an Observable of Optional values and as a suspending lookup that may
 * return null.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.config.Config
import io.reactivex.Observable

interface ApiConfigRemoteSource {
    fun getConfig(): Observable<Optional<Config>>

    /**
     * Loads current API config.
     */
    fun loadApiConfig(mustLoad: Boolean = false)

    suspend fun configLazy(): Config?
}
