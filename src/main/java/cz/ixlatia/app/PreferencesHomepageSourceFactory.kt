/*
 * Backs a new PreferencesHomepageSource with the scope's HomepageSettings; it reads nothing from
 * the parameters and needs no other dependency.
 */
package cz.ixlatia.app

import cz.ixlatia.app.data.source.PreferencesHomepageSource
import settings.HomepageSettings
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PreferencesHomepageSourceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PreferencesHomepageSource(scope.get<HomepageSettings>())

}
