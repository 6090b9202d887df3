package common

import cz.ixlatia.domain.common.Response
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/** A repository's Rx stream of responses as a Flow (RxJava emits no nulls, so each item is a response). */
fun <T> Observable<Response<T>?>.asResponseFlow(): Flow<Response<T>> = map { it!! }.asFlow()
