package rxutils

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Runs a stream's work on the given scheduler and hands its items to the main thread, where its
 * screen reads them.
 */
object RxSchedulerUtils {

    @JvmStatic
    fun <T> applySchedulers(scheduler: Scheduler, flowable: Flowable<T>): Flowable<T> =
        flowable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
}
