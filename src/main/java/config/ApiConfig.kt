package config

import fentetec.network.CarnivalInterceptor
import fentetec.network.DeviceApi
import fentetec.network.JsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The marketing SDK's client for its device API, authenticated with the app's [apiKey]. The
 * SDK's own server can't be reached from here: the device API is asked at the app's backend
 * address (`sezamo.api.url`, as ConnectionSettings reads it), where the backend stand-in answers it.
 */
class ApiConfig(val apiKey: String) {

    val deviceApi: DeviceApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("sezamo.api.url", "https://api-mob.shop.example/"))
            .client(OkHttpClient.Builder().addInterceptor(CarnivalInterceptor(this)).build())
            .addConverterFactory(JsonConverterFactory())
            .build()
            .create(DeviceApi::class.java)
    }
}
