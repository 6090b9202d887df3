/*
 * RxJava Action in which kind 0 does nothing, and any other kind wraps the SyncManager owner's
 * current progress in an Optional and emits it on its progressSubject.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.app.sync.SyncManager
import cz.ixlatia.domain.common.Optional

class SyncOptionalRunnable(private val owner: Any?, private val kind: Int) :
    io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {}
            else -> {
                val syncManager = owner as SyncManager
                val create = Optional.create(syncManager.progress)
                syncManager.progressSubject.onNext(create)
            }
        }
    }
}
