package cz.ixlatia.app

import cz.ixlatia.app.repositories.LanguageRepository
import cz.ixlatia.app.usecases.language.LanguageSettingsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LanguageSettingsHolder from LanguageRepository only; no ContextSource is resolved here.
 */
class LanguageSettingsHolderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return LanguageSettingsHolder(scope.get<LanguageRepository>())
    }
}
