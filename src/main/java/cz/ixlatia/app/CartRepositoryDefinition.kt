package cz.ixlatia.app

import android.content.Context
import cz.ixlatia.api.CartService
import cz.ixlatia.api.CategoryApi
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.user.cart.storage.CartStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The cart (CartManagerImpl) over the cart storage, the cart API and the cart review API. */
class CartRepositoryDefinition : Function2<Scope, ParametersHolder, CartRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CartRepository =
        CartManagerImpl(p1.get<Context>(), p1.get<CartStorage>(), p1.get<CartService>(), p1.get<CategoryApi>())
}
