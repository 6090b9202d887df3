/*
 * Koin definition for CartManagementCoroutinesUseCase; each of its two constructor arguments is
 * looked up in the scope by the type the constructor expects.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import org.koin.core.scope.Scope

class CartManagementUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, CartManagementCoroutinesUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): CartManagementCoroutinesUseCase = CartManagementCoroutinesUseCase(scope.get(), scope.get())
}
