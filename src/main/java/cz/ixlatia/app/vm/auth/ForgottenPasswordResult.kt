/*
 * Auth state carrying an e-mail; by default no user, and isLoggedIn mirrors hasAddress, so false.
 */
package cz.ixlatia.app.vm.auth

import cz.ixlatia.domain.model.User

data class ForgottenPasswordResult(
    val email: String,
    val hasAddress: Boolean = false,
    override val user: User? = null
) : AuthState {

    override val isLoggedIn: Boolean
        get() = hasAddress
}
