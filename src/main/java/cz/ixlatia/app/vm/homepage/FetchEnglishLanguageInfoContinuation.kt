/*
 * Checks on the language settings' dispatcher whether the English-language info dialog should be
 * shown, publishes the answer to the homepage state, and records the info as dismissed once it has
 * been requested. Unlike the sibling fetches, exceptions are not caught here and reach the caller.
 */
package cz.ixlatia.app.vm.homepage

import kotlinx.coroutines.CoroutineScope

import cz.ixlatia.app.usecases.language.ShouldShowEnglishLanguageInfoContinuation
import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.withContext

public class FetchEnglishLanguageInfoContinuation(
    private val `this$0`: HomepageViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    public suspend operator fun invoke() {
        val result: Boolean = withContext(`this$0`.languageSettings.dispatchers.context) {
            ShouldShowEnglishLanguageInfoContinuation(`this$0`.languageSettings).invoke()
        }
        // A true result becomes a one-shot ConsumableEvent so the dialog is handled once; false
        // clears the field to null.
        do {
            val currentState: HomepageUiState = `this$0`.state.value
        } while (!`this$0`.state.compareAndSet(expect = currentState, update = currentState.copy(showEnglishLanguageInfoDialog = if (result) ConsumableEvent(Unit) else null)))
        // Dismissal is recorded only after the event is in state, and only when the dialog was
        // requested.
        if (result) `this$0`.languageUseCase.repository.dismissEnglishLanguageInfo()
    }
}
