/*
 * Builds a UserIdTrackingSource around the scope's user session.
 */
package cz.ixlatia.app

import cz.ixlatia.app.source.UserIdTrackingSource
import cz.ixlatia.domain.source.TrackingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserIdTrackingSourceDefinition : Function2<Scope, ParametersHolder, TrackingSource> {
    /**
     * The return type is TrackingSource, so the concrete class stays behind the interface.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TrackingSource {
        return UserIdTrackingSource(
            userSession = p1.get()
        )
    }
}
