package cz.ixlatia.api

import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds a Retrofit from the shared builder with the OkHttpClient built with the parameters TrueSupplier gives. The
 * org.koin.core.parameter.ParametersHolder argument is ignored.
 */
val RetrofitProvider: Scope.(org.koin.core.parameter.ParametersHolder) -> Retrofit = {
    get<Retrofit.Builder>()
        .client(get<OkHttpClient>(parameters = TrueSupplier))
        .build()
}
