/*
 * Loads search recommendations from the personalization service as a single domain Result. The raw
 * response passes through the personalization mapper on the API scheduler, then through
 * SearchRecommendedMapper, which turns the response DTO into SearchRecommended. Errors are turned
 * into a Result by ThrowableResultMapper, so the Single does not fail on errors handled here.
 */
package cz.ixlatia.framework.sources

import app.mapping.SearchMappers
import executors.AppExecutors.background as executors
import cz.ixlatia.api.search.personalization.PersonalizationApi
import cz.ixlatia.api.search.personalization.PersonalizationRecommendationMapper
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.search.SearchRecommended
import cz.ixlatia.domain.source.SearchRecommendedRemoteSource
import cz.ixlatia.framework.repositories.ThrowableResultMapper
import cz.ixlatia.framework.toResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.result.NetworkResult

class SearchRecommendedRemoteSourceImpl(
    private val api: PersonalizationApi
) : SearchRecommendedRemoteSource {

    override fun getRecommended(): Single<Result<SearchRecommended>> {
        // The service call is made with version "v1".
        return api.service.fetchRecommendations("v1")
            .map(PersonalizationRecommendationMapper(api))
            .subscribeOn(api.scheduler)
            .map(SearchRecommendedMapper)
            .subscribeOn(Schedulers.from(executors))
            .onErrorReturn { ThrowableResultMapper(1).apply(it) as Result<SearchRecommended> }
    }

    private object SearchRecommendedMapper : (NetworkResult<*>) -> Result<SearchRecommended> {
        /**
         * Content from Success and from Failure is cast to SearchRecommendedResponseDto before
         * mapping. A null content stays null, and Processing carries no content.
         */
        override fun invoke(response: NetworkResult<*>): Result<SearchRecommended> =
            when (val res = response.toResult()) {
                is Result.Success -> Result.Success(
                    content = res.content?.let { SearchMappers.toSearchRecommended(it as cz.ixlatia.api.dto.response.search.SearchRecommendedResponseDto) },
                    source = res.source
                )
                is Result.Processing -> Result.Processing()
                is Result.Failure -> Result.Failure(
                    res.reason,
                    res.message,
                    res.content?.let { SearchMappers.toSearchRecommended(it as cz.ixlatia.api.dto.response.search.SearchRecommendedResponseDto) }
                )
            }
    }
}
