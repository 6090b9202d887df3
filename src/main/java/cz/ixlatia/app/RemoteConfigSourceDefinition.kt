package cz.ixlatia.app

import cz.ixlatia.framework.config.CountryDatabaseSource
import cz.ixlatia.framework.sources.RemoteConfigSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoteConfigSourceDefinition : Function2<Scope, ParametersHolder, RemoteConfigSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoteConfigSourceImpl {
        // Only the Remote Config loader of CountryDatabaseSource is passed, and it is read once when
        // this instance is built.
        return RemoteConfigSourceImpl(scope.get<CountryDatabaseSource>().store)
    }
}
