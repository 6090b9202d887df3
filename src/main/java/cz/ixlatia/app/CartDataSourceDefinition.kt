/*
 * Creates the cart data source implementation for Koin, wiring it to the cart repository and
 * UserRepository2 that the requesting scope resolves.
 */
package cz.ixlatia.app

import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.CartRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition value for [cz.ixlatia.app.source.CartDataSourceImpl] */
internal class CartDataSourceDefinition: Function2<Scope,ParametersHolder,cz.ixlatia.app.source.CartDataSourceImpl> {
    /**
     * Arguments follow the constructor order, cart repository first; the passed parameters are
     * ignored.
     */
    override operator fun invoke(scope: Scope, parameterSet: ParametersHolder): cz.ixlatia.app.source.CartDataSourceImpl = 
        cz.ixlatia.app.source.CartDataSourceImpl(scope.get<CartRepository>(), scope.get<UserRepository2>()    )
}
