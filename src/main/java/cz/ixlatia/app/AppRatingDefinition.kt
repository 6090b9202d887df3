/*
 * Koin definition that creates an AppRatingManager from the scope's HomepageSettings and ignores
 * the definition parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.app.ui.apprating.AppRatingManager
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import settings.HomepageSettings

class AppRatingDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each invocation constructs a new manager around the resolved settings.
        return AppRatingManager(
            scope.get<HomepageSettings>(HomepageSettings::class, null, null)
        )
    }
}
