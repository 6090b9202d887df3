/*
 * Loads subcategories from the catalog API and turns the network outcome into a domain Result
 * stream. The parent id picks the endpoint, the response is converted to a NetworkResult,
 * SubcategoriesResultMapper maps it to Result<Subcategories>, and errors become failures.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.ApiMapFunctionB
import cz.ixlatia.api.CatalogApi
import cz.ixlatia.api.SubcategoriesApiResponseMapper
import cz.ixlatia.api.SubcategoriesResponseConverter
import cz.ixlatia.api.dto.response.category.SubcategoriesDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Subcategories
import cz.ixlatia.domain.source.SubcategoriesRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.functions.Function
import network.result.NetworkResult
import schedulers.SchedulerHolder

class SubcategoriesRemoteSourceImpl(
    val api: CatalogApi
) : SubcategoriesRemoteSource {

    override fun getSubcategories(type: String, parentId: Long?, filters: List<String>): Observable<Result<Subcategories>> {
        // With a null parentId the by-type endpoint is called; for parentId 42 the code calls
        // getSubcategories("v1", type, 42, filters) with a different response converter, and both
        // requests are subscribed on api.scheduler.
        val single = when (parentId) {
            null -> api.api.getSubcategoriesByType("v1", type, filters).map<NetworkResult<*>> { SubcategoriesApiResponseMapper(api)(it as retrofit2.adapter.rxjava2.Result<Any>) }.subscribeOn(api.scheduler)

            else -> api.api.getSubcategories("v1", type, parentId, filters).map<NetworkResult<*>> { SubcategoriesResponseConverter(api)(it) }.subscribeOn(api.scheduler)
        }

        val observable = single.toObservable()
        val resultMapper = Function<Any?, Result<Subcategories>> { SubcategoriesResultMapper(it as NetworkResult<*>) }
        val mapped = observable.map(resultMapper)
        val defaultSchedulers = io.reactivex.schedulers.Schedulers.from(AppExecutors.background)
        val scheduler = SchedulerHolder.scheduler
        // The subscribeOn on the Single sits nearer the source, so the request is subscribed on
        // api.scheduler rather than on this background scheduler.
        val scheduled = mapped.subscribeOn(defaultSchedulers)
        // An error becomes one Result.Failure with Reason.THROWABLE, and the stream then
        // completes.
        return scheduled.onErrorReturn(ThrowableToFailure)
    }

    private object ThrowableToFailure : (Throwable) -> Result<Subcategories> {
        override operator fun invoke(t: Throwable): Result<Subcategories> =
            Result.Failure(Reason.THROWABLE, t.localizedMessage)
    }

    private object SubcategoriesResultMapper : (NetworkResult<*>) -> Result<Subcategories> {
        /**
         * Success and Failure keep their metadata and rebuild content from the dto's parentId,
         * type and categoryIds, leaving it null when there is no content; Processing drops any
         * content.
         */
        override operator fun invoke(t: NetworkResult<*>): Result<Subcategories> = when (val result = (t as NetworkResult<SubcategoriesDto>).toResult()) {
            is Result.Success -> Result.Success(
                result.content?.run { Subcategories(parentId, type, categoryIds) },
                result.source
            )

            is Result.Processing -> Result.Processing()

            is Result.Failure -> Result.Failure(
                result.reason,
                result.message,
                result.content?.run { Subcategories(parentId, type, categoryIds) }
            )
        }
    }

}
