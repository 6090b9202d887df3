/*
 * Wraps the product ProductService calls so that callers get domain product types instead of
 * network DTOs. The Observable methods follow one pipeline: a raw request result goes through a
 * response mapper into a NetworkResult, toResult turns it into Result, and DTO content is
 * converted in both the Success and Failure branches, while Processing carries no content. The
 * suspend methods instead call networkResultToResponse and convert data only on Success. The class
 * keeps no state beyond the injected api, and its methods can be called in any order.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.ListResponseMapper
import cz.ixlatia.api.ProductDeliveryInfoResponseMapper
import cz.ixlatia.api.ProductDescriptionResponseMapper
import cz.ixlatia.api.ProductResultMapper
import cz.ixlatia.api.ProductService
import cz.ixlatia.api.ResultToApiResponseMapper
import cz.ixlatia.api.dto.request.watchdog.WatchdogToggleRequestDto
import cz.ixlatia.api.dto.response.product.AvailableInfoDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.product.AvailableInfo
import cz.ixlatia.domain.model.product.DeliveryInfo
import cz.ixlatia.domain.model.product.Description
import cz.ixlatia.domain.model.product.ProductBase
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import cz.ixlatia.domain.model.product.ProductUserData
import cz.ixlatia.domain.source.ProductRemoteSource
import cz.ixlatia.framework.networkResultToResponse
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import network.result.NetworkResult
import cz.ixlatia.api.dto.response.product.ProductBaseDto
import cz.ixlatia.api.dto.response.product.ProductDeliveryInfoDto
import cz.ixlatia.api.dto.response.product.ProductDescriptionDto
import app.mapping.toCategoryHierarchy
import app.mapping.toDescription
import app.mapping.toProductBase
import app.mapping.toUserData

/**
 * Every method delegates to api or api.productApi, passing "v1" where the call takes it.
 */
class ProductRemoteSourceImpl(val api: ProductService) : ProductRemoteSource {
    /**
     * The raw request result is cast to a retrofit Result of Any before it goes to
     * ProductDescriptionResponseMapper, and the mapper's output is cast back to a description
     * NetworkResult. An exception thrown anywhere upstream, including a failed cast, reaches
     * onErrorReturn, which emits one Failure with Reason.THROWABLE and the throwable's localized
     * message instead of an error signal.
     */
    override fun getProductDescription(productId: Long): Observable<Result<Description>> =
        api.productApi.getDescription("v1", productId)
                .map { ProductDescriptionResponseMapper(api)(it as retrofit2.adapter.rxjava2.Result<Any>) as NetworkResult<ProductDescriptionDto> }
                .subscribeOn(Schedulers.from(AppExecutors.networkIo))
                .toObservable()
                .map<Result<Description>> { networkResult ->
                    when (val result = networkResult.toResult()) {
                        is Result.Success -> Result.Success(
                            result.content?.let { it.toDescription() },
                            result.source
                        )
                        is Result.Processing -> Result.Processing()
                        is Result.Failure -> Result.Failure(
                            result.reason,
                            result.message,
                            result.content?.let { it.toDescription() }
                        )
                    }
                }.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.networkIo)).onErrorReturn { Result.Failure(Reason.THROWABLE, it.localizedMessage) }

    /**
     * A Failure keeps any product content it carried, converted by toProductBase, so subscribers
     * can see partial data alongside the failure reason.
     */
    override fun getProductBase(productId: Long): Observable<Result<ProductBase>> =
        api.productApi.getProduct("v1", productId)
                .map { ProductResultMapper(api)(it) }
                .subscribeOn(Schedulers.from(AppExecutors.networkIo))
                .toObservable()
                .map<Result<ProductBase>> { networkResult ->
                    when (val result = networkResult.toResult()) {
                        is Result.Success -> Result.Success(
                            result.content?.let { product -> product.toProductBase() },
                            result.source
                        )
                        is Result.Processing -> Result.Processing()
                        is Result.Failure -> Result.Failure(
                            result.reason,
                            result.message,
                            result.content?.let { product -> product.toProductBase() }
                        )
                    }
                }.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.networkIo)).onErrorReturn { Result.Failure(Reason.THROWABLE, it.localizedMessage) }

    /**
     * The list is converted element by element, so order and length match the DTO list: an empty
     * list stays empty, and null content stays null instead of becoming an empty list.
     */
    override fun getProductBases(productIds: List<Long>): Observable<Result<List<ProductBase>>> =
        api.productApi.getProducts("v1", productIds)
                .map { @Suppress("UNCHECKED_CAST") (ListResponseMapper(api)(it as retrofit2.adapter.rxjava2.Result<List<*>>) as NetworkResult<List<ProductBaseDto>>) }
                .subscribeOn(Schedulers.from(AppExecutors.networkIo))
                .toObservable()
                .map<Result<List<ProductBase>>> { networkResult ->
                    when (val result = networkResult.toResult()) {
                        is Result.Success -> Result.Success(
                            result.content?.let { many -> many.map { it.toProductBase() } },
                            result.source
                        )
                        is Result.Processing -> Result.Processing()
                        is Result.Failure -> Result.Failure(
                            result.reason,
                            result.message,
                            result.content?.let { many -> many.map { it.toProductBase() } }
                        )
                    }
                }.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.networkIo)).onErrorReturn { Result.Failure(Reason.THROWABLE, it.localizedMessage) }

    /**
     * The Error branch is rebuilt with the same source, message and type only because its type
     * parameter changes from the DTO to ProductUserData.
     */
    override suspend fun getUserDataForProduct(productId: Long): Response<ProductUserData> =
        when (val response = api.getUserDataForProduct(productId).networkResultToResponse()) {
            is Response.Success -> Response.Success(response.data.toUserData(), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

    /**
     * This calls the list overload of api.getUserDataForProduct, so all ids go in a single
     * request, and toUserData is applied to each returned item in order.
     */
    override suspend fun getUserDataForProducts(productIds: List<Long>): Response<List<ProductUserData>> =
        when (val response = api.getUserDataForProduct(productIds).networkResultToResponse()) {
            is Response.Success -> Response.Success(response.data.map { it.toUserData() }, response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

    /**
     * Only "user-data" is passed to evictCachedUrls.
     */
    override fun invalidateProductsUserDataCache() {
        api.evictCachedUrls("user-data")
    }

    /**
     * The lambda passed to map converts only the successful content, so the domain list is built
     * before networkResultToResponse turns the result into a Response.
     */
    override suspend fun getAvailableInfo(productId: Long): Response<List<AvailableInfo>> =
        (
            api.getAvailableInfo(productId)
                .map {
                    // mapNotNull drops every type with no domain counterpart while keeping order
                    // and duplicates, so [DESCRIPTION, unknown, RECIPE, RECIPE] becomes
                    // [DESCRIPTION, RECIPE, RECIPE].
                    it.available.mapNotNull { info ->
                        when (info.type) {
                            // Each supported type maps one to one by name, and any other TypeDto
                            // value falls to the else branch, so a new type must be added here or
                            // it is silently omitted.
                            AvailableInfoDto.TypeDto.DESCRIPTION -> AvailableInfo.DESCRIPTION
                            AvailableInfoDto.TypeDto.COMPOSITION -> AvailableInfo.COMPOSITION
                            AvailableInfoDto.TypeDto.SIMILAR_PRODUCTS -> AvailableInfo.SIMILAR_PRODUCTS
                            AvailableInfoDto.TypeDto.OTHER_OF_BRAND -> AvailableInfo.OTHER_OF_BRAND
                            AvailableInfoDto.TypeDto.RECIPE -> AvailableInfo.RECIPE
                            else -> null
                        }
                    }
                }
        ).networkResultToResponse()

    /**
     * api.getAvailableInfoSingle already yields a NetworkResult, so there is no response mapper
     * step, and its content is converted with toCategoryHierarchy in both the Success and Failure
     * branches.
     */
    override fun getPrimaryCategoryHierarchy(productId: Long): Observable<Result<ProductCategoryHierarchy>> =
        api.getAvailableInfoSingle(productId)
                .toObservable()
                .map<Result<ProductCategoryHierarchy>> { networkResult ->
                    when (val result = networkResult.toResult()) {
                        is Result.Success -> Result.Success(
                            result.content?.toCategoryHierarchy(),
                            result.source
                        )
                        is Result.Processing -> Result.Processing()
                        is Result.Failure -> Result.Failure(
                            result.reason,
                            result.message,
                            result.content?.toCategoryHierarchy()
                        )
                    }
                }.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.networkIo)).onErrorReturn { Result.Failure(Reason.THROWABLE, it.localizedMessage) }

    /**
     * In RxJava, the subscribeOn nearest the source decides the subscription thread, so this
     * request is subscribed on Schedulers.io() and the later networkIo subscribeOn does not move
     * it. The DeliveryInfo is built inline by copying only productId and deliveryInfo from the
     * DTO.
     */
    override fun getDeliveryInfo(productId: Long): Observable<Result<DeliveryInfo>> =
        api.productApi.getDeliveryInfo("v1", productId)
                .map { ProductDeliveryInfoResponseMapper(api)(it) as NetworkResult<ProductDeliveryInfoDto> }
                .subscribeOn(Schedulers.io())
                .toObservable()
                .map<Result<DeliveryInfo>> { networkResult ->
                    when (val result = networkResult.toResult()) {
                        is Result.Success -> Result.Success(
                            result.content?.let { dto ->
                                DeliveryInfo(
                                    productId = dto.productId,
                                    deliveryInfo = dto.deliveryInfo
                                )
                            },
                            result.source
                        )
                        is Result.Processing -> Result.Processing()
                        is Result.Failure -> Result.Failure(
                            result.reason,
                            result.message,
                            result.content?.let { dto ->
                                DeliveryInfo(
                                    productId = dto.productId,
                                    deliveryInfo = dto.deliveryInfo
                                )
                            }
                        )
                    }
                }.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.networkIo)).onErrorReturn { Result.Failure(Reason.THROWABLE, it.localizedMessage) }

    /**
     * The ids need no domain conversion, so the Result from toResult is emitted unchanged. As in
     * the other Observable methods, a thrown error becomes a single Failure with Reason.THROWABLE.
     */
    override fun fetchActiveBundles(): Observable<Result<List<Long>>> =
        api.productApi.getActiveBundles("v1")
                .map { ResultToApiResponseMapper(api)(it) as NetworkResult<List<Long>> }
                .subscribeOn(Schedulers.io())
                .toObservable()
                .map { it.toResult() }.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.networkIo)).onErrorReturn { Result.Failure(Reason.THROWABLE, it.localizedMessage) }

    /**
     * The id is wrapped in WatchdogToggleRequestDto, and the Response carries Unit, so callers
     * learn only whether the toggle request succeeded, not the new watchdog state.
     */
    override suspend fun toggleWatchdog(productId: Long): Response<Unit> =
        api.toggleWatchdog(WatchdogToggleRequestDto(productId = productId)).networkResultToResponse()
}
