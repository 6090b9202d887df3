/*
 * Koin definition that produces LanguageDependencies from scope lookups. The ParametersHolder is
 * ignored.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.LanguageRepository
import cz.ixlatia.app.usecases.language.LanguageDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LanguageDependencies; unlike the other language factories, it needs ContextSource besides
 * LanguageRepository.
 */
class LanguageDependenciesFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The repository is looked up before the ContextSource. A missing definition for either
        // throws from get and aborts construction.
        val languageRepository = scope.get<LanguageRepository>()
        val contextSource = scope.get<ContextSource>()

        // Arguments are positional and follow the constructor's order.
        return LanguageDependencies(languageRepository, contextSource)
    }
}
