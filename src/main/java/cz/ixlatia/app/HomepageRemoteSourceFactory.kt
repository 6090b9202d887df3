/*
 * Builds a HomepageRemoteSourceImpl on top of the scope's HomepageService and ignores any
 * parameters. Each call constructs a new instance.
 */
package cz.ixlatia.app

import cz.ixlatia.api.HomepageService
import cz.ixlatia.app.data.source.HomepageRemoteSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomepageRemoteSourceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val api = scope.get<HomepageService>()
        return HomepageRemoteSourceImpl(api)
    }

}
