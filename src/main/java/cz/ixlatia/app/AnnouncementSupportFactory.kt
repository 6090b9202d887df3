/*
 * Koin definition that builds an AnnouncementSupport from the one dependency it resolves from the
 * scope by inferred type; the supplied parameters are ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.app.announcement.AnnouncementSupport
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal class AnnouncementSupportFactory : Lambda<AnnouncementSupport>(2), Function2<Scope, ParametersHolder, AnnouncementSupport> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AnnouncementSupport = AnnouncementSupport(scope.get())
}
