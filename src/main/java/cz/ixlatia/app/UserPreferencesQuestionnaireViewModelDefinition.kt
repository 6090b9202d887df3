/*
 * Builds a UserPreferencesQuestionnaireViewModel from two scope-resolved dependencies, passed in
 * constructor order as SubmitProductsUseCase then HomepageLocalSourceHolder; both are looked up by
 * explicit type, and call-site parameters are never read.
 */
package cz.ixlatia.app

import cz.ixlatia.app.usecases.homepage.HomepageLocalSourceHolder
import cz.ixlatia.app.usecases.homepage.SubmitProductsUseCase
import cz.ixlatia.app.vm.homepage.UserPreferencesQuestionnaireViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserPreferencesQuestionnaireViewModelDefinition : Function2<Scope, ParametersHolder, UserPreferencesQuestionnaireViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserPreferencesQuestionnaireViewModel {
        return UserPreferencesQuestionnaireViewModel(scope.get<SubmitProductsUseCase>(), scope.get<HomepageLocalSourceHolder>())
    }
}
