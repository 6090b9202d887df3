/*
 * Exposes recommended-search data from the remote source as a Flowable of Resource, converting
 * each remote result with resultToResource and turning a thrown error into an error resource
 * instead of a failed stream.
 */
package cz.ixlatia.framework.repositories.search

import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.search.SearchRecommended
import cz.ixlatia.domain.repository.search.SearchRecommendedRepository
import cz.ixlatia.domain.source.SearchRecommendedRemoteSource
import cz.ixlatia.framework.resultToResource
import io.reactivex.Flowable

class SearchRecommendedRepositoryImpl(
    private val remoteSource: SearchRecommendedRemoteSource
) : SearchRecommendedRepository {

    override fun getRecommended(): Flowable<Resource<SearchRecommended>> = (remoteSource
            .getRecommended()
            .toFlowable()
            .map { it.resultToResource() }
            .onErrorReturn {
                // Any upstream throwable becomes one Resource.Error carrying its localized
                // message, so subscribers get a value rather than an error termination.
                Resource.Error(source = ErrorSource.THROWABLE, message = it.localizedMessage)
            }
            .doOnError { logThrowableWithTag("SKILLZ LOGGER", it) }).distinctUntilChanged()

}
