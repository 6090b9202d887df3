/*
 * Renders a PreferenceQuestion for one preferences entry, wiring option taps to onOptionClick.
 */
package cz.ixlatia.app.ui.homepage

import androidx.compose.runtime.Composer
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import kotlin.jvm.internal.Lambda
import cz.ixlatia.ds.compose.core.composeWith

internal class UserPreferencesContent(
    private val data: UserPreferencesData,
    private val onOptionClick: (String, String) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed to invoke is ignored. The constructor's changed value, with
        // bit 1 set, is passed on instead.
        composeWith(composer, this.changed or 1) {
            PreferenceQuestion(
            data,
            onOptionClick
        ) }
    }
}
