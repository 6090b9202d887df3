/*
 * Builds a CompanyCategoryUseCase from the unqualified CompanyRepository and CartRepository found
 * in the Koin scope.
 */
package cz.ixlatia.app

import app.cart.CartRepository
import cz.ixlatia.domain.repository.CompanyRepository
import cz.ixlatia.framework.usecases.search.CompanyCategoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CompanyCategoryUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * CompanyRepository resolves first; runtime parameters in holder are ignored.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = CompanyCategoryUseCase(
        scope.get<CompanyRepository>(null, null),
        scope.get<CartRepository>(null, null)
    )
}
