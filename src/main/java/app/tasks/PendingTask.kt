/*
 * Runs one deferred action chosen by an integer code, casting the untyped subject and argument to
 * what each branch needs. Code 1 hands each pair's second value to its first element. It then
 * tells every callback of the request batch that the batch completed. Any code besides 0 and 1
 * builds a MetricMessage from the builder and passes it to the app start trace with the
 * FOREGROUND_BACKGROUND state.
 */
package app.tasks

import android.util.Pair
import app.media.ExtractorsProvider
import app.request.progress.RequestBatch
import app.request.progress.RequestResponse
import com.facebook.GraphRequest
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import perf.MetricMessage
import perf.ProcessState

class PendingTask(
    val action: Int,
    val subject: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                ExtractorsProvider.throwIfNotNull(subject)
                throw NullPointerException()
            }
            1 ->
            {
                val callbacks = subject as ArrayList<Pair<*, *>>
                val requests = argument as RequestBatch
                for (pair in callbacks)
                {
                    val first = pair.first as GraphRequest.b_2
                    val second = pair.second
                    first.b(second as RequestResponse)
                }
                // Batch listeners are notified only after every pair has been handled.
                for (listener in requests.callbacks)
                    listener.onBatchCompleted(requests)
            }
            else ->
            {
                val trace = subject as AppStartTrace
                val builder = argument as MetricMessage.Builder
                val timer: Timer = AppStartTrace.z
                val metric = builder.n() as MetricMessage
                val state = ProcessState.FOREGROUND_BACKGROUND
                trace.e.c(metric, state)
            }
        }
    }
}
