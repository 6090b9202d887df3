/*
 * Sets state 3, wipes the encrypted token storage and the cached token, then logs out of the
 * Facebook login session. The input is ignored.
 */
package cz.ixlatia.app.auth

import com.facebook.login.LoginManager

class ExpressLoginReset(private val manager: AuthManager) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        manager.setState(3)
        val tokenStore = manager.tokenStore
        tokenStore.encryptedPrefs.clear()
        synchronized(tokenStore) {
            tokenStore.cachedToken = null
        }

        LoginManager.getInstance().logOut()
        return Unit
    }
}
