/*
 * Koin definition that wraps the scope's CartRepository in a new CartHolder each time it is
 * invoked, ignoring any passed parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.CartHolder
import cz.ixlatia.app.user.cart.CartRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CartHolderFactory : Function2<Scope, ParametersHolder, CartHolder> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CartHolder {
        return CartHolder(p1.get<CartRepository>())
    }

}
