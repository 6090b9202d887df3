/*
 * A one-shot scheduled entry. When its delay fires it hands the named task to its executor and
 * drops its name from the registry cache, unless it was cancelled first.
 */
package cz.ixlatia.app.sync

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

data class SchedulerTask(
    val scheduler: SyncRegistry,
    val taskName: String,
    val taskExecutor: Executor,
    val task: NamedTask
) : Runnable {
    var future:ScheduledFuture<*>? = null
    val cancelled = AtomicBoolean(false)

    fun cancel() {
        // compareAndSet lets cancellation run only once. A future that already finished without
        // being cancelled is left alone, and the name leaves the cache either way.
        if (cancelled.compareAndSet(false, true)) {
            future?.let {
                if (!it.isDone || it.isCancelled) {
                    it.cancel(true)
                    future = null
                }
            }
            synchronized(scheduler.cache) {
                scheduler.cache.remove(taskName)
            }
        }
    }

    override fun run() {
        if (!cancelled.get()) {
            taskExecutor.execute(task)
            synchronized(scheduler.cache) {
                scheduler.cache.remove(taskName)
            }
        }
    }
}
