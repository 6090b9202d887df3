/*
 * Koin definition that creates a CreditViewModel around the domain-layer UserRepository from the
 * scope, ignoring any caller parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.credit.CreditViewModel
import cz.ixlatia.domain.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CreditViewModelFactory : Function2<Scope, ParametersHolder, CreditViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CreditViewModel {
        return CreditViewModel(p1.get<UserRepository>())
    }

}
