package cz.ixlatia.framework.sources

import cz.ixlatia.api.search.category.CategorySearchApi
import cz.ixlatia.framework.sources.NavigationResultMapper
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import cz.ixlatia.domain.source.SearchCategoryRemoteSource
import cz.ixlatia.framework.toResult
import io.reactivex.Observable
import rx.schedulers.Schedulers
import mappers.toTopNavigationStructure

internal class SearchCategoryRemoteSourceImpl(private val api: CategorySearchApi) : SearchCategoryRemoteSource {

    /**
     * Failure keeps any converted content. Any error in the chain becomes one THROWABLE Failure,
     * possibly with a null message, and the stream completes. Unlike the category source,
     * processingObservable is not applied here.
     */
    override fun getNoResultCategory(): Observable<Result<TopNavigationStructure>> = api.service.fetchNoResultNavigation("v1")
        .map(NavigationResultMapper(api))
        .subscribeOn(api.scheduler)
        .toObservable()
        .map<Result<TopNavigationStructure>> { response ->
            when (val result = response.toResult()) {
                is Result.Success -> Result.Success(result.content?.toTopNavigationStructure(), result.source)
                is Result.Processing -> Result.Processing()
                is Result.Failure -> Result.Failure(result.reason, result.message, result.content?.toTopNavigationStructure())
            }
        }
        .subscribeOn(Schedulers.io())
        .onErrorReturn { Result.Failure(Reason.THROWABLE, it.localizedMessage) }
}
