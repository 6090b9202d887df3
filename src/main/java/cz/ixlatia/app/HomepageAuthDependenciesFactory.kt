/*
 * Koin definition that bundles the scope's AuthManager and TimeSlotRepository into
 * HomepageAuthDependencies.
 */
package cz.ixlatia.app

import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.repositories.TimeSlotRepository
import cz.ixlatia.app.usecases.homepage.HomepageAuthDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomepageAuthDependenciesFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Both types must be defined in the scope, or get throws.
        val authManager = scope.get<AuthManager>()
        val timeSlotRepository = scope.get<TimeSlotRepository>()

        // Arguments are positional: the AuthManager first, then the TimeSlotRepository.
        return HomepageAuthDependencies(authManager, timeSlotRepository)
    }
}
