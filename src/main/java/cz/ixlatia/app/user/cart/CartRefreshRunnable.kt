/*
 * RxJava action that sets the owner's authorized state to false when run.
 */
package cz.ixlatia.app.user.cart

import io.reactivex.functions.Action

class CartRefreshRunnable(val owner: CartManagerImpl) : Action {
    override fun run() {
        owner.setAuthorizedState(false)
    }
}
