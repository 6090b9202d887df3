/*
 * Koin definition that wires HomepageRepositoryImpl to five scope dependencies: the time slot
 * service, the cart repository, and the remote, local and cache homepage sources.
 */
package cz.ixlatia.app

import cz.ixlatia.api.TimeSlotService
import cz.ixlatia.app.repositories.impl.HomepageRepositoryImpl
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.domain.source.HomepageCacheSource
import cz.ixlatia.domain.source.HomepageLocalSource
import cz.ixlatia.domain.source.HomepageRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class HomepageRepositoryFactory : Function2<Scope, ParametersHolder, HomepageRepositoryImpl> {

    override fun invoke(p1: Scope, p2: ParametersHolder): HomepageRepositoryImpl {
        // Each argument is resolved by its own type and passed by position, so the order must
        // follow the constructor, and all five must be resolvable before the repository can be
        // built.
        return HomepageRepositoryImpl(p1.get<TimeSlotService>(),
                p1.get<CartRepository>(),
                p1.get<HomepageRemoteSource>(),
                p1.get<HomepageLocalSource>(),
                p1.get<HomepageCacheSource>())
    }

}
