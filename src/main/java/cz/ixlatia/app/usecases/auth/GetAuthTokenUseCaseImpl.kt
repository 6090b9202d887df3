package cz.ixlatia.app.usecases.auth

import app.coroutine.context.ContextSource
import app.domain.AsyncStringProvider
import cz.ixlatia.app.auth.AuthManager
import kotlinx.coroutines.withContext

class GetAuthTokenUseCaseImpl(
    val authManager: AuthManager,
    val dispatcherProvider: ContextSource
) : AsyncStringProvider {
    override suspend fun get(): String? {
        // Credential loading runs on the provider's context, so callers may invoke this from any
        // dispatcher.
        return withContext(dispatcherProvider.getContext()) {
            // The auth manager is only called here; no token value is handed back.
            authManager.loadCredentials()
            return@withContext null
        }
    }
}
