package cz.ixlatia.app.ui.auth

import cz.ixlatia.api.ApiMapFunctionB
import cz.ixlatia.app.vm.auth.PasswordStrengthMapper
import cz.ixlatia.domain.common.Resource
import io.reactivex.Observable
import app.validation.RegisterFormState

/**
 * Feeds the text to the view model's password strength checker and maps the result to form state.
 */
internal class UsernameAvailabilityCheck(private val fragment: AuthDashboardFragment) : (String) -> Observable<Resource<RegisterFormState>> {
    override fun invoke(text: String): Observable<Resource<RegisterFormState>> {
        val viewModel = fragment.viewModel
        return viewModel.passwordStrengthChecker.check(text)
            .map(ApiMapFunctionB(13, PasswordStrengthMapper))
            .toObservable()
    }

}
