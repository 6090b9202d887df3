/*
 * Wraps the remote premium API and a voucher-config provider as RxJava streams of Resource values,
 * and keeps the premium info and profile responses in timed caches. The getters serve a fresh
 * cached value directly; otherwise they fetch remotely and store whatever Resource the mapping
 * produces. Cancelling resets the checkout session and empties both caches. The two payment calls
 * build Adyen requests, using the current pricePremiumType for the pay request.
 */
package cz.ixlatia.premium.repo.impls

import com.fasterxml.jackson.core.JsonProcessingException
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherPremiumConfig
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.payment.AdyenDetails
import cz.ixlatia.domain.model.payment.PayRequest
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import cz.ixlatia.domain.model.premium.PremiumInfo
import cz.ixlatia.domain.model.premium.PremiumLandingPageItem
import cz.ixlatia.domain.model.premium.PremiumPayRequest
import cz.ixlatia.domain.model.premium.PremiumProfile
import cz.ixlatia.domain.model.premium.PricePremiumType
import cz.ixlatia.domain.repository.AdyenPaymentProxy
import cz.ixlatia.domain.repository.PremiumRepository
import cz.ixlatia.domain.source.PremiumRemoteSource
import cz.ixlatia.framework.resultToResource as mapResult
import checkout.CheckoutSessionHolder
import providers.PremiumVoucherConfigProvider
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.Flowable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.Flowable as Flow
import io.reactivex.Single
import timedcache.TimedResourceCache
import io.reactivex.internal.functions.Functions

class PremiumRepositoryImpl(
    private val remoteSource: PremiumRemoteSource,
    private val voucherSource: PremiumVoucherConfigProvider,
    private val sessionHolder: CheckoutSessionHolder
) : PremiumRepository, AdyenPaymentProxy, VoucherConfigSource {

    /**
     * Each cache holds a pair of resource and store time in milliseconds, which the getters
     * compare with timeoutMillis; clearCache nulls both caches.
     */
    private val premiumInfoCache = TimedResourceCache<PremiumInfo>()
    private val premiumProfileCache = TimedResourceCache<PremiumProfile>()
    /**
     * Starts as UNKNOWN and is read by confirmAdyen, which also treats null as UNKNOWN, so callers
     * should set it before paying.
     */
    override var pricePremiumType: PricePremiumType? = PricePremiumType.UNKNOWN

    override suspend fun getLandingPage(): Response<List<PremiumLandingPageItem>> =
        remoteSource.getLandingPage()

    override fun getPayMethod(): Flow<Resource<PaymentMethodsJson>> {
        // The remote Single is turned into a Flowable so mapResult can convert each result into a
        // Resource.
        return FlowableMap(remoteSource.getPayMethod().toFlowable()) { it.mapResult() }
            .defaultIfEmpty(Resource.Processing())
    }

    override fun cancel(): Flow<Resource<ResponseStatus>> {
        val mapped = FlowableMap(remoteSource.cancel().toFlowable()) { it.mapResult() }
        // The onNext callback runs before the item is passed downstream, so the session is reset
        // and the caches are emptied by the time a subscriber sees the cancel result.
        val withSideEffects = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            mapped,
            { _ ->
                sessionHolder.getSession().reset()
                clearCache()
            },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        // Any error, including one thrown by the reset or the cache clearing, is turned into an
        // Error resource with THROWABLE as its source. startWith makes Processing the first item
        // every subscriber receives.
        return FlowableOnErrorReturn(withSideEffects) { error ->
                Resource.Error(
                    ErrorSource.THROWABLE,
                    error.localizedMessage
                )
            }.startWith(cz.ixlatia.domain.common.Resource.Processing())
    }

    override fun getPremiumInfo(): Flow<Resource<PremiumInfo>> {
        val cache = premiumInfoCache
        // A cached value is served only while it is within the cache timeout.
        val cachedResource = cache.cachedEntry?.first?.takeIf {
            val now = System.currentTimeMillis()
            val entry = cache.cachedEntry
            entry != null && now - entry.second <= cache.timeoutMillis
        }
        // On a miss, every Resource that mapResult emits is cached without filtering by state and
        // replaces the previous entry.
        return cachedResource?.let { Flow.just(it) }
            ?: io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                FlowableMap(remoteSource.getPremiumInfo().toFlowable()) { it.mapResult() },
                { freezesResource ->
                    cache.cacheResource(freezesResource)
                },
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).defaultIfEmpty(Resource.Processing())
    }

    override fun getPremiumProfile(): Flow<Resource<PremiumProfile>> {
        val cache = premiumProfileCache
        // A cached value is served only while it is within the cache timeout.
        val cachedResource = cache.cachedEntry?.first?.takeIf {
            val now = System.currentTimeMillis()
            val entry = cache.cachedEntry
            entry != null && now - entry.second <= cache.timeoutMillis
        }
        // Follows the same timeout check and caching path as getPremiumInfo, using the profile
        // cache.
        return cachedResource?.let { Flow.just(it) }
            ?: io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                FlowableMap(remoteSource.getPremiumProfile().toFlowable()) { it.mapResult() },
                { freezesResource ->
                    cache.cacheResource(freezesResource)
                },
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).defaultIfEmpty(Resource.Processing())
    }

    @Throws(JsonProcessingException::class)
    override fun confirmAdyen(result: String): Single<Resource<PremiumAdyenPaymentResponse>?> {
        // The pay request carries the current pricePremiumType together with the raw Adyen result
        // string.
        return SingleMap(
            remoteSource.pay(
                PremiumPayRequest(
                    pricePremiumType ?: PricePremiumType.UNKNOWN,
                    result
                )
            )
        ) { it.mapResult() }
    }


    @Throws(JsonProcessingException::class)
    override fun submitAdyenOrder(orderResultServer: String): Single<Resource<PremiumAdyenPaymentResponse>?> {
        // The server's order result is wrapped in AdyenDetails inside a PayRequest, and the reply
        // is mapped into a Resource.
        return SingleMap(
            remoteSource.getAdditionalDetails(PayRequest(AdyenDetails(orderResultServer.orEmpty())))
        ) { it.mapResult() }
    }

    /**
     * After this call, the next getPremiumInfo or getPremiumProfile always goes to the remote
     * source.
     */
    override fun clearCache() {
        premiumInfoCache.cachedEntry = null
        premiumProfileCache.cachedEntry = null
    }

    override fun getVoucherConfig(): Flow<OnlineVoucherPremiumConfig> {
        // Passes the provider's stream through without mapping or caching.
        return voucherSource.getVoucherConfig()
    }
}
