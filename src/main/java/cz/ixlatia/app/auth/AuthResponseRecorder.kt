/*
 * Reports each network result to manager.onAuthResult and returns it unchanged, so it can sit
 * inside a map chain.
 */
package cz.ixlatia.app.auth

import network.result.NetworkResult

class AuthResponseRecorder(private val manager: AuthManager) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        val response = input as NetworkResult<*>
        return response.also {
            manager.onAuthResult(it)
        }
    }

}
