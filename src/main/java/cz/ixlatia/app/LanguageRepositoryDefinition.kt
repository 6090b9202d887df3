/*
 * Koin factory for LanguageRepositoryImpl that combines the preferences, settings source and
 * config repository resolved in the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.impl.LanguageRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LanguageRepositoryDefinition : Function2<Scope, ParametersHolder, LanguageRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LanguageRepositoryImpl {
        // Each argument resolves by its declared parameter type, and the parameters holder is
        // ignored.
        return LanguageRepositoryImpl(
            preferences = p1.get(),
            settingsSource = p1.get(),
            configRepository = p1.get()
        )
    }
}
