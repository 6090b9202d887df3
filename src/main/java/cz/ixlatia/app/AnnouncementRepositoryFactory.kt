/*
 * Assembles an AnnouncementRepositoryImpl from three dependencies the scope already holds: an
 * OrderRatingApiService, an AnnouncementStore and a ContextSource.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.api.OrderRatingApiService
import cz.ixlatia.app.announcement.AnnouncementStore
import cz.ixlatia.app.repositories.impl.AnnouncementRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnnouncementRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val productApi = scope.get<OrderRatingApiService>()
        val announcementStore = scope.get<AnnouncementStore>()
        val contextSource = scope.get<ContextSource>()
        // Arguments are positional, so their order must match the constructor: service, then
        // store, then context source.
        return AnnouncementRepositoryImpl(productApi, announcementStore, contextSource)
    }

}
