/*
 * Builds a Retrofit instance from the injection scope: it takes a Retrofit.Builder from the scope
 * and gives it a newly built OkHttpClient.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.ErrorLoggingInterceptor
import cz.ixlatia.api.interceptors.LogLevelInterceptor
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RetrofitClientDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, Retrofit> {

    override fun invoke(scope: Scope, kParams: org.koin.core.parameter.ParametersHolder): Retrofit {
        val retrofitBuilder = scope.get<Retrofit.Builder>()
        // Each call builds a new client. The scoped LogLevelInterceptor is added before a new
        // ErrorLoggingInterceptor, and OkHttp runs interceptors in the order they were added.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(scope.get<LogLevelInterceptor>())
            .addInterceptor(ErrorLoggingInterceptor())
            .build()
        return retrofitBuilder.client(okHttpClient).build()
    }
}
