package cz.ixlatia.api.interceptors

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import app.auth.TokenAuthenticator
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val tokenSource: TokenAuthenticator) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var tokenString = tokenSource.tokenProvider.value

        // If no token is available yet, wait up to 200 ms for it and proceed.
        if (tokenString.isNullOrBlank()) {
            tokenString = retryToken()
        }

        // A token still blank after the retries means the request goes out without
        // X-Api-Authorization instead of failing.
        val token =
            tokenString?.takeUnless(String::isBlank)
                ?.let { chain.request().newBuilder().addHeader("X-Api-Authorization", "token $it").build() }

        return chain.proceed(token ?: chain.request())
    }

    // Reads the token up to twice, pausing 100 ms after each read.
    private fun retryToken(): String? = runBlocking {
        var token: String? = null
        // runBlocking holds the calling thread, and the delay runs even after a successful read,
        // so this takes 100–200 ms.
        for (attempt in 0 until 2) {
            if (!token.isNullOrBlank()) break
            token = tokenSource.tokenProvider.value
            delay(100L)
        }
        token
    }
}
