/*
 * Ignores its input, recomputes the auth state from a null token and returns Unit so it fits a map
 * step.
 */
package cz.ixlatia.app.auth

class AuthErrorHandler(private val manager: AuthManager) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        manager.updateStateFrom(null)
        return Unit
    }
}
