/*
 * Loads the onboarding tutorial and publishes either the tutorial or the error into the homepage
 * state. The call's Result is split into a value and a throwable, and exactly one of the two
 * branches then writes state through a compare-and-set loop.
 */
package cz.ixlatia.app.vm.homepage

import kotlinx.coroutines.CoroutineScope

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.tutorial.Tutorial
import cz.ixlatia.framework.uiState.toUiErrorResult

public class FetchOnboardingTutorialsContinuation(
    private val `this$0`: HomepageViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    public suspend operator fun invoke() {
        val result: Result<Tutorial?> = runCatching {
            `this$0`.tutorialUseCase.getOnboardingTutorial()
        }
        val tutorial: Tutorial? = result.getOrNull()
        val error: Throwable? = result.exceptionOrNull()
        // A successful null tutorial still writes null, clearing any earlier tutorial event; a
        // non-null one is wrapped in a ConsumableEvent.
        if (error == null) {
            do {
                val currentState: HomepageUiState = `this$0`.state.value
            } while (!`this$0`.state.compareAndSet(expect = currentState, update = currentState.copy(tutorial = tutorial?.let { ConsumableEvent(it) })))
        } else {
            // On failure only the error field changes; the tutorial field keeps its prior value.
            do {
                val currentState: HomepageUiState = `this$0`.state.value
            } while (!`this$0`.state.compareAndSet(expect = currentState, update = currentState.copy(error = error.toUiErrorResult())))
        }
    }
}
