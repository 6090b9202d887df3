/*
 * Sends a network result to manager.retryAfterDelay with 1 as the second argument; input that is
 * not a NetworkResult throws.
 */
package cz.ixlatia.app.auth

import network.result.NetworkResult

class RefreshResponseMapper(private val manager: AuthManager) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        return manager.retryAfterDelay(input as NetworkResult<*>, 1)
    }
}
