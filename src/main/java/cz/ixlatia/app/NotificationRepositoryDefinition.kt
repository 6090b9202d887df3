/*
 * Builds a NotificationRepositoryImpl around the NotificationRemoteSource resolved from the Koin
 * scope, creating a new instance on every invoke and reading no parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.impl.NotificationRepositoryImpl
import cz.ixlatia.domain.source.NotificationRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationRepositoryDefinition : Function2<Scope, ParametersHolder, NotificationRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationRepositoryImpl {
        return NotificationRepositoryImpl(scope.get<NotificationRemoteSource>())
    }
}
