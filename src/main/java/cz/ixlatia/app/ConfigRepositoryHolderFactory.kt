/*
 * Koin definition that pairs the ConfigRepository with UserRepository2 inside a new
 * ConfigRepositoryHolder.
 */
package cz.ixlatia.app

import cz.ixlatia.app.source.ConfigRepositoryHolder
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.domain.repository.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfigRepositoryHolderFactory : Function2<Scope, ParametersHolder, ConfigRepositoryHolder> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ConfigRepositoryHolder {
        // UserRepository2 comes from cz.ixlatia.app.user and is a different type from the domain
        // UserRepository that CreditViewModelFactory uses.
        return ConfigRepositoryHolder(p1.get<ConfigRepository>(), p1.get<UserRepository2>())
    }

}
