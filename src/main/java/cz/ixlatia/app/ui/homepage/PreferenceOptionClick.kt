/*
 * Wraps a two-argument option callback as a no-argument function, binding the preference data's
 * type and the option's question so a click can report both.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.domain.model.homepage.UserPreferenceOption
import cz.ixlatia.domain.model.homepage.UserPreferencesData

class PreferenceOptionClick(
    private val onOptionClick: Function2<String, String, Unit>,
    private val data: UserPreferencesData,
    private val option: UserPreferenceOption) : Function0<Unit> {

    override fun invoke() {
        onOptionClick(data.type, option.question)
    }
}
