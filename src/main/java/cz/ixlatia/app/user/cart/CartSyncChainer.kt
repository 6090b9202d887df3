package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource
import io.reactivex.internal.operators.single.k_2
import io.reactivex.internal.operators.single.m_2

class CartSyncChainer(private val owner: CartManagerImpl) : (Resource<List<CartItem>>) -> Any {
    override fun invoke(resultRes: Resource<List<CartItem>>): Any {
        // A cart refresh runs after each sync, and its own output is replaced by the captured sync
        // result.
        val cart = owner.refreshCart()
        val supplier = CartResultSupplier(resultRes)
        val mapped = k_2(cart) { optional -> supplier(optional) }
        // Any failure still emits the original sync result
        return m_2(mapped) { resultRes }.l()
    }
}
