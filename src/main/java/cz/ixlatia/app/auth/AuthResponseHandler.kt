/*
 * Passes a network result through unchanged. On success it first wipes the stored token, the cart
 * and the state, and it reports every result to the manager.
 */
package cz.ixlatia.app.auth

import cz.ixlatia.app.user.cart.CartRepository
import network.result.NetworkResult

class AuthResponseHandler(private val manager: AuthManager) : (Any) -> Any {

   override fun invoke(input: Any): Any {
       val response = input as NetworkResult<*>
       return response.also {
           if (response is NetworkResult.Success) {
               val tokenStore = manager.tokenStore
               tokenStore.encryptedPrefs.clear()
               // The cached token is reset under the tokenStore lock, the same monitor that
               // ExpressLoginReset takes.
               synchronized(tokenStore) {
                   tokenStore.cachedToken = null
               }
               (manager.cartLazy.value as CartRepository).clear()
               manager.setState(0)
           }
           manager.onAuthResult(response)
       }
   }
}
