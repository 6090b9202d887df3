/*
 * Koin definition that builds NotificationListApi around the scope's NotificationRepository.
 */
package cz.ixlatia.app

import notifications.NotificationListApi
import cz.ixlatia.domain.repository.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationListApiFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Throws if NotificationRepository has no definition. The parameters are unused.
        return NotificationListApi(repository = scope.get<NotificationRepository>())
    }
}
