package cz.ixlatia.app.payment

import cz.ixlatia.app.user.cart.CartManagerImpl

/**
 * RxJava Action in which kind 0 does nothing, and any other kind asks the CartManagerImpl owner to
 * schedule a refresh.
 */
class ViewRefreshRunnable(private val owner: Any?, private val kind: Int) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {}
            else -> (owner as CartManagerImpl).scheduleRefresh()
        }
    }
}
