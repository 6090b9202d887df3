package cz.ixlatia.app

import cz.ixlatia.common.configproviders.CountryCodeProvider
import cz.ixlatia.framework.config.CountryDatabaseSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppConfigProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Ignores the scope. The default country code is read when this definition is created.
        return CountryDatabaseSource(CountryCodeProvider.instance.resolveDefault())
    }
}
