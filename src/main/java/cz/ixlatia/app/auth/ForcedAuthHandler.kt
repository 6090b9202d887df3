/*
 * Ignores its input, sets the manager's state to 3 and returns Unit.
 */
package cz.ixlatia.app.auth

class ForcedAuthHandler(val manager: AuthManager) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        manager.setState(3)
        return Unit
    }
}
