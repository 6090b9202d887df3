/*
 * Fetches one catalogue component from the remote API, chosen by component type, and exposes the
 * reply as an Observable of domain Results. Most branches call a category-specific endpoint when
 * categoryId is given and a type-only endpoint otherwise. Each branch maps the raw reply with its
 * own mapper built from api and subscribes on api.scheduler. The shared tail converts the reply to
 * an Observable, maps it through CatComponentResultMapper, turns errors into failures with
 * ThrowableFailureMapper and applies processingObservable. An unhandled component type, or a
 * teaser without a category, yields a single Success of Unknown with source UNDEFINED.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.api.CategoryTeaserResponseMapper
import cz.ixlatia.api.InfoBoxResponseMapper
import cz.ixlatia.api.LastMinuteHeaderResponseMapper
import cz.ixlatia.api.SellerEntryResponseConverter
import cz.ixlatia.api.SellerFooterResponseMapper
import cz.ixlatia.api.SellerHeaderResponseMapper
import cz.ixlatia.api.SortingResponseConverter
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.common.ResultSource
import cz.ixlatia.domain.model.category.ComponentType
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.source.CatComponentsRemoteSource
import executors.AppExecutors
import extensions.processingObservable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CatComponentsRemoteSourceImpl(private val api: CatalogApi) :
    CatComponentsRemoteSource {

    /**
     * The when evaluates to null for unhandled types. The safe calls after it then skip the whole
     * chain and reach the Unknown fallback. onErrorReturn sits after the mapping step, so errors
     * from the request or from either mapper become a Failure item instead of ending the stream
     * with an error.
     */
    override fun getComponent(componentType: ComponentType, type: String, categoryId: Long?): Observable<Result<CatComponent>> =
        when (componentType) {
            // The teaser is only available for a concrete category.
            ComponentType.CATEGORY_TEASER -> categoryId?.let {
                api.api.getCategoryTheme(
                    "v1",
                    type,
                    categoryId
                )
                    .map(CategoryTeaserResponseMapper(api)::invoke)
                    .subscribeOn(api.scheduler)
            }

            // let returns null only when categoryId is null, and then the elvis operator picks the
            // type-only endpoint. The same pattern is used for the footer, last-minute header,
            // entry popup and sorting.
            ComponentType.SELLER_HEADER -> (
                categoryId?.let {
                    api.api.getSellerHeaderForCategory(
                        "v1",
                        type,
                        categoryId
                    )
                } ?: api.api.getSellerHeader("v1", type)
            )
                .map(SellerHeaderResponseMapper(api)::invoke)
                .subscribeOn(api.scheduler)

            // The footer mapper takes a retrofit Result<Any>, so each reply is cast before
            // mapping. A reply of any other type would fail the cast and end as a Failure through
            // onErrorReturn.
            ComponentType.SELLER_FOOTER -> (
                categoryId?.let {
                    api.api.getSellerFooters(
                        "v1",
                        type,
                        categoryId
                    )
                } ?: api.api.getSellerFootersForType("v1", type)
            )
                .map { SellerFooterResponseMapper(api)(it as retrofit2.adapter.rxjava2.Result<Any>) }
                .subscribeOn(api.scheduler)

            ComponentType.LAST_MINUTE_HEADER -> (
                categoryId?.let {
                    api.api.getLastMinuteHeader(
                        "v1",
                        type,
                        categoryId
                    )
                } ?: api.api.getLastMinuteHeaderForType("v1", type)
            )
                .map(LastMinuteHeaderResponseMapper(api)::invoke)
                .subscribeOn(api.scheduler)

            // Like the footer branch, this casts each reply to a retrofit Result, here of Any?,
            // before it reaches the converter.
            ComponentType.SELLER_ENTRY_POPUP -> (
                categoryId?.let {
                    api.api.getSellerEntryPopup(
                        "v1",
                        type,
                        categoryId
                    )
                } ?: api.api.getSellerEntryPopupForType("v1", type)
            )
                .map { SellerEntryResponseConverter(api)(it as retrofit2.adapter.rxjava2.Result<Any?>) }
                .subscribeOn(api.scheduler)

            // Sorting is the only component requested with "v2". All other endpoints here pass
            // "v1".
            ComponentType.SORTING -> (
                categoryId?.let {
                    api.api.getSortingForCategory(
                        "v2",
                        type,
                        categoryId
                    )
                } ?: api.api.getSorting("v2", type)
            )
                .map(SortingResponseConverter(api)::invoke)
                .subscribeOn(api.scheduler)

            // The info box has a single endpoint, which receives the nullable categoryId directly
            // instead of switching endpoints.
            ComponentType.INFO_BOX -> api.api.getInfoBox(
                "v1",
                type,
                categoryId
            )
                .map(InfoBoxResponseMapper(api)::invoke)
                .subscribeOn(api.scheduler)

            else -> null
        }?.toObservable()
            ?.map { CatComponentResultMapper(it as network.result.NetworkResult<*>) }
            ?.subscribeOn(Schedulers.from(AppExecutors.background))
            ?.onErrorReturn(ThrowableFailureMapper)
            ?.processingObservable()
            ?: Observable.just(Result.Success(CatComponent.Unknown, ResultSource.UNDEFINED))
}
