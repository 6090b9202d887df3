/*
 * Builds the language selector's state once, when the view model is constructed, from the default
 * language options and current locale. It exposes that state read-only through a StateFlow.
 */
package language.selector

import app.language.LanguageItem
import cz.ixlatia.api.ApiClientConfig
import cz.ixlatia.app.usecases.language.LanguageSettingsHolder
import cz.ixlatia.common.configproviders.LanguageOptionsProvider
import cz.ixlatia.common.configproviders.LocaleProvider
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.sources.CacheRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import util.LocaleIconResolver

class LanguageSelectorViewModel(
    val changeLanguageUseCase: LanguageSettingsHolder,
    val configRepository: ConfigRepository,
    val apiClient: ApiClientConfig,
    val sources: CacheRegistry,
) : BaseViewModel() {

    internal val mutableState = MutableStateFlow(LanguageSelectorUiState())
    /**
     * The same flow as mutableState, typed as StateFlow so observers cannot emit into it.
     */
    val state: StateFlow<LanguageSelectorUiState> = mutableState

    init {
        val languageOptions = LanguageOptionsProvider.resolveDefault()
        val currentLocale = LocaleProvider.resolveDefault()
        mutableState.update {
            // Each supported language becomes an item built with the locale's country and is
            // marked selected when it equals the locale's language; items sharing an id are
            // reduced to the first one.
            it.copy(
                languages = languageOptions.supportedLanguages
                    .map { lang ->
                        LanguageItem(
                            language = LocaleIconResolver.languageOf(lang, currentLocale.country),
                            selected = lang == currentLocale.language,
                        )
                    }
                    .distinctBy { lan -> lan.id },
            )
        }
    }
}
