/*
 * Koin definition that wraps the scope's LanguageRepository in a new LanguageRepositoryHolder.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.LanguageRepository
import cz.ixlatia.app.usecases.language.LanguageRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LanguageRepositoryHolder from LanguageRepository alone; LanguageDependenciesFactory also
 * takes ContextSource.
 */
class LanguageRepositoryHolderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // No parameters are read, and a missing LanguageRepository definition makes get throw.
        return LanguageRepositoryHolder(scope.get<LanguageRepository>())
    }
}
