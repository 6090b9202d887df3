/*
 * Optionally waits, then submits the runnable once through the shared StateHandler, creating and
 * storing that instance on first use. A successful result is emitted to consumer, and a failure is
 * cast to StatusError and passed to errorHandler.
 */
package listeners2

import android.util.Log
import app.notifications2.Defaults
import app.notifications2.RequestRunnable
import app.notifications2.StateHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector as SuspendEmitter
import fentetec.StatusError

internal suspend fun launchRunnable(
    runnable: RequestRunnable<Any>,
    delaySeconds: Long,
    consumer: SuspendEmitter<Any>?,
    errorHandler: Transformer<StatusError, Unit>?
) {

    if (Defaults.DEBUG) Log.d("FentetecMobile", "Running Coroutine: ${currentCoroutineContext()[CoroutineName]}   Runnable: ${runnable::class.simpleName}")
    // Seconds are converted to milliseconds, so 3 gives delay(3000); zero or a negative value
    // skips the wait.
    if (delaySeconds > 0L) delay(delaySeconds * 1000L)

    // SUBMIT REQUEST
    val response = (StateHandler.instance?:StateHandler().apply {
        StateHandler.instance = this
    }).submit(runnable = runnable)
    if (Defaults.DEBUG) Log.d("FentetecMobile", "Running Coroutine: ${currentCoroutineContext()[CoroutineName]}   Result: $response")


    val error = response.exceptionOrNull()
    if (error == null) {
        consumer?.emit(response.getOrThrow())
    } else {
        // A failure that is not a StatusError throws ClassCastException at this cast.
        errorHandler?.transform(error as StatusError)
    }
}
