/*
 * Creates a new NotificationViewModel from the list and read notification APIs resolved from the
 * scope, in that constructor order. The passed parameters are ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.notification.NotificationViewModel
import notifications.NotificationListApi
import notifications.NotificationReadApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val notificationApi = scope.get<NotificationListApi>()
        val notificationReadApi = scope.get<NotificationReadApi>()
        return NotificationViewModel(notificationApi, notificationReadApi)
    }
}
