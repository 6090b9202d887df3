/*
 * Builds LanguageSelectorViewModel from four scope lookups, each typed by the matching constructor
 * parameter; parameters passed at the call site are ignored.
 */
package cz.ixlatia.app

import language.selector.LanguageSelectorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LanguageViewModelDefinition : Function2<Scope, ParametersHolder, LanguageSelectorViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LanguageSelectorViewModel {

        return LanguageSelectorViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
        )
    }

}
