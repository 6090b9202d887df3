package backend

import app.auth.TokenAuthenticator
import com.fasterxml.jackson.databind.JsonNode
import cz.ixlatia.api.ConnectionSettings
import cz.ixlatia.api.RetrofitBuilderFactory
import cz.ixlatia.api.interceptors.TokenInterceptor
import json.AppObjectMapper
import okhttp3.CookieJar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * An app Retrofit interface at the address the sezamo.api.url setting gives ConnectionSettings, with the
 * app's Jackson setup, signed in as a new guest of the stand-in.
 */
fun <T> guestApi(stub: BackendStub, type: Class<T>): T {
    System.setProperty("sezamo.api.url", stub.url())
    val settings = ConnectionSettings(timeoutUnit = TimeUnit.SECONDS, cookieJar = CookieJar.NO_COOKIES, platformVersion = 35)
    val plain = OkHttpClient()
    val login = plain.newCall(
        Request.Builder().url(settings.baseUrl + "api/v1/login/access_token")
            .post("""{"user":{"gdpr":true,"advertising":null}}""".toRequestBody("application/json".toMediaType())).build()
    ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }
    val token = login.path("user").path("access_token").path("token").asText()
    val client = plain.newBuilder()
        .addInterceptor { it.proceed(it.request().newBuilder().addHeader("X-Api-Authorization", "token $token").build()) }
        .build()
    return Retrofit.Builder().baseUrl(settings.baseUrl).client(client)
        .addConverterFactory(JacksonConverterFactory.create(AppObjectMapper.createMapper()))
        .build().create(type)
}

/** Registers a new customer at the stand-in and returns the access token it is signed in with. */
fun register(stub: BackendStub, email: String): String =
    OkHttpClient().newCall(
        Request.Builder().url(stub.url() + "api/v1/users")
            .post("""{"user":{"email":"$email","password":"secret1A","name":"Test"}}""".toRequestBody("application/json".toMediaType())).build()
    ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }
        .path("user").path("access_token").path("token").asText()

/**
 * The app's own Retrofit (RetrofitBuilderFactory: base URL from the sezamo.api.url setting, Rx call
 * adapter, the app's Jackson mapper) over a client whose TokenInterceptor sends the given token.
 */
fun appRetrofit(stub: BackendStub, token: String): Retrofit {
    System.setProperty("sezamo.api.url", stub.url())
    val settings = ConnectionSettings(timeoutUnit = TimeUnit.SECONDS, cookieJar = CookieJar.NO_COOKIES, platformVersion = 35)
    val client = OkHttpClient.Builder()
        .addInterceptor(TokenInterceptor(TokenAuthenticator({ token }, {})))
        .build()
    return RetrofitBuilderFactory(settings).invoke(koinApplication().koin.createScope("test", named("test")), ParametersHolder())
        .client(client).build()
}

/** Calls the stand-in's `api/v1/` [path] as the customer with [token] and returns the answer's JSON. */
fun call(stub: BackendStub, token: String, method: String, path: String, body: String = "{}"): JsonNode =
    OkHttpClient().newCall(
        Request.Builder().url(stub.url() + "api/v1/" + path).header("X-Api-Authorization", "token $token")
            .method(method, if (method == "GET") null else body.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }

/** Ten bananas to the pickup point, tomorrow at 18:00, paid in cash; returns the order-review answer's `success`. */
fun placeOrder(stub: BackendStub, token: String): JsonNode {
    call(stub, token, "PATCH", "cart", """{"items":[{"productId":1001,"amount":10,"actionType":"add"}]}""")
    call(stub, token, "POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
    call(stub, token, "POST", "order-review/contacts", """{"name":"Ann","email":"ann@example.com","phone":"+40700000000"}""")
    call(stub, token, "POST", "order-review/timeslot", """{"slotId":218}""")
    call(stub, token, "POST", "order-review/payment", """{"selectedPaymentMethod":"cash"}""")
    return call(stub, token, "POST", "order-review").path("success")
}
