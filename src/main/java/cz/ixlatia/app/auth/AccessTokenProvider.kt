package cz.ixlatia.app.auth

import cz.ixlatia.api.StringSource
import network.result.NetworkResult
import org.koin.java.KoinJavaComponent

/**
 * The access token the requests carry (TokenAuthenticator and TokenInterceptor read it): the one
 * AuthManager keeps stored, null while there is none. An expired one is renewed first:
 * the renewed token, or "" when the shop refuses to renew it, which ends the session on a 401.
 */
class AccessTokenProvider : StringSource {

    private val authManager: Lazy<AuthManager> = KoinJavaComponent.inject(AuthManager::class.java)

    @Synchronized
    override fun getValue(): String? {
        val token = authManager.value.getCredentials() ?: return null
        if (token.isValid) return token.token
        val renewed = authManager.value.refreshToken().blockingFirst()
        return if (renewed is NetworkResult.Success) authManager.value.getCredentials()?.token else ""
    }
}
