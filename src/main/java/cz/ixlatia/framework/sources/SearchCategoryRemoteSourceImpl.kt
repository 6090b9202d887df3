package cz.ixlatia.framework.sources

import cz.ixlatia.api.search.category.CategorySearchApi
import cz.ixlatia.api.TopNavigationApiResponseMapper
import cz.ixlatia.api.dto.response.topnavigation.TopNavigationSectionDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import cz.ixlatia.domain.source.SearchCategoryRemoteSource
import cz.ixlatia.framework.toResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.mapping.toDomain
import network.result.NetworkResult

internal class SearchCategoryRemoteSourceImpl(private val api: CategorySearchApi) : SearchCategoryRemoteSource {

    /**
     * Thrown errors become a Failure with Reason.THROWABLE. Unlike the category remote source,
     * this stream is returned without processingObservable.
     */
    override fun getNoResultCategory(): Observable<Result<TopNavigationStructure>> = api.service.fetchNoResultNavigation("v1")
        .map(TopNavigationApiResponseMapper(api)::invoke)
        .subscribeOn(api.scheduler)
        .toObservable()
        .map<Result<TopNavigationStructure>> { response ->
            when (val result = (response as NetworkResult<List<TopNavigationSectionDto>>).toResult()) {
                is Result.Success -> Result.Success(result.content?.toDomain(), result.source)
                is Result.Processing -> Result.Processing()
                is Result.Failure -> Result.Failure(result.reason, result.message, result.content?.toDomain())
            }
        }
        .subscribeOn(Schedulers.io())
        .onErrorReturn { Result.Failure(Reason.THROWABLE, it.localizedMessage) }
}
