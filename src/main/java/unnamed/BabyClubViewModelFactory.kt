/*
 * Creates the landing page view model for Koin, pulling its three dependencies from the scope and
 * ignoring any passed parameters.
 */
package unnamed

import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.baby_club.useCases.BabyClubFlows
import cz.ixlatia.baby_club.viewModel.LandingPageViewModel
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class BabyClubViewModelFactory: (Scope, ParametersHolder) -> LandingPageViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LandingPageViewModel {
        val babyClubFlows = scope.get<BabyClubFlows>()
        // Resolves by class with no qualifier and no parameters, so the default definition is
        // used.
        val userRepository = scope.get<UserRepository>(UserRepository::class, null, null)
        val abTestPricingUseCase = scope.get<AbTestPricingUseCase>(AbTestPricingUseCase::class, null, null)
        return LandingPageViewModel(babyClubFlows, userRepository, abTestPricingUseCase)
    }
}
