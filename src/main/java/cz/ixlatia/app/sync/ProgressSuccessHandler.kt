/*
 * Publishes a sync result to a Progress and ignores null. It marks the Progress complete, then
 * cancelled unless the result was true, emitting after each step. It then emits once more and
 * completes the updates.
 */
package cz.ixlatia.app.sync

import cz.ixlatia.app.data.Progress

class ProgressSuccessHandler(private val progress: Progress?) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (progress != null) {
            synchronized(progress) {
                progress.complete = true
                progress.updates.onNext(progress)
            }
            synchronized(progress) {
                progress.cancelled = !success
                progress.updates.onNext(progress)
            }
            progress.updates.onNext(progress)
            progress.updates.onComplete()
        }
    }
}
