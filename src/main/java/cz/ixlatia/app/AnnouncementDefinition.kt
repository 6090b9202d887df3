/*
 * Koin definition that wraps the Context resolved from the scope in an AnnouncementSupport.
 */
package cz.ixlatia.app

import android.content.Context
import cz.ixlatia.app.announcement.AnnouncementSupport
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AnnouncementDefinition: Scope.(ParametersHolder) -> AnnouncementSupport = {
    AnnouncementSupport(get<Context>())
}
