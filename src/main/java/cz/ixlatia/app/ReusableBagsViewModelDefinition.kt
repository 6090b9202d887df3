/*
 * Koin definition that builds a ReusableBagsViewModel from three repositories and caches resolved
 * in the scope and ignores the definition parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.ReusableBagsStatusRepository
import cz.ixlatia.app.repositories.PlaceholdersCache
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.vm.reusablebags.ReusableBagsViewModel
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

class ReusableBagsViewModelDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Positional order must match the constructor: the bags status repository first, then the
        // placeholders cache, then UserRepository2; each invocation returns a new view model.
        return ReusableBagsViewModel(
            scope.get<ReusableBagsStatusRepository>(ReusableBagsStatusRepository::class, null, null),
            scope.get<PlaceholdersCache>(PlaceholdersCache::class, null, null),
            scope.get<UserRepository2>(UserRepository2::class, null, null)
        )
    }
}
