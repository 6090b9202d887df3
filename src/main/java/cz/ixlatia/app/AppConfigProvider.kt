/*
 * Supplies a CountryDatabaseSource built from CountryCodeProvider's default country code and reads
 * neither the scope nor the parameters. Its declared result type is CountryDatabaseSource rather
 * than Any.
 */
package cz.ixlatia.app

import cz.ixlatia.common.configproviders.CountryCodeProvider
import cz.ixlatia.framework.config.CountryDatabaseSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppConfigProvider : Function2<Scope, ParametersHolder, CountryDatabaseSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): CountryDatabaseSource {
        return CountryDatabaseSource(CountryCodeProvider.resolveDefault())
    }
}
