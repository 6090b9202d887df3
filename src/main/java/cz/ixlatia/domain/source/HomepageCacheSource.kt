/*
 * Caches the homepage structure as one Response of components with no key. Reads wrap it in
 * Optional inside a Flowable, and clear takes no arguments.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.HomepageComponent
import io.reactivex.Flowable

interface HomepageCacheSource {
    fun getHomepageStructure(): Flowable<Optional<Response<List<HomepageComponent>>>>
    fun addToCache(response: Response<List<HomepageComponent>>)
    fun clear()
}
