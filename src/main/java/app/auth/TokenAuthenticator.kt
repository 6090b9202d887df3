package app.auth

import cz.ixlatia.api.StringSource
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    val tokenProvider: StringSource,
    private val onSessionExpired: () -> Unit
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val token = tokenProvider.getValue()

        // Only an empty token ends the session. Returning null tells OkHttp not to retry and to
        // deliver the failed response.
        if (token?.isEmpty() == true) {
            onSessionExpired()
            return null
        }

        // addHeader appends to the original request's headers rather than replacing an existing
        // value.
        return response.request
            .newBuilder()
            .addHeader(
                "X-Api-Authorization",
                "token $token"
            ).build()
    }
}
