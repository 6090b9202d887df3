package cz.ixlatia.app

import notifications.NotificationRepositoryHolder
import cz.ixlatia.domain.repository.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps the scope's NotificationRepository in NotificationRepositoryHolder; invoke throws if none can
 * be resolved.
 */
class NotificationUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return NotificationRepositoryHolder(repository = scope.get<NotificationRepository>())
    }
}
