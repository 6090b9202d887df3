/*
 * RxJava Action in which kinds 0 and 1 do nothing, and any other kind casts owner to
 * BaseSyncProvider and disables it.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.app.sync.BaseSyncProvider

class FlagResetRunnable(private val owner: Any?, private val kind: Int) :
    io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> (owner as BaseSyncProvider).enabled = false
        }
    }
}
