/*
 * Koin definition that builds OnboardingTutorialUseCase around the scope's TutorialRepository.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.repositories.TutorialRepository
import cz.ixlatia.framework.usecases.tutorial.OnboardingTutorialUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TutorialUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The parameters are ignored, and get throws if TutorialRepository is undefined.
        return OnboardingTutorialUseCase(repository = scope.get<TutorialRepository>())
    }
}
