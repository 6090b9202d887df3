/*
 * Passes a network result to manager.retryAfterDelay with 0; RefreshResponseMapper differs only by
 * passing 1.
 */
package cz.ixlatia.app.auth

import network.result.NetworkResult

class LoginResponseMapper(private val manager: AuthManager) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        return manager.retryAfterDelay(input as NetworkResult<*>, 0)
    }
}
