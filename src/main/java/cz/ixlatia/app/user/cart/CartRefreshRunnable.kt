package cz.ixlatia.app.user.cart

import ns.a_2

class CartRefreshRunnable(val owner: CartManagerImpl) : a_2 {
    override fun run() {
        // Running this always sets the owner's authorized state to false.
        owner.setAuthorizedState(false)
    }
}
