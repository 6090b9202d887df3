/*
 * Builds a FlowRow content lambda that emits one OptionChip per option of a preference. Each chip
 * gets whether that option's answer equals 1, its title and icon path, and a click handler
 * wrapping the callback with the preference and option.
 */
package cz.ixlatia.app.ui.homepage

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import cz.ixlatia.domain.model.homepage.UserPreferencesData

@Suppress("FunctionName")
@OptIn(ExperimentalLayoutApi::class)
private fun UserPreferenceOptionsContent(
    data: UserPreferencesData,
    onOptionClick: (String, String) -> Unit
): @Composable FlowRowScope.() -> Unit = {
    data.options.forEach { option ->
        OptionChip(
            option.answer == 1,
            option.title,
            option.iconPath,
            PreferenceOptionClick(onOptionClick, data, option)
        )
    }
}
