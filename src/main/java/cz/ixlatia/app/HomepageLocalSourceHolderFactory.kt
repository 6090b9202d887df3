/*
 * Wraps the scope's HomepageLocalSource in a new HomepageLocalSourceHolder each time Koin calls
 * invoke.
 */
package cz.ixlatia.app

import cz.ixlatia.app.usecases.homepage.HomepageLocalSourceHolder
import cz.ixlatia.domain.source.HomepageLocalSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [HomepageLocalSourceHolder].
 */
class HomepageLocalSourceHolderFactory : (Scope, ParametersHolder) -> HomepageLocalSourceHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): HomepageLocalSourceHolder {
        // Throws from scope.get if no HomepageLocalSource is declared, before any holder is made.
        val homepageLocalSource = scope.get<HomepageLocalSource>()
        return HomepageLocalSourceHolder(homepageLocalSource)
    }
}
