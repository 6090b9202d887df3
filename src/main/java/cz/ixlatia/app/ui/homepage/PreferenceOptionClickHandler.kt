/*
 * Reports a tapped preference option as its questionnaire type and question text.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.domain.model.homepage.UserPreferenceOption
import cz.ixlatia.domain.model.homepage.UserPreferencesData
import kotlin.jvm.internal.Lambda

internal class PreferenceOptionClickHandler(
    private val onOptionClick: (String, String) -> Unit,
    private val data: UserPreferencesData,
    private val option: UserPreferenceOption
) : Lambda<Unit>(1), (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored, so checking and unchecking an option produce the same
     * callback.
     */
    override fun invoke(v: Boolean) {
        onOptionClick(data.type, option.question)
    }
}
