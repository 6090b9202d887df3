/*
 * Bundles a preference submission: filled flag, mode and type strings, options, and a
 * UserPreferencesType.
 */
package cz.ixlatia.domain.model.homepage

data class SubmitPreferencesData(
    val filled: Boolean,
    val mode: String,
    val type: String,
    val options: List<SubmitPreferenceOption>,
    val userPreferencesType: UserPreferencesType,
)
