package cz.ixlatia.app.user.cart

import io.reactivex.Completable
import io.reactivex.functions.Action

// kind selects which action runs for the given target
class CartTaskRunnable(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            // Kind 0 starts the cart sync service from a completable that is subscribed here and
            // not kept.
            0 -> (Completable.fromAction(CartSyncStarter(target as CartManagerImpl))).onErrorComplete().subscribe()
            // Kind 1 marks the manager authorized; any other kind does nothing.
            1 -> (target as CartManagerImpl).setAuthorizedState(true)
        }
    }
}
