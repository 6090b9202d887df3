/*
 * Supplies composable content that draws PreferenceSection for the stored data and click handler.
 * It ignores the flags it receives and passes changed with its lowest bit set, e.g. 4 becomes 5.
 */
package cz.ixlatia.app.ui.homepage

import androidx.compose.runtime.Composer
import cz.ixlatia.ds.compose.core.composeWith
import cz.ixlatia.domain.model.homepage.UserPreferencesData

class PreferencesContentLambda(
    private val data: UserPreferencesData,
    private val onOptionClick: Function2<String, String, Unit>,
    private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        composeWith(composer, changed or 1) { PreferenceSection(data, onOptionClick) }
    }
}
