/*
 * Suspends the caller and throws the exception from a task dispatched on Dispatchers.Default. The
 * throw therefore always follows a real suspension and resumption through the coroutine's own
 * dispatcher.
 */
package retrofit2

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

suspend fun suspendAndThrow(exception: java.lang.Exception): Nothing =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        Dispatchers.Default.dispatch(
            continuation.context,
            Runnable {
                continuation.intercepted().resumeWithException(exception)
            },
        )
        COROUTINE_SUSPENDED
    }
