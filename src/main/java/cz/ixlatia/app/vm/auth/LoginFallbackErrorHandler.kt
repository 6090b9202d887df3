/*
 * Handles errors reaching the outer cart chain in AuthViewModel by logging them and reporting
 * Success with hasAddress false; summary errors pass LoginErrorHandler first, and both set that
 * value.
 */
package cz.ixlatia.app.vm.auth

import cz.ixlatia.app.auth.AuthResult
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.Resource

internal class LoginFallbackErrorHandler(
    private val viewModel: AuthViewModel,
    private val result: AuthResult
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        logThrowableWithTag("SKILLZ LOGGER", e)
        viewModel.resultLiveData.setValue(
            ConsumableEvent(Resource.Success(AuthResultImpl(result.user, false)))
        )
    }
}
