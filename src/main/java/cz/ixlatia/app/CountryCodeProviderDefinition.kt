/*
 * Koin definition that creates a CountryCodeProviderImpl, which needs no dependencies or
 * parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.app.source.CountryCodeProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CountryCodeProviderDefinition: Scope.(ParametersHolder) -> CountryCodeProviderImpl =
    {
        CountryCodeProviderImpl()
    }
