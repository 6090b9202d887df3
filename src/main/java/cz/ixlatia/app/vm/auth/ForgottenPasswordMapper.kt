/*
 * Ignores the response body and yields a ForgottenPasswordResult for the e-mail given at
 * construction.
 */
package cz.ixlatia.app.vm.auth

import cz.ixlatia.api.dto.response.StatusResponseImpl

internal class ForgottenPasswordMapper(private val email: String) : (StatusResponseImpl) -> AuthState {

    override fun invoke(it: StatusResponseImpl): AuthState = ForgottenPasswordResult(email)
}
