package cz.ixlatia.app.auth

import network.result.Result2

/**
 * Delegates to retryAfterDelay with 0; RefreshResponseMapper passes 1.
 */
class LoginResponseMapper(private val manager: AuthManager) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        return manager.retryAfterDelay(input as Result2<*>, 0)
    }
}
