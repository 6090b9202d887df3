package cz.ixlatia.app.auth

import cz.ixlatia.api.StringSource
import org.koin.java.KoinJavaComponent

/**
 * The access token the requests carry (TokenAuthenticator and TokenInterceptor read it): the one
 * AuthManager keeps stored, null while there is none.
 */
class AccessTokenProvider : StringSource {

    private val authManager: Lazy<AuthManager> = KoinJavaComponent.inject(AuthManager::class.java)

    override fun getValue(): String? = authManager.value.getCredentials()?.token
}
