/*
 * Login outcome: the user plus a flag that isLoggedIn returns unchanged.
 */
package cz.ixlatia.app.vm.auth

import cz.ixlatia.domain.model.User

data class AuthResultImpl(
    override val user: User?,
    val hasAddress: Boolean
) : AuthState {

    override val isLoggedIn: Boolean
        get() = hasAddress
}
