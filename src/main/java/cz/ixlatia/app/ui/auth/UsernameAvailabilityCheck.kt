/*
 * Maps entered text to a stream of password-validity resources. It calls the login repository's
 * password-strength check, converts each result through ApiMapFunctionB with
 * PasswordStrengthMapper, and exposes the result as an Observable.
 */
package cz.ixlatia.app.ui.auth

import cz.ixlatia.api.ApiMapFunctionB
import cz.ixlatia.app.vm.auth.PasswordStrengthMapper
import cz.ixlatia.domain.common.Resource
import io.reactivex.Observable
import validation.PasswordValidity

internal class UsernameAvailabilityCheck(private val fragment: AuthDashboardFragment) : (String) -> Observable<Resource<PasswordValidity>> {
    override fun invoke(text: String): Observable<Resource<PasswordValidity>> {
        val viewModel = fragment.viewModel
        // The result is cast unchecked to the declared resource type. A mapper yielding a
        // different payload type would surface only when items are consumed.
        @Suppress("UNCHECKED_CAST")
        return viewModel.loginRepository.checkPasswordStrength(text)
            .map(ApiMapFunctionB(13) { PasswordStrengthMapper(it as Resource<*>) })
            .toObservable() as Observable<Resource<PasswordValidity>>
    }

}
