/*
 * Reads a string from the view model's cartRepository and stores it as debugToken in the shared
 * homepage state; a failed read stores null.
 */
package cz.ixlatia.app.vm.homepage

import kotlinx.coroutines.CoroutineScope

public class FetchAuthTokenContinuation(
    private val `this$0`: HomepageViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    public suspend operator fun invoke() {
        val result: String? = runCatching {
            `this$0`.cartRepository.get()
        }.getOrNull()
        // The compare-and-set loop retries when another coroutine changed the state between read
        // and write, so concurrent updates are not lost.
        do {
            val currentState: HomepageUiState = `this$0`.state.value
        } while (!`this$0`.state.compareAndSet(expect = currentState, update = currentState.copy(debugToken = result)))
    }
}
