package cz.ixlatia.app.auth

import network.result.Result2

/**
 * Reports the response to the manager and returns it unchanged.
 */
class AuthResponseRecorder(private val manager: AuthManager) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        val response = input as Result2<*>
        return response.also {
            manager.onAuthResult(it)
        }
    }

}
