/*
 * Builds a fresh HomepageSettings around the Context resolved from the Koin scope each time invoke
 * runs, and reads no call-site parameters.
 */
package cz.ixlatia.app

import android.content.Context
import settings.HomepageSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityContextStoreDefinition : Function2<Scope, ParametersHolder, HomepageSettings> {
    override fun invoke(scope: Scope, params: ParametersHolder): HomepageSettings {
        return HomepageSettings(scope.get<Context>())
    }
}
