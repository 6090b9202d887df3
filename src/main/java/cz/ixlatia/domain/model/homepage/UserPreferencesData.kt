/*
 * Groups a titled set of preference options with an image, a filled flag, and mode and type kept
 * as plain strings.
 */
package cz.ixlatia.domain.model.homepage

data class UserPreferencesData(
    val title: String,
    val image: String,
    val filled: Boolean,
    val mode: String,
    val type: String,
    val options: List<UserPreferenceOption>
)
