package helpers

import app.notifications2.RequestRunnable
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import listeners2.Transformer
import listeners2.launchRunnable
import fentetec.StatusError

/** Starts the SDK's requests in named coroutines. */
class CoroutineHelper {
    companion object {
        /**
         * Runs [runnable] through the SDK's request queue in a coroutine of [scope] named [name];
         * its value goes to [consumer], its failure to [errorHandler].
         */
        @Suppress("UNCHECKED_CAST")
        internal fun <T> launch(
            scope: CoroutineScope,
            name: String,
            runnable: RequestRunnable<T>,
            consumer: FlowCollector<T>?,
            errorHandler: Transformer<StatusError, Unit>? = null
        ): Job = scope.launch(CoroutineName(name)) {
            launchRunnable(runnable as RequestRunnable<Any>, 0, consumer as FlowCollector<Any>?, errorHandler)
        }
    }
}
