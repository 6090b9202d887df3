/*
 * Fetches the app configuration from the store API, keeps the latest result in a BehaviorSubject
 * and republishes it to observers. A load runs the fetch, turns the network result into a Resource
 * whose payload is a mapped Config or the built-in default, and on success stores it in the
 * subject and records the image resize URL in SessionState. A failure schedules another attempt
 * five seconds later, within a budget of three attempts. Once that budget is spent, the default
 * config is pushed as an error.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.ConfigResponseMapper
import cz.ixlatia.api.StoreApi
import cz.ixlatia.api.dto.response.config.ConfigResponse
import cz.ixlatia.common.SessionState
import cz.ixlatia.common.logAndReport
import cz.ixlatia.common.logMessage
import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.config.AddressConfig
import cz.ixlatia.domain.model.config.AuthConfig
import cz.ixlatia.domain.model.config.Config
import cz.ixlatia.domain.model.config.CustomerCare
import cz.ixlatia.domain.model.config.ImagesConfig
import cz.ixlatia.domain.model.config.Keys
import cz.ixlatia.domain.model.config.MinimalPricesConfig
import cz.ixlatia.domain.model.config.PaymentGatewayType
import cz.ixlatia.domain.source.ApiConfigRemoteSource
import cz.ixlatia.framework.resultToResource
import cz.ixlatia.framework.toResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.mapping.ConfigMapper
import java.util.concurrent.TimeUnit
import network.result.NetworkResult

class ApiConfigRemoteSourceImpl(
    private val apiService: StoreApi
) : ApiConfigRemoteSource {

    /**
     * Counts attempts made since the last reset; it is never lowered on success, only zeroed by a
     * load with withoutCheck set.
     */
    private var retryCount: Int = 0
    private var configRequest: Disposable? = null
    private var retryDisposable: Disposable? = null

    /**
     * Stays empty until the first updateConfig, so subscribers get nothing before then and
     * afterwards receive the last value at once.
     */
    private val configSubject = BehaviorSubject.create<Optional<Resource<Config>>>()

    private fun updateConfig(resource: Resource<Config>) {
        configSubject.onNext(resource.toOptional())
        // When the resource yields no config or no images config, null is stored.
        SessionState.current = resource.peek()?.imagesConfig?.resizeUrl
    }

    override suspend fun configLazy(): Config? {
        // Reads the subject's current value without subscribing; null while the subject is still
        // empty.
        return configSubject.value?.peek { data }
    }

    /**
     * distinctUntilChanged drops an extracted value equal to the previous one, so only changes
     * reach subscribers.
     */
    override fun getConfig(): Observable<Optional<Config>> {
        return (configSubject
                .map { it.map(ConfigFromResourceExtractor) }).distinctUntilChanged()
            .subscribeOn(Schedulers.io())
    }

    override fun loadApiConfig(withoutCheck: Boolean) {
        if (!withoutCheck) {
            // Trace: the first request takes the count from 0 to 1, and each failure retries five
            // seconds later, taking it to 2 and then 3. The fourth call fails this test and ends
            // at the default push below, so at most three requests are made per budget.
            if (retryCount < 3) {
                retryCount++
                configRequest?.dispose()
                // Disposing the previous request first keeps a single fetch in flight.
                configRequest = apiService.api
                    .getConfig("v6")
                    .map { @Suppress("UNCHECKED_CAST") (ConfigResponseMapper(apiService)(it) as NetworkResult<ConfigResponse>) }
                    .subscribeOn(apiService.scheduler)
                    .map { configResponse ->
                        configResponse
                            .toResult()
                            .resultToResource()
                            .toDefaultIfNoData()
                            .also { resource ->
                                when (resource) {
                                    is Resource.Success -> {
                                        updateConfig(resource)
                                    }
                                    is Resource.Error -> {
                                        // Cancels any retry still waiting, so repeated errors
                                        // leave at most one timer pending.
                                        retryDisposable?.dispose()
                                        // Calls loadApiConfig() again after a five-second delay on
                                        // the io scheduler; the count already raised carries over.
                                        retryDisposable = Single
                                            .fromCallable { loadApiConfig() }
                                            .delaySubscription(Observable.timer(5, TimeUnit.SECONDS, Schedulers.io()))
                                            .subscribe()
                                        logMessage("Unable to load config: ${resource.message}/${resource.source}")
                                    }
                                    is Resource.Processing -> Unit
                                }
                            }
                    }
                    .doOnError { logThrowableWithTag("SKILLZ LOGGER", it) }
                    .subscribe()
                // Returning here skips the default push below, so a failed attempt emits nothing
                // until the budget runs out.
                return
            } else {
                logAndReport("SKILLZ LOGGER", "Config was not fetched successfully, we have to use default one")
            }
        } else {
            // Start over with a fresh retry budget
            retryDisposable?.dispose()
            // Zeroing the counter before re-entering the checked path gives each explicit reload a
            // fresh budget of three attempts.
            retryCount = 0
            loadApiConfig()
            return
        }

        // Reached only after the budget is spent; the Error variant carries the default config, so
        // readers of the subject still receive a Config.
        updateConfig(Resource.Error(data = defaultConfig))
    }

    private fun Resource<ConfigResponse>.toDefaultIfNoData(): Resource<Config> {
        // Yields null when the response has no data at all, and the default config when data
        // exists but holds no config DTO.
        val config = data?.let { response ->
            response.configDto
                ?.let(ConfigMapper::toConfig)
                ?: defaultConfig
        }
        // The Resource variant is kept; an Error also keeps its source, message and type, with
        // only the payload replaced.
        return when (this) {
            is Resource.Success -> Resource.Success(config)
            is Resource.Processing -> Resource.Processing(config)
            is Resource.Error -> Resource.Error(source, message, config, type)
        }
    }

    companion object {

        /**
         * Fallback used for a missing config DTO and after the retries run out; both prices are
         * zero and the lists are empty.
         */
        @JvmField
        val defaultConfig = Config(
            CustomerCare(
                listOf(),
                null,
                null,
                null,
                null
            ),
            MinimalPricesConfig(
                Price(0.0, null),
                Price(0.0, null)
            ),
            AddressConfig(),
            400,
            Keys(),
            listOf(),
            PaymentGatewayType.UNKNOWN,
            ImagesConfig(null),
            listOf(),
            AuthConfig()
        )
    }
}
