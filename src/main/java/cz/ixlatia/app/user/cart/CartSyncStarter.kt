/*
 * Starts CartSyncService with the manager's context and discards startService's result, so run
 * returns Unit.
 */
package cz.ixlatia.app.user.cart

import android.content.Intent
import io.reactivex.functions.Action

class CartSyncStarter(private val cartPresenter: CartManagerImpl) : Action {
    override fun run() = cartPresenter.run {
        context.startService(Intent(context, CartSyncService::class.java))
    }.let { Unit }
}
