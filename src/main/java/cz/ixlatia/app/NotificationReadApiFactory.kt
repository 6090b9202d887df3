/*
 * Koin definition that builds NotificationReadApi around the scope's NotificationRepository.
 */
package cz.ixlatia.app

import notifications.NotificationReadApi
import cz.ixlatia.domain.repository.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationReadApiFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Throws if NotificationRepository has no definition. The parameters are unused.
        return NotificationReadApi(repository = scope.get<NotificationRepository>())
    }
}
