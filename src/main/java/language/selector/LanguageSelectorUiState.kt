/*
 * Holds the language selector screen's state: the language list, a one-shot event after a language
 * change, and a loading flag.
 */
package language.selector

import app.events.EventPayload
import app.language.LanguageItem
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiStateHolder

data class LanguageSelectorUiState(
    val languages: List<LanguageItem> = emptyList(),
    val languageSuccessfullyChanged: ConsumableEvent<EventPayload>? = null,
    override val isLoading: Boolean = false,
) : UiStateHolder(null)
