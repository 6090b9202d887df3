/*
 * Koin definition that creates a SupportViewModel from the ConfigRepository and UserRepository2 in
 * the scope, passed in that order, the same pair ConfigRepositoryHolderFactory uses.
 */
package cz.ixlatia.app

import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.vm.SupportViewModel
import cz.ixlatia.domain.repository.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SupportViewModelFactory : Function2<Scope, ParametersHolder, SupportViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): SupportViewModel {
        return SupportViewModel(p1.get<ConfigRepository>(), p1.get<UserRepository2>())
    }

}
