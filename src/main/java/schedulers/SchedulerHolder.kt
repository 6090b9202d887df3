package schedulers

import executors.AppExecutors
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * RxJava schedulers over the app's executors: background work and storage (one thread, in order).
 */
object SchedulerHolder {

    @JvmField
    val scheduler: Scheduler = Schedulers.from(AppExecutors.background)

    @JvmField
    val io: Scheduler = Schedulers.from(AppExecutors.storage)
}
