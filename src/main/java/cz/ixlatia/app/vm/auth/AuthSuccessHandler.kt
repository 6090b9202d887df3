/*
 * Turns one cart-summary Optional into a successful login result, taking the user from the stored
 * AuthResult: an empty Optional gives hasAddress false, any value gives true.
 */
package cz.ixlatia.app.vm.auth

import cz.ixlatia.app.auth.AuthResult
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

internal class AuthSuccessHandler(
    private val viewModel: AuthViewModel,
    private val result: AuthResult
) : (Optional<*>) -> Unit {

    override fun invoke(optional: Optional<*>) {
        // setValue only works on the main thread, which LoginChainFactory switches to first.
        viewModel.resultLiveData.setValue(
            optional
                .isEmpty()
                .let { empty ->
                    val currentUser = result.user
                    ConsumableEvent(Resource.Success(AuthResultImpl(currentUser, !empty)))
                }
        )
    }
}
