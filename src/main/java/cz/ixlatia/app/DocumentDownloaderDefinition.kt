/*
 * Builds a DocumentDownloader with the Android context and a dedicated OkHttp client that carries
 * the scope's TokenInterceptor.
 */
package cz.ixlatia.app

import app.download.DocumentDownloader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DocumentDownloaderDefinition: Scope.(ParametersHolder) -> DocumentDownloader =
    {
        val client = okhttp3.OkHttpClient.Builder()
            .addInterceptor(get<cz.ixlatia.api.interceptors.TokenInterceptor>())
            .build()
        DocumentDownloader(
            httpClient = client,
            context = androidContext()
        )
    }
