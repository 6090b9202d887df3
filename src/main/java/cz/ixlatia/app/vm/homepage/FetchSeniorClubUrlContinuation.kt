/*
 * Awaits the first emission of the RxJava senior-club config stream and stores its path as
 * seniorClubUrl in the homepage state. Failures, including a stream that completes without
 * emitting, are logged under a fixed tag and leave state unchanged.
 */
package cz.ixlatia.app.vm.homepage

import kotlinx.coroutines.CoroutineScope

import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.model.config.Module.SeniorModule
import kotlinx.coroutines.rx2.awaitFirst

public class FetchSeniorClubUrlContinuation(
    private val `this$0`: HomepageViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    public suspend operator fun invoke() {
        val result: Result<SeniorModule> = runCatching {
            `this$0`.configProvider.seniorClubConfig.awaitFirst()
        }
        val error: Throwable? = result.exceptionOrNull()
        if (error == null) {
            do {
                val currentState: HomepageUiState = `this$0`.state.value
            } while (!`this$0`.state.compareAndSet(expect = currentState, update = currentState.copy(seniorClubUrl = result.getOrThrow().path)))
        } else {
            logThrowableWithTag(
                        tag = "WALKING_DEAD_CRASH_TAG",
                        t = error,
                    )
        }
    }
}
