/*
 * Builds a registration view model for Koin by resolving its config use case from the given scope.
 */
package unnamed

import cz.ixlatia.baby_club.useCases.BabyClubConfigUseCase
import cz.ixlatia.baby_club.viewModel.RegistrationViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class BabyClubRegistrationViewModelFactory: (Scope, ParametersHolder) -> RegistrationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegistrationViewModel {
        // The parameters holder goes unused, and resolution throws if no definition is registered.
        val babyClubFlows = scope.get<BabyClubConfigUseCase>()
        return RegistrationViewModel(babyClubFlows)
    }
}
