/*
 * Builds a fresh Retrofit.Builder for Koin from the connection settings. It adds an RxJava2 call
 * adapter, a Jackson converter and a callback executor, and ignores the scope and parameters.
 */
package cz.ixlatia.api

import json.AppObjectMapper
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import java.util.concurrent.Executors

class RetrofitBuilderFactory(private val settings: ConnectionSettings) : (Scope, org.koin.core.parameter.ParametersHolder) -> Retrofit.Builder {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): Retrofit.Builder = Retrofit.Builder().apply {
        baseUrl(settings.baseUrl)
        val scheduler = io.reactivex.schedulers.Schedulers.newThread() ?: throw NullPointerException("scheduler == null")
        // Calls made through this adapter subscribe on a new-thread scheduler by default.
        addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(scheduler))
        addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create(AppObjectMapper.createMapper()))
        // Each invoke creates its own single-thread executor.
        callbackExecutor(Executors.newSingleThreadExecutor())
    }
}
