/*
 * Ignores its input and recomputes the auth state from the token that tokenStore currently holds.
 */
package cz.ixlatia.app.auth

class TokenFallbackHandler(private val manager: AuthManager) : (Any) -> Any {

    override fun invoke(input: Any): Any {
        manager.updateStateFrom(manager.tokenStore.getToken())
        return Unit
    }
}
