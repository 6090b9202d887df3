package retrofit2

import com.google.android.play.core.assetpacks.x0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.p0

suspend fun suspendAndThrow(exception: java.lang.Exception): Nothing =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        p0.a.j(
            continuation.context,
            Runnable {
                x0_2.L(continuation).resumeWithException(exception)
            },
        )
        // Returning COROUTINE_SUSPENDED means the exception is never thrown synchronously, only
        // when the Runnable resumes the continuation.
        COROUTINE_SUSPENDED
    }
