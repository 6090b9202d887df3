/*
 * Builds a Retrofit instance from the injected Retrofit.Builder, using the OkHttpClient registered
 * under the "ok_http_client_auth" qualifier as its client.
 */
package cz.ixlatia.api

import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val OkHttpDefinition: Definition<Retrofit> = {
    val builder: Retrofit.Builder = get()
    builder.client(get<OkHttpClient>(named("ok_http_client_auth")))
    builder.build()
}
