package cz.ixlatia.app

import cz.ixlatia.app.source.UserIdTrackingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Built on the user repository from the scope; parameters are not read.
 */
class UserSourceDefinition3 : Function2<Scope, ParametersHolder, UserIdTrackingSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserIdTrackingSource {
        return UserIdTrackingSource(
            userSession = p1.get()
        )
    }
}
