/*
 * Fetches the top navigation from the "v3" endpoint and exposes it as an Observable of Result. The
 * Single reply first passes through TopNavigationApiResponseMapper bound to the service. It is
 * then turned into an Observable and mapped to a TopNavigationStructure by
 * TopNavigationResponseMapper. Any error up to that point becomes a Failure with Reason.THROWABLE,
 * and processingObservable wraps the finished stream.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.TopNavigationApiResponseMapper
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.dto.response.topnavigation.TopNavigationSectionDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import cz.ixlatia.domain.source.TopNavigationRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.mapping.toDomain
import network.result.NetworkResult
import extensions.processingObservable

internal class RemoteTopNavigationSource @Inject constructor(
    private val api: IxlatiaService
) : TopNavigationRemoteSource {

    override fun getTopNavigation(deliveryTypeCode: Long): Observable<Result<TopNavigationStructure>> {
        return api.api.getNavigation("v3")
            .map(TopNavigationApiResponseMapper(api)::invoke)
            .subscribeOn(api.scheduler)
            .toObservable()
            .map(TopNavigationResponseMapper)
            .subscribeOn(Schedulers.from(AppExecutors.networkIo))
            .onErrorReturn(TopNavigationErrorMapper)
            .processingObservable()
    }

    private object TopNavigationResponseMapper :
        (NetworkResult<*>) -> Result<TopNavigationStructure> {

        override fun invoke(response: NetworkResult<*>): Result<TopNavigationStructure> {
            return when (val result = (response as NetworkResult<List<TopNavigationSectionDto>>).toResult()) {
                is Result.Processing -> Result.Processing()
                is Result.Success -> Result.Success(
                    content = result.content?.toDomain(),
                    source = result.source
                )
                is Result.Failure -> Result.Failure(
                    reason = result.reason,
                    message = result.message,
                    content = result.content?.toDomain()
                )
            }
        }
    }

    /**
     * Uses the error's localized message, which may be null, and supplies no content.
     */
    private object TopNavigationErrorMapper : (Throwable) -> Result<TopNavigationStructure> {

        override fun invoke(error: Throwable) =
            Result.Failure<TopNavigationStructure>(
                reason = Reason.THROWABLE,
                message = error.localizedMessage
            )
    }
}
