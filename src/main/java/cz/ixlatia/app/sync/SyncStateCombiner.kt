package cz.ixlatia.app.sync

import cz.ixlatia.app.auth.AuthState
import io.reactivex.functions.Function3

/**
 * The sync state SyncManager follows (read by OrderReviewSyncConsumer kind 0) from the sign-in
 * state, the process lifecycle and the cart count: in the background 2 (syncs stop); in the
 * foreground 1 with a valid token (syncs run on their intervals, the first at once), 3 with an
 * expired one (everything again in 5 s), else 0 (no user, nothing to sync).
 */
object SyncStateCombiner : Function3<AuthState, RxLifecycleObserver.LifecycleEvent, Int, Int> {
    override fun apply(auth: AuthState, event: RxLifecycleObserver.LifecycleEvent, cartCount: Int): Int = when {
        event.state != 1 -> 2
        auth.state == 2 -> 1
        auth.state == 1 -> 3
        else -> 0
    }
}
