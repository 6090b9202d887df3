package cz.ixlatia.app

import cz.ixlatia.app.ui.apprating.AppRatingManager
import gx.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import settings.HomepageSettings

class AppRatingDefinition : Lambda<Any>(2), Function2<Scope, a_2, Any> {
    override fun invoke(scope: Scope, params: a_2): Any {
        // Takes the same HomepageSettings dependency that the homepage view model also receives.
        return AppRatingManager(
            scope.a<HomepageSettings>(null, HomepageSettings::class, null)
        )
    }
}
