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

        // An empty token ends the session, and so does the same token refused as many times as
        // OkHttp follows up (a renewal under way stores the new one before that). Returning null
        // tells OkHttp not to retry and to deliver the failed response.
        val refusals = generateSequence(response) { it.priorResponse }
            .count { it.request.header("X-Api-Authorization") == "token $token" }
        if (token?.isEmpty() == true || refusals > MAX_FOLLOW_UPS) {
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

    private companion object {
        /** The most follow-up requests OkHttp makes for one call. */
        const val MAX_FOLLOW_UPS = 20
    }
}
