/*
 * Submits the runnable through the shared StateHandler, emits a success to consumer and reports
 * any failure to errorHandler, then resubmits after a randomized, growing wait for as long as
 * attempts fail. The backoff state is kept on the runnable: backoffMillis grows between attempts
 * and startNanos bounds the total retry time.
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

internal suspend fun launchRunnableWithBackoff(
    runnable: RequestRunnable<Any>,
    consumer: SuspendEmitter<Any>?,
    errorHandler: Transformer<StatusError, Unit>?
) {

    if (Defaults.DEBUG) Log.d("FentetecMobile", "Running Coroutine: ${currentCoroutineContext()[CoroutineName]}   Runnable: ${runnable::class.simpleName}")

    // SUBMIT INITIAL REQUEST
    var response: Result<Any> = (StateHandler.instance?:StateHandler().apply {
        StateHandler.instance = this
    }).submit(runnable)

    if (response.isSuccess) {
        consumer?.emit(response.getOrThrow())
    }

    var isDone = false
    var error = response.exceptionOrNull()
    if (error != null) {
        errorHandler?.transform(error as StatusError)
    }

    // RETRY WITH A GROWING, RANDOMIZED BACKOFF WHILE THE REQUEST FAILS
    while (!isDone) {

        val waitBackoff: Long = run {
            // Retrying stops once more than 120000 ms have passed since startNanos; each failure
            // has already been reported by then.
            if (((System.nanoTime() - runnable.startNanos) / 1000000) > 120000) { -1 }
            else {
                val rand = Math.random()
                // For b = backoffMillis the value is uniform in [0.5b, 1.5b + 1), so b = 1000
                // gives a wait between 500 and 1501 ms.
                val random = (runnable.backoffMillis - (0.5 * runnable.backoffMillis)) + (rand * ((runnable.backoffMillis + (0.5 * runnable.backoffMillis)) - (runnable.backoffMillis - (0.5 * runnable.backoffMillis)) + 1));

                // The backoff grows by half until it reaches 40000 and then becomes 60000: 1000
                // becomes 1500, and 40000 becomes 60000.
                runnable.backoffMillis = if (runnable.backoffMillis >= 40000) 60000 else (runnable.backoffMillis * 1.5).toInt()
                random.toLong()
            }
        }

        if (waitBackoff == -1L) { return }
        else {
            if (!response.isSuccess) delay(waitBackoff)
            // A success ends the loop without waiting, although backoffMillis has already been
            // enlarged on this pass.
            if (response.isSuccess) isDone = true
            else {
                response = (StateHandler.instance?:StateHandler().apply {
                    StateHandler.instance = this
                }).submit(runnable)
                if (response.isSuccess) {
                    consumer?.emit(response.getOrThrow())
                }

                error = response.exceptionOrNull()
                if (error != null) {
                    errorHandler?.transform(error as StatusError)
                }
            }
        }
    }
}
