/*
 * Creates the onboarding tutorial view model for Koin from four dependencies the requesting scope
 * resolves: tutorial data, configuration, the language holder and a ContextSource, passed in that
 * constructor order.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.usecases.language.LanguageRepositoryHolder
import cz.ixlatia.app.vm.tutorial.OnboardingTutorialViewModel
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.repositories.TutorialRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition value for [cz.ixlatia.app.vm.tutorial.OnboardingTutorialViewModel] */
class TutorialViewModelDefinition: Function2<Scope,ParametersHolder,OnboardingTutorialViewModel> {
    /**
     * Parameters given at resolution are ignored; all four types must be bound, or scope.get
     * throws before the view model is built.
     */
    override operator fun invoke(scope: Scope, parameterSet: ParametersHolder): OnboardingTutorialViewModel = 
        OnboardingTutorialViewModel(scope.get<TutorialRepository>(), scope.get<ConfigRepository>(), scope.get<LanguageRepositoryHolder>(), scope.get<ContextSource>()    )
}
