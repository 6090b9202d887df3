package extensions

import cz.ixlatia.domain.common.Result
import io.reactivex.Observable

/** Starts the stream with Result.Processing, so a subscriber sees the load begin before its outcome. */
fun <T> Observable<Result<T>>.processingObservable(): Observable<Result<T>> = startWith(Result.Processing<T>())
