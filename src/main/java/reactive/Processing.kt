package reactive

import cz.ixlatia.domain.common.Result
import io.reactivex.Observable

/** Starts the stream with a Processing result, so that a screen shows its progress until the answer. */
fun <T> Observable<Result<T>>.processing(): Observable<Result<T>> = startWith(Result.Processing<T>())
