package cz.ixlatia.framework.sources

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

// The online vouchers' source calls RxJava 2's subscribeOn, toObservable and startWith under the
// short names of a shrunk RxJava build; these give the served library's operators those names.

internal fun <T> Single<T>.j(scheduler: Scheduler): Single<T> = subscribeOn(scheduler)

internal fun <T> Single<T>.l(): Observable<T> = toObservable()

internal fun <T> Observable<T>.q(item: T): Observable<T> = startWith(item)
