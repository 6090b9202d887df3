package cz.ixlatia.app

import cz.ixlatia.framework.config.CountryDatabaseSource
import cz.ixlatia.framework.sources.ConfigRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoteConfigSourceDefinition : Function2<Scope, ParametersHolder, ConfigRemoteSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigRemoteSourceImpl {
        // Only the Remote Config loader of CountryDatabaseSource is passed, and it is read once when
        // this instance is built.
        return ConfigRemoteSourceImpl(scope.get<CountryDatabaseSource>().store)
    }
}
