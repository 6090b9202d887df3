/*
 * Renders a loaded language-selector state by submitting its languages to the dialog's adapter.
 */
package cz.ixlatia.app.ui.language

import language.selector.LanguageSelectorUiState

internal class SuccessStateAction(
    private val dialog: LanguageSelectorBottomSheetDialog
) : Function1<LanguageSelectorUiState, Unit> {
    override fun invoke(successState: LanguageSelectorUiState) {
        with(dialog) {
            adapter.submitList(successState.languages)
            val language = successState.languageSuccessfullyChanged
            // The change event is null when no language was switched. Otherwise a new
            // AppRestartAction is handed to the event's handleIfNotHandled.
            language?.handleIfNotHandled(
                AppRestartAction(this)
            )
        }
    }
}
