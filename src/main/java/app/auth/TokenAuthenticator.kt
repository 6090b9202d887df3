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

        // The refused token is replaced (an appended one would come after it, and go unread).
        return response.request
            .newBuilder()
            .header(
                "X-Api-Authorization",
                "token $token"
            ).build()
    }
}
