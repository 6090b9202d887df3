package cz.ixlatia.app

import cz.ixlatia.app.user.cart.storage.CartStorage
import cz.ixlatia.app.user.cart.storage.CartStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The in-memory store of cart items and pending cart changes. */
object CartStorageDefinition : Function2<Scope, ParametersHolder, CartStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CartStorage = CartStorageImpl()
}
